/*
 * Callbacks from the presenter to the screen: show the filter tags, redraw the list with the
 * load-more flag, or show the empty state.
 */
package com.tordezo.weef.ui.filter;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.TagsTotalBean;

import java.util.List;

public interface IFilterListView extends IBaseView {
    void notifyAdapter(boolean showLoadMore);

    void showFilter(List<TagsTotalBean> list);

    void showDefault();
}
