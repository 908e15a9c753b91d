package com.tordezo.weef.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.weef.R;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.others.OthersPresenter;
import com.tordezo.weef.utils.SPManager;

/**
 * "More" sheet on another user's home page: set a remark name (only for a user I follow, since the
 * remark belongs to the follow), report the user through the feedback page, or follow / unfollow.
 */
public class ReportDialogFragment extends DialogFragment {
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;

    private OthersPresenter presenter;

    public void setPresenter(OthersPresenter presenter) {
        this.presenter = presenter;
    }

    public static ReportDialogFragment newInstance(long userId, int followStatus) {
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putInt("followStatus", followStatus);
        ReportDialogFragment fragment = new ReportDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);

        if (getArguments().getInt("followStatus") == Constant.FOLLOW_NOT) {
            tvRemark.setVisibility(View.GONE);
            tvFollow.setText("关注");
        } else {
            tvFollow.setText("取消关注");
        }
    }

    @OnClick({R.id.tv_remark, R.id.tv_report, R.id.tv_follow, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remark:
                showRemarkInput();
                dismiss();
                break;
            case R.id.tv_report:
                if (SPManager.getLogin()) {
                    PureH5Activity.startPureH5Activity(getActivity(), "https://h5.app.example/report/feedback?userId=" + getArguments().getLong("userId"), 2);
                } else {
                    LoginActivity.startLoginActivity(getActivity(), true);
                }
                dismiss();
                break;
            case R.id.tv_follow:
                // Follows at once, or asks before unfollowing.
                presenter.showFollowTip();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Asks for the remark name. An empty remark would blank the name on the page, so it is not
     * sent.
     */
    private void showRemarkInput() {
        final EditText etRemark = new EditText(getActivity());
        etRemark.setSingleLine();
        new AlertDialog.Builder(getActivity())
                .setTitle("设置备注")
                .setView(etRemark)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.confirm), (dialog, which) -> {
                    String remark = etRemark.getText().toString().trim();
                    if (!TextUtils.isEmpty(remark)) {
                        presenter.setRemarkName(remark);
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
