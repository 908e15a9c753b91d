package com.tordezo.weef.ui.guide.advertising;

/**
 * @描述: 广告页 Presenter
 */
public interface IAdvertisingPresenter {

  /**
   * 获取广告页数据
   */
  void getData();

  /**
   * 处理广告图点击事件
   */
  void handleAdvertisingImage();

  /**
   * Leaves the ad screen, opening MainActivity in launch mode.
   */
  void gotoMain();

}
