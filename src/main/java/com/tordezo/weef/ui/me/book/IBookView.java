/*
 * Callbacks the presenter uses to redraw the book screen: list refresh with the load-more state,
 * edit-mode toggling, selection count and select-all, and the empty placeholder.
 */
package com.tordezo.weef.ui.me.book;

import com.tordezo.weef.base.IBaseView;

public interface IBookView extends IBaseView {
    void notifyAdapter(boolean showLoadMore);
    void showEdit();
    void hideEdit();
    void showDeleteCount(int deleteSize);
    void setAllChecked(boolean isChecked);
    void notifyAllCheck(boolean isChecked);
    void showDefaultView();


}
