/*
 * Shows an advertisement loaded by AdvertisingPresenter. initData asks the presenter for data, and
 * the presenter calls setImage. Once Glide finishes or fails, a three-second countdown runs on
 * tvSkip. At its end an isInit launch goes to MainActivity through the presenter, and any other
 * launch finishes. Taps on skip or the image also go through the presenter. onPause disposes the
 * countdown, and onResume restarts it from the beginning.
 */
package com.tordezo.weef.ui.guide.advertising;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideApp;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.event.GuideMessageEvent;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 广告页
 */
public class AdvertisingActivity extends BaseActivity<IAdvertisingView, AdvertisingPresenter>
    implements IAdvertisingView {

  @BindView(R.id.iv_advertising)
  ImageView ivAdvertising;
  @BindView(R.id.tv_skip)
  TextView tvSkip;

  /**
   * Holds the running countdown so onPause and the skip tap can stop it; it is null until the
   * image load has ended.
   */
  private Disposable disposable;
  /**
   * True only between an onPause that stopped a live countdown and the next onResume.
   */
  private boolean countDownPaused;

  @Override
  public void initPresenter() {
    presenter = new AdvertisingPresenter(this);
  }

  @Override
  public void initView() {
    // A missing extra reads as false, so a start that skips startAdvertisingActivity behaves as a
    // non-init launch.
    boolean isInit = getIntent().getBooleanExtra("isInit", false);
    presenter.setInit(isInit);
  }

  /**
   * super is not called, so the back key does nothing on this screen.
   */
  @Override
  public void onBackPressed() {
  }

  private void countDown() {
    // Emits 0, 1 and 2 one second apart, starting at once, so the label reads 3, then 2, then 1,
    // and completion follows the third value about two seconds in. A restart from onResume begins
    // again at 3.
    disposable = Flowable.intervalRange(0, 3, 0, 1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            tvSkip.setText("跳过 " + (3L - aLong));
          }
        })
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            if (getIntent().getBooleanExtra("isInit", false)) {
              presenter.gotoMain();
            } else {
              finish();
            }
          }
        }).subscribe();
  }

  @Override
  public void initData() {
    presenter.getData();
  }

  @Override
  public void setImage(String image) {
    GlideApp.with(this)
        .load("http://ad-images.example/" + image)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Both callbacks start the countdown, so a failed load still counts down and leaves
            // the screen. Returning false lets Glide apply its normal result or error to the
            // ImageView.
            countDown();
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            countDown();
            return false;
          }
        })
        .into(ivAdvertising);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGuideMessageEvent(GuideMessageEvent messageEvent) {
    finish();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops the countdown when the screen leaves the foreground; onResume starts it again.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
      countDownPaused = true;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (countDownPaused) {
      countDownPaused = false;
      countDown();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @OnClick({R.id.iv_advertising, R.id.tv_skip})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Both branches hand the tap to the presenter; only a non-init launch also closes this
      // screen at once.
      case R.id.iv_advertising:
        if (getIntent().getBooleanExtra("isInit", false)) {
          presenter.handleAdvertisingImage();
        } else {
          presenter.handleAdvertisingImage();
          finish();
        }
        break;
      case R.id.tv_skip:
        // The countdown is stopped first so that its completion cannot trigger a second navigation
        // after gotoMain.
        if (disposable != null && !disposable.isDisposed()) {
          disposable.dispose();
        }
        presenter.gotoMain();
        break;
      default:
        break;
    }
  }

  @Override
  public int setLayout(int layoutResID) {
    return R.layout.activity_advertising;
  }

  public static void startAdvertisingActivity(Context mContext, boolean isInit) {
    Intent intent = new Intent(mContext, AdvertisingActivity.class);
    intent.putExtra("isInit", isInit);
    mContext.startActivity(intent);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
