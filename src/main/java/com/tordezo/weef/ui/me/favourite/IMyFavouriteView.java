/*
 * The presenter calls back through this contract to rebind the list with a has-more flag, switch
 * edit mode, update the delete count and select-all box, and show an empty state.
 */
package com.tordezo.weef.ui.me.favourite;

import com.tordezo.weef.base.IBaseView;

public interface IMyFavouriteView extends IBaseView {
    void notifyAdapter(boolean hasMore);

    void showEdit();

    void hideEdit();

    /**
     * 显示待删除的数量
     * @param count
     */
    void showDeleteCount(int count);

    /**
     * 全选按钮选中状态
     * @param isChecked
     */
    void setAllChecked(boolean isChecked);

    /**
     * 刷新全选按钮状态
     * @param isAllChecked
     */
    void notifyAllCheck(boolean isAllChecked);

    /**
     * 缺省页
     */
    void showDefaultView();
}
