/*
 * Actions the book screen forwards to its presenter: paging, edit mode, selection by row position,
 * and deletion.
 */
package com.tordezo.weef.ui.me.book;

public interface IBookPresenter {
    void getData();
    void loadMore();
    void refresh();
    void showOrHideEdit();
    void check(int position, boolean isChecked);
    void checkAll();
    void muldelete();
    void delete(int position);
}
