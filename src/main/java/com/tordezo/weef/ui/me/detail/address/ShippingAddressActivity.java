/*
 * Screen for adding a new shipping address or editing an existing one. initData picks the mode
 * from the "bean" extra: a non-null bean fills the fields and puts the presenter in update mode
 * with its id, otherwise add mode starts with Save disabled. A MyTextWatcher on each field enables
 * Save only while all four fields are non-empty. Save and the save dialog both hand the field text
 * to ShippingAddressPresenter.saveAddress, and its success callback calls back(). The toolbar back
 * button and system back both go through exitPage, which closes straight away only if nothing was
 * entered or changed.
 */
package com.tordezo.weef.ui.me.detail.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.ui.dialog.AreaSelectDialogFragment;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.me.detail.PersonalDetailPresenter;

public class ShippingAddressActivity extends BaseActivity<IShippingAddressView, ShippingAddressPresenter> implements IShippingAddressView {

    /**
     * Static, so one value set through setPresenter is shared by every instance of this screen.
     */
    private static PersonalDetailPresenter personalDetailPresenter;

    /**
     * Address passed in through the "bean" extra. It stays null in add mode. In update mode
     * exitPage compares the fields against it to detect edits.
     */
    ShippingAddressBean bean;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_shipping)
    TextView tvShipping;
    @BindView(R.id.et_detail)
    EditText etDetail;

    public static void setPresenter(PersonalDetailPresenter presenter) {
        personalDetailPresenter = presenter;
    }

    @Override
    public int setLayout(int layoutResId) {
        return R.layout.activity_shipping_address;
    }

    @Override
    public void initPresenter() {
        presenter = new ShippingAddressPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_address),0, getResources().getString(R.string.address_save));
        ibn_toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitPage();
            }
        });

        // Reads all four fields when the click happens. The presenter then chooses add or update
        // from the flag that initData set.
        tv_toolbarRight.setOnClickListener(view -> presenter.saveAddress(etName.getText().toString(),
                etPhone.getText().toString(),
                tvShipping.getText().toString(),
                etDetail.getText().toString()));
        // The region is a TextView, not an EditText, so it can only be filled through the selector
        // dialog.
        tvShipping.setOnClickListener(view -> showCitySelector());
        // Each field gets its own watcher running the same all-fields check, so an edit to any one
        // of them re-evaluates Save. tvShipping is watched too, so a region chosen in the dialog
        // counts.
        etName.addTextChangedListener(new MyTextWatcher());
        etPhone.addTextChangedListener(new MyTextWatcher());
        tvShipping.addTextChangedListener(new MyTextWatcher());
        etDetail.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void initData() {
        // startShippingAddress always puts the "bean" extra, even when the bean is null. hasExtra
        // alone would therefore be true for a new address, and the null check is what selects add
        // mode.
        if (getIntent().hasExtra("bean") && getIntent().getParcelableExtra("bean") != null) {
            bean = getIntent().getParcelableExtra("bean");
            etName.setText(bean.getReceiver());
            etPhone.setText(bean.getMobile());
            tvShipping.setText(bean.getRegionName());
            // Shows the prefilled region in the text_black colour.
            tvShipping.setTextColor(getResources().getColor(R.color.text_black));
            etDetail.setText(bean.getDetailInfo());
            // The id must be set here because updateAddress sends it, and the flag tells
            // saveAddress to update rather than add.
            presenter.setId(bean.getId());
            presenter.setFlag(presenter.FLAG_UPDATE);
        } else {
            // Add mode starts with Save disabled and dimmed to 0.3 alpha, matching the disabled
            // look in MyTextWatcher. It changes only once a watcher sees text change.
            tv_toolbarRight.setEnabled(false);
            tv_toolbarRight.setAlpha(0.3f);
            presenter.setFlag(presenter.FLAG_ADD);
        }
    }

    /**
     * The context is cast to Activity, so it must be one. Result code 1001 comes back through
     * back(). Pass a null bean to create a new address.
     */
    public static void startShippingAddress(Context context, ShippingAddressBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, ShippingAddressActivity.class);
        intent.putExtra("bean", bean);
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    @Override
    public void showCitySelector() {
        AreaSelectDialogFragment areaSelectDialogFragment = AreaSelectDialogFragment.newInstance();
        // Writing the chosen region into tvShipping fires its MyTextWatcher, so Save can become
        // enabled.
        areaSelectDialogFragment.setSureListener(s -> {
            tvShipping.setText(s);
            areaSelectDialogFragment.dismiss();
        });
        areaSelectDialogFragment.setCancelListener(() -> areaSelectDialogFragment.dismiss());
        areaSelectDialogFragment.show(getSupportFragmentManager(), "Dialog");
    }

    @Override
    public void back() {
        // Called when the presenter reports a successful save. It returns RESULT_OK to the caller
        // of startShippingAddress.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-changes check as the toolbar back button.
        exitPage();
    }

    /**
     * In add mode, any non-empty field counts as unsaved. In update mode, any field whose text
     * differs from the original bean counts, e.g. only the phone changed leads to the dialog. If
     * the flag is neither value, no branch runs and the screen stays open.
     */
    public void exitPage() {
        if (presenter.getFlag() == presenter.FLAG_ADD) {
            if (TextUtils.isEmpty(etName.getText()) && TextUtils.isEmpty(etPhone.getText()) && TextUtils.isEmpty(tvShipping.getText()) && TextUtils.isEmpty(etDetail.getText())) {
                finish();
            } else {
                showSaveDialog();
            }
        } else if (presenter.getFlag() == presenter.FLAG_UPDATE) {
            if (bean.getReceiver().equals(etName.getText().toString()) && bean.getMobile().equals(etPhone.getText().toString()) && bean.getRegionName().equals(tvShipping.getText().toString()) && bean.getDetailInfo().equals(etDetail.getText().toString())) {
                finish();
            } else {
                showSaveDialog();
            }
        }
    }

    /**
     * Confirm dialog offering to save this edit, with Save and Cancel buttons.
     */
    public void showSaveDialog() {
        CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_memo_name, "提示", "是否保存本次编辑？", getResources().getString(R.string.address_save), getResources().getString(R.string.cancel));
        centerConfirmDialogFragment.setSureListener(() -> {
            // Saves only when all four fields are filled; otherwise it shows a toast asking for
            // complete information. Either way the dialog closes. The page closes only if the
            // presenter reports success. If the phone is not 11 characters, saveAddress returns
            // early and the page stays.
            if (!TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(tvShipping.getText()) && !TextUtils.isEmpty(etDetail.getText())) {
                presenter.saveAddress(etName.getText().toString(),
                        etPhone.getText().toString(),
                        tvShipping.getText().toString(),
                        etDetail.getText().toString());
                centerConfirmDialogFragment.dismiss();
            } else {
                ToastUtil.show("请填写完整信息！");
                centerConfirmDialogFragment.dismiss();
            }
        });
        centerConfirmDialogFragment.setCancelListener(new CenterConfirmDialogFragment.CancelListener() {
            @Override
            public void cancel() {
                centerConfirmDialogFragment.dismiss();
                // Cancel discards the edits and leaves without saving.
                finish();
            }
        });
        centerConfirmDialogFragment.show(getSupportFragmentManager(), "SaveTipDialog");
    }

    /**
     * This screen shows no loading indicator; both loading hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Inner, non-static class so it can read all four fields and the toolbar button. Only
     * afterTextChanged does anything.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Save is enabled at full opacity only when every field has text. If any field is
            // empty, it is disabled and dimmed to 0.3.
            if (!TextUtils.isEmpty(etName.getText()) && !TextUtils.isEmpty(etPhone.getText()) && !TextUtils.isEmpty(tvShipping.getText()) && !TextUtils.isEmpty(etDetail.getText())) {
                tv_toolbarRight.setEnabled(true);
                tv_toolbarRight.setAlpha(1.0f);
            } else {
                tv_toolbarRight.setEnabled(false);
                tv_toolbarRight.setAlpha(0.3f);
            }
        }
    }
}
