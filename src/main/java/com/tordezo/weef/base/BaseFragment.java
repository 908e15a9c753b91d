package com.tordezo.weef.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lazy-loading fragment: lazyLoad runs when the view is ready and when a pager makes the page
 * visible; by default it calls requestData once both isPrepared and isVisible hold. Fragments
 * outside a pager never get isVisible and start their own requests.
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment {

    protected P presenter;
    /**
     * 对用户可见（由setUserVisibleHint设置）
     */
    protected boolean isVisible;
    /**
     * 视图已创建、已绑定
     */
    protected boolean isPrepared;
    /**
     * 供子类区分第一次显示，基类不改它
     */
    protected boolean isFirst = true;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createInit();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView(view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract int setLayout();

    public abstract void requestData();

    public abstract void createInit();

    public abstract void initPresenter();

    public abstract void initView(View view);

    public abstract void showLoading();

    public abstract void hideLoading();
}
