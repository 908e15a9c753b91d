package com.tordezo.weef.ui.dynamic.hot;

/**
 * Actions the hot feed view calls. Position arguments index the presenter's lists.
 */
public interface IHotPresenter {
    //刷新
    void refresh();
    //加载更多
    void loadMore();
    //获取热门
    void getHotData();
    //关注
    void follow(final int position);
    //点赞
    void favour(int position);
    //提交浏览记录
    void submitPlay(int position);
    //分享
    void share(int position);
    //跳更多
    void gotoMore();
    //去作品详情
    void gotoWorkDetail(int position);
    //去他人主页
    void gotoOthersHome(int position);
    /**
     * Opens the home page of the author of the video at position.
     */
    void gotoVideoOthersHome(int position);
}
