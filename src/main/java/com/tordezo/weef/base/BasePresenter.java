package com.tordezo.weef.base;

import android.content.Context;

/**
 * Presenters get a Context; the view is attached by the base Activity/Fragment after
 * initPresenter and detached when it is destroyed, so getView() may then be null.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected Context context;
    private V view;

    public BasePresenter(Context context) {
        this.context = context;
        // 数据模型在请求前创建
        initDataModel();
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public abstract void initDataModel();

    public abstract void showLoading();

    public abstract void hideLoading();
}
