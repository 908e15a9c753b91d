/*
 * View contract: show the empty-list placeholder, or redraw the list and set whether its load-more
 * footer shows.
 */
package com.tordezo.weef.ui.me.withdraw.record;

import com.tordezo.weef.base.IBaseView;

public interface IWithdrawRecordView extends IBaseView {
    void showDefaultView();

    void notifyAdapter(boolean showLoadMore);
}
