/*
 * Contract through which the presenter passes the view an advertisement image path.
 */
package com.tordezo.weef.ui.guide.advertising;

import com.tordezo.weef.base.IBaseView;

/**
 * @描述: 广告页 View
 */
public interface IAdvertisingView extends IBaseView {

  void setImage(String image);

}
