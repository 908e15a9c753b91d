/*
 * Callbacks a presenter uses to redraw the list or show the empty placeholder.
 */
package com.tordezo.weef.ui.others.works;

import com.tordezo.weef.base.IBaseView;

public interface IOthersWorkView extends IBaseView {
    void notifyAdapter(boolean showLoadMore);

    void showDefault();
}
