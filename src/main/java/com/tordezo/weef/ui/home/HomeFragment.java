/*
 * Home screen fragment that lists home sections in a RecyclerView with pull-to-refresh. It hands
 * loading to HomePresenter and redraws when the presenter calls notifyAdapter. A
 * DataRefreshMessageEvent with flag refresh_data only sets a flag; the reload happens the next
 * time the fragment resumes or becomes visible to the user. Both of those paths also log a
 * show_homePage analytics event.
 */
package com.tordezo.weef.ui.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.ui.home.adapter.HomeAdapter;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<IHomeView, HomePresenter> implements IHomeView {
    @BindView(R.id.rcv_home)
    RecyclerView rcvHome;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;
    private HomeAdapter homeAdapter;
    /**
     * Pending-reload flag, cleared after one getData call, so repeated events before the fragment
     * is shown cause only one reload.
     */
    private boolean refreshData = false;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void initPresenter() {
        // Built from the hosting activity. initView passes it into the adapter, so it must exist
        // before initView runs.
        presenter = new HomePresenter(getActivity());
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initView(View view) {
        srlHome.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Swipe refresh reloads through the presenter and marks the adapter inflated; the spinner
        // stops in notifyAdapter or hideLoading.
        srlHome.setOnRefreshListener(() -> {
            presenter.getData();
            homeAdapter.setInflated(true);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        homeAdapter = new HomeAdapter(getActivity(), presenter);
        rcvHome.setLayoutManager(linearLayoutManager);
        rcvHome.setAdapter(homeAdapter);
    }


    @Override
    public void requestData() {
        presenter.getData();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void notifyAdapter() {
        srlHome.setRefreshing(false);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        srlHome.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getActivity(), "show_homePage");
        if (refreshData) {
            presenter.getData();
            refreshData = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats on each return to the foreground, so registration is checked first.
        // Unregistering only in onDestroy keeps refresh events arriving while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * @param messageEvent 如果flag是refresh_data ，则进行界面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent messageEvent) {
        Log.i("event bus home", "onMessageEvent: ");
        if ("refresh_data".equals(messageEvent.getFlag()))
            refreshData = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            MobclickAgent.onEvent(getActivity(), "show_homePage");
        if (isVisibleToUser && refreshData) {
            presenter.getData();
            refreshData = false;
        }
    }
}
