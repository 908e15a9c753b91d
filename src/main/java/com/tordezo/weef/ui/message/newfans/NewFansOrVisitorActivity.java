package com.tordezo.weef.ui.message.newfans;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;

/**
 * New fans (flag 1, with "follow all") or recent visitors (flag 2) of the current user.
 */
public class NewFansOrVisitorActivity extends BaseActivity<INewFansOrVisitorView, NewFansOrVisitorPresenter> implements INewFansOrVisitorView {

    public static final int FLAG_NEW_FANS = 1;
    public static final int FLAG_VISITOR = 2;

    @BindView(R.id.rcv_new)
    RecyclerView rcvNew;
    @BindView(R.id.srl_new)
    SwipeRefreshLayout srlNew;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    NewFansOrVisitorAdapter adapter;
    LoadMoreListener loadMoreListener;

    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_new_fans_or_visitor;
    }

    @Override
    public void initPresenter() {
        presenter = new NewFansOrVisitorPresenter(this);
    }

    @Override
    public void initView() {
        int flag = getIntent().getIntExtra("flag", FLAG_NEW_FANS);
        presenter.setFlag(flag);
        if (flag == FLAG_VISITOR) {
            initToolbar("最近访客", 0, "");
            tvDefault.setText("暂无访客");
        } else {
            // Follow-all covers the rows loaded so far.
            initToolbar("新粉丝", 0, getResources().getString(R.string.msg_follow_all));
            tv_toolbarRight.setOnClickListener(view -> presenter.followAll());
        }

        srlNew.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlNew.setOnRefreshListener(() -> presenter.refresh());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvNew.setLayoutManager(linearLayoutManager);
        adapter = new NewFansOrVisitorAdapter(this, presenter);
        adapter.setItemClickListener(position -> presenter.gotoOtherHome(position));
        rcvNew.setAdapter(adapter);

        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> presenter.loadMore());
        rcvNew.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        // The first load goes through refresh so that paging starts from offset zero.
        presenter.refresh();
    }

    /**
     * Pass FLAG_NEW_FANS or FLAG_VISITOR.
     */
    public static void startNewFansOrVisitorActivity(Context context, int flag) {
        Intent intent = new Intent();
        intent.setClass(context, NewFansOrVisitorActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        llDefault.setVisibility(View.GONE);
        rcvNew.setVisibility(View.VISIBLE);
        srlNew.setRefreshing(false);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLoadMore);
        loadMoreListener.setLoadAllData(!showLoadMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefault() {
        srlNew.setRefreshing(false);
        rcvNew.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
