/*
 * Lists the works of the user whose id arrives in the arguments, with pull-to-refresh and paging
 * as the list scrolls. newInstance stores userId. createInit reads it, and initPresenter builds
 * OthersWorkPresenter with it, so createInit must run first or the id stays 0. initView links the
 * swipe gesture to presenter.refresh, creates the adapter over the presenter's list, and links the
 * scroll listener to presenter.loadMore. Because initView reads presenter, the presenter must
 * already exist. requestData starts the first refresh. The presenter then answers through
 * notifyAdapter with rows, or through showDefault when there are none.
 */
package com.tordezo.weef.ui.others.works;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class OthersWorkFragment extends BaseFragment<IOthersWorkView, OthersWorkPresenter> implements IOthersWorkView {

    @BindView(R.id.srl_work)
    SwipeRefreshLayout srlWork;
    @BindView(R.id.rcv_work)
    RecyclerView rcvWork;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;

    /**
     * The user whose works are listed; it is 0 when the argument is absent.
     */
    long userId;

    OthersWorkAdapter adapter;

    public OthersWorkFragment() {
    }

    public static OthersWorkFragment newInstance(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        OthersWorkFragment fragment = new OthersWorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_others_work;
    }

    @Override
    public void createInit() {
        if (getArguments() != null && getArguments().containsKey("userId")) {
            userId = getArguments().getLong("userId");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new OthersWorkPresenter(getActivity(), userId);
    }

    @Override
    public void initView(View rootView) {
        srlWork.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlWork.setOnRefreshListener(() -> presenter.refresh());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvWork.setLayoutManager(layoutManager);
        adapter = new OthersWorkAdapter(getActivity(), presenter);
        rcvWork.setAdapter(adapter);
        // Before the detail screen opens, each row tap records an analytics event named
        // "into_workPage" whose source attribute marks this page.
        adapter.setItemClickListener(position -> {
            Map<String, String> map = new ArrayMap<>();
            map.put("source", "用户主页");
            MobclickAgent.onEvent(getActivity(), "into_workPage", map);
            presenter.gotoWorkDetail(position);
        });
        // The scroll listener calls presenter.loadMore near the end of the list. It is held as a
        // field so notifyAdapter can reset its flags.
        loadMoreListener = new LoadMoreListener(getActivity());
        loadMoreListener.setLoadListener(() -> presenter.loadMore());
        rcvWork.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void requestData() {
        presenter.refresh();
    }

    private LoadMoreListener loadMoreListener;

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // The list is made visible again in case an earlier empty refresh had hidden it behind the
        // placeholder.
        llDefault.setVisibility(View.GONE);
        rcvWork.setVisibility(View.VISIBLE);
        srlWork.setRefreshing(false);
        // The loading flag is cleared so the next scroll to the bottom can start another page.
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLoadMore);
        // When the presenter says there is no more to load, the listener is marked as having
        // loaded everything, so it stops calling loadMore.
        if (showLoadMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefault() {
        // The list is swapped for the placeholder image and text for another user's empty works
        // list.
        rcvWork.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_work_tip));
        tvDefault.setText(getResources().getString(R.string.default_work_other));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
