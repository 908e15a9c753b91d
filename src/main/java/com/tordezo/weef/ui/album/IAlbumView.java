package com.tordezo.weef.ui.album;

import com.tordezo.weef.base.IBaseView;

/**
 * The presenter calls this after each page request to refresh the list.
 */
public interface IAlbumView extends IBaseView {
    void notifyAdapter(boolean showLoadMore);
}
