package com.tordezo.weef.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.weef.R;

/**
 * Centred confirm card: image, title, content and one or two buttons. The buttons only call the
 * listeners; the callers dismiss the dialog themselves.
 */
public class CenterConfirmDialogFragment extends DialogFragment {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    Unbinder unbinder;

    private SureListener sureListener;
    private CancelListener cancelListener;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface SureListener {
        void sure();
    }

    public interface CancelListener {
        void cancel();
    }

    public static CenterConfirmDialogFragment newInstance(int imageRes, String title, String content, String sureText, String cancelText) {
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("sureText", sureText);
        args.putString("cancelText", cancelText);
        CenterConfirmDialogFragment fragment = new CenterConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Single-button form: the cancel button is hidden.
     */
    public static CenterConfirmDialogFragment newInstance(int imageRes, String title, String content, String sureText) {
        return newInstance(imageRes, title, content, sureText, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_center_confirm, container, false);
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
        // Only the buttons close it, so one of the two listeners always runs.
        setCancelable(false);

        ivImg.setImageResource(getArguments().getInt("imageRes"));
        tvTitle.setText(getArguments().getString("title"));
        tvContent.setText(getArguments().getString("content"));
        tvSure.setText(getArguments().getString("sureText"));
        String cancelText = getArguments().getString("cancelText");
        if (TextUtils.isEmpty(cancelText)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (sureListener != null)
                    sureListener.sure();
                break;
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.cancel();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
