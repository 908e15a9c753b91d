/*
 * View contract for the task screen, adding nothing beyond IBaseView.
 */
package com.tordezo.weef.ui.home.task;

import com.tordezo.weef.base.IBaseView;

public interface ITaskView extends IBaseView {
}
