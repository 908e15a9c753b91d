/*
 * View contract for the order list screen, adding nothing to IBaseView.
 */
package com.tordezo.weef.ui.home.order;

import com.tordezo.weef.base.IBaseView;

public interface IOrderListView extends IBaseView {
}
