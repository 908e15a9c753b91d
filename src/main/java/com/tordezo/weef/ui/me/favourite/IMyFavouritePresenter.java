/*
 * The favourites screen drives this presenter contract: refreshing and paging the list, toggling
 * edit mode, swipe or batch deletion, per-row and select-all checking, and opening an entry.
 */
package com.tordezo.weef.ui.me.favourite;

public interface IMyFavouritePresenter {
    void showOrHideEdit();

    void getData();

    void loadMore();

    void gotoVideoOrAlbum(int position);

    /**
     * 滑动删除
     */
    void delete(int position);

    /**
     * 刷新列表
     */
    void refresh();

    /**
     * 编辑操作，选中的item计数
     *
     * @param position
     * @param isChecked
     */
    void check(int position, boolean isChecked);

    /**
     * 全选
     */
    void checkAll();

    /**
     * 批量删除
     */
    void muldelete();
}
