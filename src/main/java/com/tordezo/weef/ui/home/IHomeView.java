/*
 * View contract for the home screen, adding a redraw callback.
 */
package com.tordezo.weef.ui.home;

import com.tordezo.weef.base.IBaseView;

/**
 * Description: 首页活动
 */
public interface IHomeView extends IBaseView {
    void notifyAdapter();
}
