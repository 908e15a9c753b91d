/*
 * Presenter contract: reload the withdrawal records from the start, or append the next page.
 */
package com.tordezo.weef.ui.me.withdraw.record;

public interface IWithdrawRecordPresenter {
    void refresh();

    void loadMore();
}
