/*
 * Callbacks from the album grid presenter that redraw the list or show the empty state.
 */
package com.tordezo.weef.ui.album.compilation;

import com.tordezo.weef.base.IBaseView;

public interface IAlbumCompilationView extends IBaseView {
    void notifyAdapter(boolean showLoadMore);
    void showDefault();
}
