/*
 * Operations a list view asks of its presenter: reload, fetch the next page, or delete or open the
 * item at a position.
 */
package com.tordezo.weef.ui.me.work;

public interface IMyWorkPresenter {
    void refresh();

    void loadMore();

    void delete(int position);

    void gotoDetail(int position);
}
