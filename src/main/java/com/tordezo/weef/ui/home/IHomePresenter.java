package com.tordezo.weef.ui.home;

import com.tordezo.weef.bean.AdvertisingBean;

/**
 * Description: 首页逻辑执行
 */

public interface IHomePresenter {

    void getData();

    void showSearch();

    /**
     * @param AlbumCompilationId 专辑合集详情id
     */
    void gotoAlbumCompilation(long AlbumCompilationId);

    void gotoAlbum();

    /**
     * 进入专辑列表
     *
     * @param sectionId 分区的id
     * @param title     分区的title
     */
    void gotoAlbumList(long sectionId, String title);

    /**
     * 进入视频列表
     *
     * @param sectionId 分区的id
     * @param title     分区的title
     */
    void gotoVideoList(long sectionId, String title);

    /**
     * 签到
     */
    void gotoSignIn();

    /**
     * 任务
     */
    void gotoTask();

    /**
     * 排行榜
     */
    void gotoRank();

    /**
     * 商城
     */
    void gotoShop();

    /**
     * 处理跳转banner页面信息
     *
     * @param packetBean 跳转banner页面信息
     */
    void handlePacket(AdvertisingBean packetBean);

}
