/*
 * Callbacks a presenter uses to update an album detail screen: album data, ending refresh or
 * load-more, animations, default cover and favourite state.
 */
package com.tordezo.weef.ui.album.detail;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.AlbumDetailBean;

public interface IAlbumDetailView extends IBaseView {
    void fillData(AlbumDetailBean albumDetailBean); //填充专辑data

    void notifyAdapter(boolean isLoadMore); //隐藏刷新/加载component时使用

    void open();//打开动画

    void close();//关闭动画

    void showDefault();//显示默认封面

    void updateFavourite(boolean favourite);//更新收藏状态
}
