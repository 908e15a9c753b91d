/*
 * Screen callbacks the draft presenter drives: edit-bar visibility, list refresh with a footer
 * flag, the empty state, checkbox state and the selection count.
 */
package com.tordezo.weef.ui.me.draft;

import com.tordezo.weef.base.IBaseView;

public interface IDraftView extends IBaseView {
    /**
     * 显示编辑界面
     */
    void showEdit();

    /**
     * 隐藏编辑界面
     */
    void hideEdit();

    /**
     * 适配器更新数据
     */
    void notifyAdapter(boolean showLoadMore);

    /**
     * 显示默认界面
     */
    void showDefaultView();

    /**
     * 调用全部选中状态
     */
    void notifyAllCheck(boolean isChecked);

    /**
     * 设置全选
     */
    void setAllChecked(boolean isAllCheck);

    /**
     * 显示删除计数
     */
    void showDeleteCount(int count);
}
