package com.tordezo.weef.ui.me.detail;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.bean.WheelBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.SexSelectDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人资料：每一行点开对应的编辑方式，提交后由 presenter 回调 updateXxx 刷新该行。
 */
public class PersonalDetailActivity extends BaseActivity<IPersonalDetailView, PersonalDetailPresenter> implements IPersonalDetailView {

    /**
     * 年级代码与文字一一对应，文字与 PersonalDetailPresenter.updateView 相同，gotoSchool 按文字判断学段
     */
    private static final String[] GRADE_CODES = {"-1", "1", "2", "3", "4", "5", "6", "7", "8", "9", "99"};
    private static final String[] GRADE_TEXTS = {"幼儿园及以下", "一年级", "二年级", "三年级", "四年级", "五年级",
            "六年级", "七年级", "八年级", "九年级", "九年级及以上"};
    /**
     * 级别 1-5
     */
    private static final String[] LEVEL_TEXTS = {"启蒙", "初级", "中级", "高级", "挑战"};

    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_personal_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalDetailPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar("个人资料", 0, "");
    }

    @Override
    public void initData() {
        // 地址在资料加载成功后由 presenter 接着请求
        presenter.getUserDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从头像页回来：上传成功后 presenter 持有新的头像地址
        if (presenter.isUpdateAvatar) {
            GlideUtil.set(this, presenter.avatar, R.drawable.default_avatar, rivHead, true, 0);
        }
    }

    @OnClick({R.id.riv_head, R.id.tv_name, R.id.tv_sex, R.id.tv_birthday, R.id.tv_remark, R.id.tv_grade,
            R.id.tv_school, R.id.tv_level, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_head:
                presenter.checkAvatar();
                break;
            case R.id.tv_name:
                alterName();
                break;
            case R.id.tv_sex:
                alterSex();
                break;
            case R.id.tv_birthday:
                alterBirthday();
                break;
            case R.id.tv_remark:
                alterRemark();
                break;
            case R.id.tv_grade:
                alterGrade();
                break;
            case R.id.tv_school:
                presenter.gotoSchool(tvGrade.getText().toString());
                break;
            case R.id.tv_level:
                ArrayList<WheelBean> levels = new ArrayList<>();
                for (String level : LEVEL_TEXTS) {
                    levels.add(newWheelBean(0, level));
                }
                showWheelDialog(levels, (pos, value) ->
                        presenter.updateUserDetail(PersonalDetailPresenter.FLAG_LEVEL, String.valueOf(pos + 1)));
                break;
            case R.id.tv_address:
                presenter.gotoAddress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PersonalDetailPresenter.SHIPPING_REUQEST) {
            presenter.getShippingAddress();
        } else if (requestCode == PersonalDetailPresenter.SCHOOL_REUQEST && data != null) {
            // 学校页已把所选学校提交并写入本地，这里只显示名称
            tvSchool.setText(data.getStringExtra("school"));
        }
    }

    @Override
    public void alterName() {
        showEditDialog("修改昵称", tvName.getText().toString(), PersonalDetailPresenter.FLAG_NICKNAME);
    }

    @Override
    public void alterSex() {
        ArrayList<WheelBean> sexes = new ArrayList<>();
        sexes.add(newWheelBean(R.drawable.common_boy, "男"));
        sexes.add(newWheelBean(R.drawable.common_girl, "女"));
        // 1 男，2 女
        showWheelDialog(sexes, (pos, value) ->
                presenter.updateUserDetail(PersonalDetailPresenter.FLAG_SEX, String.valueOf(pos + 1)));
    }

    @Override
    public void alterRemark() {
        showEditDialog("修改个性标签", tvRemark.getText().toString(), PersonalDetailPresenter.FLAG_REMARK);
    }

    @Override
    public void showKindergartenDialog() {
        showEditDialog("填写幼儿园", tvSchool.getText().toString(), PersonalDetailPresenter.FLAG_SCHOOL);
    }

    @Override
    public void showSchoolSelectDialog() {
        BottomConfirmDialogFragment dialog = BottomConfirmDialogFragment.newInstance("年级已修改，是否重新选择学校？", "去选择", "取消");
        dialog.setSureListener(() -> {
            presenter.gotoSchool(tvGrade.getText().toString());
            dialog.dismiss();
        });
        dialog.setCancelListener(dialog::dismiss);
        dialog.show(getSupportFragmentManager(), "SchoolSelectDialog");
    }

    @Override
    public void showGradeSelectDialog() {
        ToastUtil.show("请先选择年级");
        alterGrade();
    }

    @Override
    public void alterGrade() {
        ArrayList<WheelBean> grades = new ArrayList<>();
        for (String grade : GRADE_TEXTS) {
            grades.add(newWheelBean(0, grade));
        }
        showWheelDialog(grades, (pos, value) ->
                presenter.updateUserDetail(PersonalDetailPresenter.FLAG_GRADE, GRADE_CODES[pos]));
    }

    @Override
    public void alterBirthday() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) ->
                presenter.updateUserDetail(PersonalDetailPresenter.FLAG_BIRTHDAY,
                        String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void fillData(UserBean user) {
        GlideUtil.set(this, user.getAvatar(), R.drawable.default_avatar, rivHead, true, 0);
        tvName.setText(user.getNickname());
        if (user.getSex() == 1) {
            tvSex.setText("男");
        } else if (user.getSex() == 2) {
            tvSex.setText("女");
        } else {
            tvSex.setText("未知");
        }
        tvBirthday.setText(user.getBirthday());
        tvRemark.setText(user.getRemark());
        tvGrade.setText("");
        for (int i = 0; i < GRADE_CODES.length; i++) {
            if (GRADE_CODES[i].equals(user.getGrade())) {
                tvGrade.setText(GRADE_TEXTS[i]);
            }
        }
        tvSchool.setText(user.getSchool());
        tvLevel.setText(user.getLevel() >= 1 && user.getLevel() <= LEVEL_TEXTS.length ? LEVEL_TEXTS[user.getLevel() - 1] : "");
    }

    @Override
    public void fillShippingAddress(ShippingAddressBean shippingAddressBean) {
        // 没有收货地址时为 null
        if (shippingAddressBean == null) {
            tvAddress.setText("");
        } else {
            tvAddress.setText(shippingAddressBean.getRegionName() + shippingAddressBean.getDetailInfo());
        }
    }

    @Override
    public void updateName(String name) {
        tvName.setText(name);
    }

    @Override
    public void updateSex(String sex) {
        tvSex.setText(sex);
    }

    @Override
    public void updateRemark(String remark) {
        tvRemark.setText(remark);
    }

    @Override
    public void updateBirthday(String birthday) {
        tvBirthday.setText(birthday);
    }

    @Override
    public void updateGrade(String grade) {
        tvGrade.setText(grade);
    }

    @Override
    public void updateLevel(String level) {
        tvLevel.setText(level);
    }

    @Override
    public void updateSchool(String school) {
        tvSchool.setText(school + "（审核中）");
    }

    /**
     * 文字输入框，确定后提交 flag 对应的字段；昵称不能为空
     */
    private void showEditDialog(String title, String text, int flag) {
        EditText editText = new EditText(this);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    String content = editText.getText().toString().trim();
                    if (flag == PersonalDetailPresenter.FLAG_NICKNAME && TextUtils.isEmpty(content)) {
                        return;
                    }
                    presenter.updateUserDetail(flag, content);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 底部滚轮选择，确定后关闭
     */
    private void showWheelDialog(ArrayList<WheelBean> items, SexSelectDialogFragment.SureListener sureListener) {
        SexSelectDialogFragment dialog = SexSelectDialogFragment.newInstance(items);
        dialog.setSureListener((pos, value) -> {
            sureListener.sure(pos, value);
            dialog.dismiss();
        });
        dialog.setCancelListener(dialog::dismiss);
        dialog.show(getSupportFragmentManager(), "WheelSelectDialog");
    }

    private WheelBean newWheelBean(int icon, String value) {
        WheelBean wheelBean = new WheelBean();
        wheelBean.setIcon(icon);
        wheelBean.setValue(value);
        return wheelBean;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public static void startPersonalDetailActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalDetailActivity.class);
        context.startActivity(intent);
    }
}
