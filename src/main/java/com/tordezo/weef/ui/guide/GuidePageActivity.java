/*
 * Runs the guide screen: four GuideFragment pages in a ViewPager, with a close button on the first
 * three pages and an enter button on the last. Both buttons open MainActivity, but the activity
 * closes only when a GuideMessageEvent arrives on the default EventBus. It registers for that
 * event in onStart and unregisters in onDestroy.
 */
package com.tordezo.weef.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.event.GuideMessageEvent;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 引导页
 */
public class GuidePageActivity extends BaseActivity {

  @BindView(R.id.vp_guide)
  ViewPager vpGuide;
  @BindView(R.id.ibn_close)
  ImageButton ibn_close;
  @BindView(R.id.ibn_enter)
  ImageButton ibn_enter;

  List<Fragment> fragments = new ArrayList<>();

  @Override
  public void initView() {
    setImmersion(true);
    // Records the show-guide flag as soon as the screen opens, before the user pages through or
    // leaves.
    SPManager.putShowGuide(true);
    initGuide();
  }

  private void initGuide() {
    // The adapter and the last-page check in onPageSelected both read this list, so adding a page
    // moves the enter button to the new last page without other changes.
    fragments.add(GuideFragment.newInstance(R.drawable.guide_1));
    fragments.add(GuideFragment.newInstance(R.drawable.guide_2));
    fragments.add(GuideFragment.newInstance(R.drawable.guide_3));
    fragments.add(GuideFragment.newInstance(R.drawable.guide_4));
    CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments);
    vpGuide.setAdapter(fragmentAdapter);
    vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // With four pages, position 3 shows only the enter button, and positions 0 to 2 show only
        // the close button.
        if (position == fragments.size() - 1) {
          ibn_close.setVisibility(View.GONE);
          ibn_enter.setVisibility(View.VISIBLE);
        } else {
          ibn_close.setVisibility(View.VISIBLE);
          ibn_enter.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  public static void startGuidePageActivity(Context mContext) {
    Intent intent = new Intent(mContext, GuidePageActivity.class);
    mContext.startActivity(intent);
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @OnClick({R.id.ibn_close, R.id.ibn_enter})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibn_close:
      case R.id.ibn_enter:
        // The guide does not finish here; it stays in the back stack until a GuideMessageEvent
        // closes it.
        MainActivity.startMainActivity(this, 0);
        break;
      default:
        break;
    }
  }

  @Override
  public int setLayout(int layoutResID) {
    return R.layout.activity_guide_page;
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs on every return to the foreground, and EventBus throws if the same subscriber
    // registers twice, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGuideMessageEvent(GuideMessageEvent messageEvent) {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void initPresenter() {

  }
}
