/*
 * Callbacks the presenter uses to redraw the list or show the empty-state placeholder.
 */
package com.tordezo.weef.ui.me.work;

import com.tordezo.weef.base.IBaseView;

public interface IMyWorkView extends IBaseView {
    void notifyAdapter(boolean isShowLoadMore);

    void showDefaultView();
}
