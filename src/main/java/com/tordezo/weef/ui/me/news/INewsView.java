package com.tordezo.weef.ui.me.news;

import com.tordezo.weef.base.IBaseView;

/**
 * Screen callbacks: an empty result, or a list that has grown.
 */
public interface INewsView extends IBaseView {


    /**
     * 显示默认页面
     */
    void showDefaultView();

    /**
     * 通知适配器
     *
     * @param hasNext
     */
    void notifyAdapter(boolean hasNext);
}
