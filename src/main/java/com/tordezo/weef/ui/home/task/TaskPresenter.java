/*
 * Presenter for the task screen with no data model and empty loading callbacks, so the screen's
 * behaviour lives in TaskActivity and its WebView.
 */
package com.tordezo.weef.ui.home.task;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;

public class TaskPresenter extends BasePresenter<ITaskView> implements ITaskView {

    public TaskPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
