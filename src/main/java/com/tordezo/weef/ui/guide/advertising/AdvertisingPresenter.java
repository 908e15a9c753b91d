/*
 * Loads the advertisement through AdvertisingModel and decides where the screen leads. getData
 * passes the image to the view or falls back to gotoMain. handleAdvertisingImage turns the saved
 * advertisement into a navigation target, and gotoMain opens MainActivity or finishes the view.
 * Both of these read isInit, which the activity sets in initView from its launch intent.
 */
package com.tordezo.weef.ui.guide.advertising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AdvertisingBean;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IAdvertisingData;
import com.tordezo.weef.model.impl.AdvertisingModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.video.VideoActivity;

public class AdvertisingPresenter extends BasePresenter<IAdvertisingView> implements IAdvertisingPresenter {

  /**
   * 为 true 时, 点击广告页将会跳到 MainActivity
   */
  private boolean isInit;

  /**
   * Set only by getData's success callback, possibly to null; until then a tap on the ad does
   * nothing.
   */
  AdvertisingBean mAdvertisingBean;

  private IAdvertisingData iAdvertisingData;

  public void setInit(boolean init) {
    isInit = init;
  }

  public AdvertisingPresenter(Context context) {
    super(context);
  }

  @Override
  public void initDataModel() {
    iAdvertisingData = new AdvertisingModel();
  }

  @Override
  public void getData() {
    iAdvertisingData.getScreen(new IDataCallBack<AdvertisingBean>() {
      @Override
      public void onSuccess(AdvertisingBean advertisingBean) {
        mAdvertisingBean = advertisingBean;
        // With no view attached, gotoMain can still open MainActivity for an init launch, but for
        // any other launch it has nothing to finish.
        if (mAdvertisingBean == null || getView() == null) {
          gotoMain();
        } else {
          getView().setImage(mAdvertisingBean.getImgUrl());
        }
      }

      @Override
      public void onError() {
        if (getView() != null) {
          // Routing the error through setImage still starts the view's countdown, because that
          // runs whether the image loads or fails.
          getView().setImage("");
        } else {
          gotoMain();
        }
      }

      @Override
      public void onBegin() {

      }

      @Override
      public void onFinish() {

      }
    });
  }

  @Override
  public void handleAdvertisingImage() {
    if (mAdvertisingBean != null) {
      if (isInit) {
        // An init launch does not open the target directly. The type and the id or URL are packed
        // into a payload that MainActivity receives as the PayloadBean extra.
        GTPushBean gtPushBean = new GTPushBean();
        GTPushBean.PayloadBean payloadBean = new GTPushBean.PayloadBean();
        payloadBean.setType(mAdvertisingBean.getTransType());
        // Type 3 carries a URL. Other types may carry a decimal id; text that is not a number
        // leaves the id unset.
        if (mAdvertisingBean.getTransType() != 3) {
          try {
            payloadBean.setId(Long.valueOf(mAdvertisingBean.getTransText()));
          } catch (NumberFormatException e) {
            // No numeric id for this ad type.
          }
        } else {
          payloadBean.setUrl(mAdvertisingBean.getTransText());
        }
        gtPushBean.setPayload(payloadBean);
        Intent intent = new Intent();
        intent.setClass(BaseApp.getsContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, closing the
        // activities above it and delivering this intent to it instead of creating another
        // instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("PayloadBean", gtPushBean.getPayload());
        context.startActivity(intent);
      } else {
        // Type 1 opens a video and type 2 an album, both by the numeric id in the text. Type 3
        // opens the text as an H5 page, type 11 opens the VIP screen, and any other type does
        // nothing.
        switch (mAdvertisingBean.getTransType()) {
          case 1:
            VideoActivity.startVideoActivity(context, Long.valueOf(String.valueOf(mAdvertisingBean.getTransText())));
            break;
          case 2:
            AlbumDetailActivity.startAlbumDetailActivity(context, Long.valueOf(String.valueOf(mAdvertisingBean.getTransText())));
            break;
          case 3:
            PureH5Activity.startPureH5Activity(context, mAdvertisingBean.getTransText(), 2);
            break;
          case 11:
            VipActivity.startVipActivity(context);
            break;
          default:
            break;
        }
      }
    }
  }

  @Override
  public void gotoMain() {
    if (isInit) { // 启动页
      // This call does not finish the view itself.
      MainActivity.startMainActivity(context, 0);
    } else if (getView() instanceof AdvertisingActivity) {
      ((Activity) getView()).finish(); // 关闭 AdvertisingActivity
    }
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }
}
