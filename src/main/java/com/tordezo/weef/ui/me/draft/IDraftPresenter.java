package com.tordezo.weef.ui.me.draft;

/**
 * Actions of the draft list. Position arguments index the currently loaded draft list.
 */
public interface IDraftPresenter {
    /**
     * 获取配音数据
     */
    void getData();

    /**
     * 刷新
     */
    void refresh();

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 展示或者隐藏编辑界面
     */
    void showOrHideEdit();

    /**
     * 调用选中其中的一项
     */
    void check(int position, boolean checked);

    /**
     * 调用全部选中
     */
    void checkAll();

    /**
     * 前往预览界面或进入配音
     */
    void gotoDub(int position);

    /**
     * 上传
     * @param position
     */
    void upload(int position);

    /**
     * 删除
     * @param position
     */
    void delete(int position);

    /**
     * 批量删除
     */
    void muldelete();
}
