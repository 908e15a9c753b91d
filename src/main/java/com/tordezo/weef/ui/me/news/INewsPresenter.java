package com.tordezo.weef.ui.me.news;

/**
 * Actions the news screen asks of its presenter.
 */
public interface INewsPresenter {

    /**
     * 加载更多
     */
    void loadMore();

    /**
     * 进入详情页面
     *
     * @param position
     */
    void gotoNewsDetail(int position);
}
