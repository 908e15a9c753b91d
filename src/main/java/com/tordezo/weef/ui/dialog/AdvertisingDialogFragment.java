package com.tordezo.weef.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.ui.MainPresenter;

/**
 * Home pop-up ad. A tap on the image routes its payload like a push click, then closes.
 */
public class AdvertisingDialogFragment extends DialogFragment {
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.ibn_close)
    ImageButton ibnClose;
    Unbinder unbinder;

    private MainPresenter mainPresenter;

    public void setMainPresenter(MainPresenter mainPresenter) {
        this.mainPresenter = mainPresenter;
    }

    public static AdvertisingDialogFragment newInstance(String imageUrl, GTPushBean.PayloadBean payloadBean) {
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putParcelable("payload", payloadBean);
        AdvertisingDialogFragment fragment = new AdvertisingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_advertising, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        GlideUtil.set(this, getArguments().getString("imageUrl"), ivAdvertising);
    }

    @OnClick({R.id.iv_advertising, R.id.ibn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_advertising:
                GTPushBean.PayloadBean payloadBean = getArguments().getParcelable("payload");
                if (mainPresenter != null && payloadBean != null)
                    mainPresenter.handlePushMsg(payloadBean);
                dismiss();
                break;
            case R.id.ibn_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
