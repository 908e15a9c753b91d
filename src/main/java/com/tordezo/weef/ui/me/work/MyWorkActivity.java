/*
 * Shows the user's works in a pull-to-refresh list and wires swipe refresh, scroll-driven paging,
 * swipe-to-delete and row clicks to MyWorkPresenter, which owns the data. The adapter is built
 * around the presenter so both read the same list, and initData then asks for the first page. The
 * presenter answers through notifyAdapter, which ends the refresh spinner and any pending page
 * load and tells the scroll listener whether more pages may follow. A click while a row is swiped
 * open only closes that row; otherwise it logs an analytics event and opens the work's detail
 * screen.
 */
package com.tordezo.weef.ui.me.work;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.view.ClearEditText;
import com.tordezo.weef.view.FixSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class MyWorkActivity extends BaseActivity<IMyWorkView, MyWorkPresenter> implements IMyWorkView {
    @BindView(R.id.cet_work)
    ClearEditText cetWork;
    @BindView(R.id.rcv_work)
    RecyclerView rcvWork;
    @BindView(R.id.srl_work)
    FixSwipeRefreshLayout srlWork;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    private MyWorkAdapter adapter;
    private LoadMoreListener loadMoreListener;

    private SwipeItemTouchListener swipeItemTouchListener;

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its Context and later casts it to AppCompatActivity
        // to show the delete dialog.
        presenter = new MyWorkPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.my_work), 0, "");

        // 刷新
        srlWork.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlWork.setOnRefreshListener(() -> {
            presenter.refresh();
        });
        srlWork.setRecyclerView(rcvWork);

        // 加载更多
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvWork.setLayoutManager(linearLayoutManager);
        // The presenter must already exist here, because the adapter constructor reads
        // presenter.list.
        adapter = new MyWorkAdapter(this, presenter);
        rcvWork.setAdapter(adapter);
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> {
            presenter.loadMore();
        });
        rcvWork.addOnScrollListener(loadMoreListener);

        // 侧滑删除
        swipeItemTouchListener = new SwipeItemTouchListener(this);
        rcvWork.addOnItemTouchListener(swipeItemTouchListener);
        // The same listener both intercepts row touches and is checked by the adapter's delete
        // label, so a delete tap counts only while a row is open.
        adapter.setListener(swipeItemTouchListener);

        // 点击作品
        adapter.setItemClickListener(position -> {
            // A tap on an open row only closes it, so closing a swiped row never opens a detail
            // screen by mistake.
            if (swipeItemTouchListener.isOpen()) {
                swipeItemTouchListener.close();
            } else {
                Map<String, String> map = new ArrayMap<>();
                map.put("source", "我的配音页");
                MobclickAgent.onEvent(this, "into_workPage", map);
                presenter.gotoDetail(position);
            }
        });
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_my_work;
    }

    @Override
    public void initData() {
        // Requests the first page; rows appear later, when the presenter calls notifyAdapter from
        // its success callback.
        presenter.refresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Launches this screen with an explicit intent and no extras.
     */
    public static void startMyWorkActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyWorkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void notifyAdapter(boolean isShowLoadMore) {
        // Runs after each successful load or delete. It clears both loading states so that another
        // pull or scroll can start a new request.
        srlWork.setRefreshing(false);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(isShowLoadMore);
        if (isShowLoadMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            // When no load-more footer is shown, the scroll listener is marked as having all data,
            // so it does not keep asking for pages.
            loadMoreListener.setLoadAllData(true);
        }
        // Redraws the whole list, because a refresh replaces every row and a delete can remove any
        // row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        // Swaps the list for the empty-state placeholder and fills in its image and text.
        rcvWork.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_work_tip));
        tvDefault.setText(getResources().getString(R.string.default_work_me));
    }
}
