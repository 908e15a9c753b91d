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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.weef.R;
import com.tordezo.weef.utils.MarketUtil;

/**
 * New-version notice: version and change log, an update button that opens the app market. A forced
 * update (isForce == 1) has no close button and cannot be cancelled.
 */
public class AppUpdateDialogFragment extends DialogFragment {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.ibn_close)
    ImageButton ibnClose;
    Unbinder unbinder;

    private boolean isForce;

    public static AppUpdateDialogFragment newInstance(String version, String content, int isForce) {
        Bundle args = new Bundle();
        args.putString("version", version);
        args.putString("content", content);
        args.putInt("isForce", isForce);
        AppUpdateDialogFragment fragment = new AppUpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_app_update, container, false);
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

        isForce = getArguments().getInt("isForce") == 1;
        tvVersion.setText("发现新版本 V" + getArguments().getString("version"));
        tvContent.setText(getArguments().getString("content"));
        if (isForce) {
            ibnClose.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @OnClick({R.id.btn_update, R.id.ibn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                MarketUtil.openBrowser(getActivity());
                // A forced update stays on screen until the app is updated.
                if (!isForce)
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
