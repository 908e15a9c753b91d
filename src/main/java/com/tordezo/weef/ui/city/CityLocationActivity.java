/*
 * City picker screen with a search box, a vertical city list and an index bar; loading and
 * clearing are delegated to CityLocationPresenter.
 */
package com.tordezo.weef.ui.city;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.view.IndexBar;

public class CityLocationActivity extends BaseActivity<ICityLocationView, CityLocationPresenter> implements ICityLocationView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    LinearLayoutManager layoutManager;
    @BindView(R.id.rcv_cityLocation)
    RecyclerView rcvCityLocation;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tv_toast)
    TextView tvToast;

    @Override
    public void initPresenter() {
        presenter = new CityLocationPresenter(this);
    }

    @Override
    public int setLayout(int layout) {
        return R.layout.activity_city_location;
    }

    @Override
    public void initView() {
        // The list scrolls vertically, top to bottom, not reversed.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvCityLocation.setLayoutManager(layoutManager);
        bindAdapter();
    }

    private void bindAdapter() {

    }

    @Override
    public void initData() {
        // Loading of the city list is left to the presenter.
        presenter.getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void clearText() {
        etSearch.setText("");
    }

    /**
     * Cancel goes through the presenter, which calls back clearText to empty the search box.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        presenter.clear();
    }
}
