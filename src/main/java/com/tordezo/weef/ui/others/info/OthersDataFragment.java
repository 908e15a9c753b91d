/*
 * Shows a read-only profile of another user from a UserBean handed over in the fragment arguments.
 * newInstance stores the bean as a Parcelable under the key "bean", and createInit reads it back
 * into the field. initView then copies its fields into the bound text views. If createInit has not
 * set the bean before initView runs, the views keep their layout text. The presenter, data-request
 * and loading hooks do nothing, so this screen makes no network call.
 */
package com.tordezo.weef.ui.others.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.basic.UserBean;

public class OthersDataFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_personalTag)
    TextView tvPersonalTag;

    /**
     * The profile to show; it is null until createInit finds it in the arguments.
     */
    UserBean bean;

    public OthersDataFragment() {
    }

    public static OthersDataFragment newInstance(UserBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        OthersDataFragment fragment = new OthersDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_others_data;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void createInit() {
        // If the arguments or the key are missing, bean stays null and initView leaves every view
        // untouched.
        if (getArguments() != null && getArguments().containsKey("bean")) {
            bean = getArguments().getParcelable("bean");
        }
    }

    @Override
    public void initView(View rootView) {
        if (bean != null) {
            tvName.setText(bean.getNickname());
            // Sex codes 0, 1 and 2 each map to a fixed label. Any other value leaves tvSex with
            // the text it had from the layout.
            if (bean.getSex() == 0) {
                tvSex.setText("未知");
            } else if (bean.getSex() == 1) {
                tvSex.setText("男");
            } else if (bean.getSex() == 2) {
                tvSex.setText("女");
            }
            tvBirthday.setText(bean.getBirthday());
            tvSchool.setText(bean.getSchool());
            // The area is set only when both parts are non-empty. Equal parts, such as province
            // "X" and city "X", are shown once. Otherwise the two are joined with no separator,
            // giving "XY". If either part is empty, tvArea is never set.
            if (!TextUtils.isEmpty(bean.getProvince()) && !TextUtils.isEmpty(bean.getCity())) {
                if (bean.getProvince().equals(bean.getCity())) {
                    tvArea.setText(bean.getProvince());
                } else {
                    tvArea.setText(bean.getProvince() + bean.getCity());
                }
            }
            tvPersonalTag.setText(bean.getRemark());
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
