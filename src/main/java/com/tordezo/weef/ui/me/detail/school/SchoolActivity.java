/*
 * Screen for picking a school by narrowing down province, city and area. A RecyclerView backed by
 * CityAdapter over presenter.dataList lists the current level, and tapping a row passes its
 * position to presenter.updateData. The ISchoolView methods fill the three header labels, refresh
 * the list, show a SchoolSelectFragment in csl_content, or show an empty-state panel. Tapping a
 * header removes that fragment, resets the labels below it and asks the presenter for that level
 * again. back(String) returns the chosen school to the caller.
 */
package com.tordezo.weef.ui.me.detail.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.recyclerview.DividerLine;

import java.util.ArrayList;

public class SchoolActivity extends BaseActivity<ISchoolView, SchoolPresenter> implements ISchoolView {

    @BindView(R.id.csl_province)
    ConstraintLayout cslProvince;
    @BindView(R.id.csl_city)
    ConstraintLayout cslCity;
    @BindView(R.id.csl_area)
    ConstraintLayout cslArea;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.csl_content)
    ConstraintLayout cslContent;
    /**
     * Built over presenter.dataList in initView; notifyAdapter redraws it.
     */
    CityAdapter cityAdapter;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;

    /**
     * Null until showSchoolView first runs. The header taps remove it from the screen but keep the
     * reference.
     */
    SchoolSelectFragment schoolSelectFragment;

    @Override
    public int setLayout(int layoutResId) {
        return R.layout.activity_school;
    }

    @Override
    public void initPresenter() {
        presenter = new SchoolPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_my_school), 0, "");

        // Defaults to 1 when the caller gives no stageId. It is handed to the presenter before
        // initData runs.
        int stageId = getIntent().getIntExtra("stageId", 1);
        presenter.setStageId(stageId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvContent.setLayoutManager(linearLayoutManager);
        DividerLine dividerLine = new DividerLine(0, getResources().getColor(R.color.line_grey), 1);
        rcvContent.addItemDecoration(dividerLine);
        cityAdapter = new CityAdapter(this, presenter.dataList);
        rcvContent.setAdapter(cityAdapter);
        // The tapped row's position is the index that updateData receives.
        cityAdapter.setItemClickListener(position -> presenter.updateData(position));
    }

    @Override
    public void initData() {
        presenter.initData();
    }

    /**
     * The context is cast to Activity. Request code 1002 receives the "school" extra from
     * back(String).
     */
    public static void startSchoolActivity(Context context, int stageId) {
        Intent intent = new Intent();
        intent.setClass(context, SchoolActivity.class);
        intent.putExtra("stageId", stageId);
        ((Activity) context).startActivityForResult(intent, 1002);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void notifyAdapter() {
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateProvince(String province) {
        // The chosen level turns text_black and the levels below it turn text_green; updateCity
        // and updateArea follow the same pattern one level down.
        tvProvince.setText(province);
        tvProvince.setTextColor(getResources().getColor(R.color.text_black));
        tvCity.setTextColor(getResources().getColor(R.color.text_green));
        tvArea.setTextColor(getResources().getColor(R.color.text_green));
    }

    @Override
    public void updateCity(String city) {
        tvCity.setText(city);
        tvCity.setTextColor(getResources().getColor(R.color.text_black));
        tvArea.setTextColor(getResources().getColor(R.color.text_green));
    }

    @Override
    public void updateArea(String area) {
        tvArea.setText(area);
        tvArea.setTextColor(getResources().getColor(R.color.text_black));
    }

    @Override
    public void showSchoolView(ArrayList<SchoolBean> schoolBeans) {
        // Hides the list and the empty-state panel. It then replaces whatever csl_content holds
        // with a new fragment, created on every call and tagged "SchoolSelect".
        rcvContent.setVisibility(View.GONE);
        llDefault.setVisibility(View.GONE);
        schoolSelectFragment=SchoolSelectFragment.newInstance(schoolBeans);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csl_content, schoolSelectFragment,"SchoolSelect");
        ft.commit();
    }

    @Override
    public void showDefaultView() {
        // Shows the empty-state panel with its image and tip text. btnDefault's visibility is not
        // changed here.
        rcvContent.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_withdraw_tip));
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getResources().getString(R.string.default_school_tip));
    }

    /**
     * Each header first brings back the list and removes the school fragment. It then resets only
     * the levels below it to the "select" prompt in text_green before asking the presenter for
     * that level. Example: tapping the city header resets the area label but leaves the province
     * and city labels as they are.
     */
    @OnClick({R.id.csl_province, R.id.csl_city, R.id.csl_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csl_province:
                llDefault.setVisibility(View.GONE);
                rcvContent.setVisibility(View.VISIBLE);
                if (schoolSelectFragment!= null){
                    getSupportFragmentManager().beginTransaction().remove(schoolSelectFragment).commit();
                }
                tvCity.setTextColor(getResources().getColor(R.color.text_green));
                tvCity.setText(getResources().getText(R.string.me_my_school_select));
                tvArea.setTextColor(getResources().getColor(R.color.text_green));
                tvArea.setText(getResources().getText(R.string.me_my_school_select));
                presenter.selectProvince();
                break;
            case R.id.csl_city:
                llDefault.setVisibility(View.GONE);
                rcvContent.setVisibility(View.VISIBLE);
                if (schoolSelectFragment!= null){
                    getSupportFragmentManager().beginTransaction().remove(schoolSelectFragment).commit();
                }
                tvArea.setTextColor(getResources().getColor(R.color.text_green));
                tvArea.setText(getResources().getText(R.string.me_my_school_select));
                presenter.selectCity();
                break;
            case R.id.csl_area:
                llDefault.setVisibility(View.GONE);
                rcvContent.setVisibility(View.VISIBLE);
                if (schoolSelectFragment!= null){
                    getSupportFragmentManager().beginTransaction().remove(schoolSelectFragment).commit();
                }
                // The area header resets no labels, since no level sits below it.
                presenter.selectArea();
                break;
        }
    }

    /**
     * Not part of ISchoolView. It returns RESULT_OK with the name under "school" and closes the
     * screen.
     */
    public void back(String str) {
        Intent intent = new Intent();
        intent.putExtra("school", str);
        setResult(RESULT_OK, intent);
        finish();
    }
}
