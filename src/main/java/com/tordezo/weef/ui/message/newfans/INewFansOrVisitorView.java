package com.tordezo.weef.ui.message.newfans;

import com.tordezo.weef.base.IBaseView;

public interface INewFansOrVisitorView extends IBaseView {
    /**
     * showLoadMore says whether another page may follow. showDefault replaces the list with the
     * empty view.
     */
    void notifyAdapter(boolean showLoadMore);

    void showDefault();
}
