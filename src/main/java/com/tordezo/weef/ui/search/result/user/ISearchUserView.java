/*
 * Callbacks the presenter uses to show results or the empty placeholder.
 */
package com.tordezo.weef.ui.search.result.user;

import com.tordezo.weef.base.IBaseView;

public interface ISearchUserView extends IBaseView {

    void notifyAdapter(boolean showLoadMore);

    void showDefaultView();

}
