/*
 * Screen that lists withdrawal records with pull-to-refresh and scroll-triggered paging. Both
 * gestures call the presenter, which fetches a page. It then calls showDefaultView when a refresh
 * finds no rows, or notifyAdapter when rows arrive. The adapter is built on the presenter's own
 * list object, so rows the presenter adds show up once notifyAdapter asks the adapter to redraw.
 * initData starts the first load with a refresh.
 */
package com.tordezo.weef.ui.me.withdraw.record;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;

public class WithdrawRecordActivity extends BaseActivity<IWithdrawRecordView,WithdrawRecordPresenter>implements IWithdrawRecordView{

    @BindView(R.id.rcv_withdraw)
    RecyclerView rcvWithdraw;
    @BindView(R.id.srl_withdraw)
    SwipeRefreshLayout srlWithdraw;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;

    WithdrawRecordAdapter adapter;
    LoadMoreListener loadMoreListener;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initPresenter() {
        // Must run before initView, which reads presenter.list to build the adapter.
        presenter = new WithdrawRecordPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.withdraw_record),0,"");
        toolbar.setBackgroundColor(getResources().getColor(R.color.bg_blue));
        ibn_toolbarLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_white_back));
        tv_toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        WithdrawRecordActivity activity = this;
        srlWithdraw.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Pulling down reloads from the first page; the spinner is stopped again in notifyAdapter.
        srlWithdraw.setOnRefreshListener(()->{
            activity.presenter.refresh();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvWithdraw.setLayoutManager(linearLayoutManager);
        // The adapter keeps this exact list object, so rows the presenter adds or clears appear
        // after notifyDataSetChanged.
        adapter = new WithdrawRecordAdapter(this,presenter.list);
        rcvWithdraw.setAdapter(adapter);
        loadMoreListener = new LoadMoreListener(this);
        // Reaching the end of the list asks for the next page, starting from the offset the
        // presenter kept from the last response.
        loadMoreListener.setLoadListener(()->{
            activity.presenter.loadMore();
        });
        rcvWithdraw.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    public static void startWithdrawRecordActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context,WithdrawRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showDefaultView() {
        // Called when a refresh returns no rows; the list is hidden and the placeholder image and
        // text are shown.
        rcvWithdraw.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);

        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_withdraw_tip));
        tvDefault.setText(getResources().getString(R.string.default_withdraw_tip));
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Undoes showDefaultView, stops the pull spinner and clears the listener's loading flag,
        // so a later scroll can request another page.
        rcvWithdraw.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        srlWithdraw.setRefreshing(false);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLoadMore);
        // The load-all flag is the inverse of showLoadMore: a page shorter than the limit gives
        // false here, so the listener is told all data is loaded.
        if(showLoadMore){
            loadMoreListener.setLoadAllData(false);
        }else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }
}
