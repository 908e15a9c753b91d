package com.tordezo.weef.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog with the BaseFragment order (createInit, inflate + bind, initPresenter + attachView,
 * initView). initViewCreated runs in onViewCreated: the dialog exists, its content is not set yet,
 * so window features and layout can still be changed there.
 */
public abstract class BaseDialogFragment<V extends IBaseView, P extends BasePresenter<V>> extends DialogFragment {

    protected P presenter;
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
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    public abstract void createInit();

    public abstract void initPresenter();

    public abstract void initView(View view);

    public abstract void initViewCreated();

    public abstract void showLoading();

    public abstract void hideLoading();
}
