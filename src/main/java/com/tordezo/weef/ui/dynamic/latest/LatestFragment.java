/*
 * Shows a pull-to-refresh video list inside a NestedScrollView and passes user actions to
 * LatestPresenter. A swipe refresh or the scroll listener's load-more calls the presenter. The
 * presenter fills its lists and then calls notifyAllAdapter, which stops the spinner, updates the
 * load-more flags and redraws the whole list. A refresh_data event from EventBus only sets a flag,
 * and the reload runs the next time the fragment resumes or becomes visible. Playing videos in the
 * adapter's tracked rows are paused when the fragment pauses or is hidden.
 */
package com.tordezo.weef.ui.dynamic.latest;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.recyclerview.NestedLoadMoreListener;
import com.tordezo.weef.ui.dialog.ShareDialogFragment;
import com.tordezo.weef.ui.dynamic.DynamicFragment;
import com.tordezo.weef.ui.dynamic.adapter.VideoListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatestFragment extends BaseFragment<ILatestView,LatestPresenter> implements ILatestView {

    @BindView(R.id.srl_latest)
    SwipeRefreshLayout srlLatest;
    @BindView(R.id.rcv_video)
    RecyclerView rcvVideo;
    @BindView(R.id.ll_latest)
    LinearLayout llLatest;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private VideoListAdapter videoListAdapter;

    /**
     * Set by a refresh_data event and cleared right after the deferred reload in onResume or
     * setUserVisibleHint, so one event causes one reload.
     */
    private boolean refreshData = false;

    private NestedLoadMoreListener nestedLoadMoreListener;

    public LatestFragment() {
    }

    public static LatestFragment newInstance() {

        Bundle args = new Bundle();

        LatestFragment fragment = new LatestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createInit() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_latest;
    }

    @Override
    public void initPresenter() {
        // initView hands this instance to the adapter and to the refresh and load-more listeners,
        // so it must be set before initView runs.
        presenter = new LatestPresenter(getActivity());
    }

    @Override
    public void initView(View view) {
        srlLatest.setColorSchemeColors(getResources().getColor(R.color.text_green));

        srlLatest.setOnRefreshListener(() -> {
            presenter.refresh();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvVideo.setLayoutManager(layoutManager);


        videoListAdapter = new VideoListAdapter(getActivity(), presenter);
        rcvVideo.setAdapter(videoListAdapter);
        // The list does not scroll by itself; the outer NestedScrollView scrolls it, so load-more
        // has to be detected from that view's scroll changes, as set up below.
        ViewCompat.setNestedScrollingEnabled(rcvVideo, false);

        // The listener's loading and all-loaded flags are reset in notifyAllAdapter after each
        // fetch.
        nestedLoadMoreListener = new NestedLoadMoreListener(rcvVideo);
        nestedLoadMoreListener.setLoadListener(new NestedLoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }
        });

        nestedScrollView.setOnScrollChangeListener(nestedLoadMoreListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same analytics event is sent from setUserVisibleHint when the fragment becomes
        // visible.
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("page", "最新动态页");
        MobclickAgent.onEvent(getActivity(), "showDynamicPage", map);

        // Runs the reload that was deferred by onDataRefreshMessageEvent, then clears the flag.
        if (refreshData){
            requestData();
            refreshData = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops any playing video when the fragment leaves the foreground. Players that are
        // already paused are left alone.
        for (VideoListAdapter.ItemViewHolder itemViewHolder : videoListAdapter.getItemViewHolderList()){
            if (itemViewHolder.videoPlayer.isPlaying()){
                itemViewHolder.videoPlayer.pause();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            Map<String, String> map = new ArrayMap<String, String>();
            map.put("page", "最新动态页");
            MobclickAgent.onEvent(getActivity(), "showDynamicPage", map);
        }

        // The adapter is null when the visibility hint arrives before initView has run, so the
        // pause loop is skipped in that case.
        if (videoListAdapter != null && !isVisibleToUser) {
            for (VideoListAdapter.ItemViewHolder itemViewHolder : videoListAdapter.getItemViewHolderList()){
                if (itemViewHolder.videoPlayer.isPlaying()){
                    itemViewHolder.videoPlayer.pause();
                }
            }
        }

        if (isVisibleToUser) {
            if (refreshData) {
                requestData();
                refreshData = false;
            }
        }
    }

    @Override
    public void requestData() {
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy. EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread. It only marks the data as stale, so a hidden fragment does not
     * fetch until it is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event

    ) {
        Log.i("event bus concern", "onMessageEvent: ");

        if ("refresh_data".equals(event.getFlag())) {
            refreshData = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Called from the presenter's fetch onFinish, so the spinner also stops when a fetch ends
        // without data.
        srlLatest.setRefreshing(false);
    }

    @Override
    public void showFavourAnim(int position) {
        videoListAdapter.setFavourPosition(position);
    }

    @Override
    public void notifyAllAdapter(boolean isShowLoad) {

        // Makes the list visible once data has arrived.
        srlLatest.setVisibility(View.VISIBLE);
        srlLatest.setRefreshing(false);

        if (getParentFragment() instanceof DynamicFragment){
            ((DynamicFragment)getParentFragment()).hideAllFollow();
        }

        // Clears the in-progress flag so that scrolling can trigger the next loadMore.
        nestedLoadMoreListener.setLoadingData(false);

        // isShowLoad comes from the presenter's paging state. When it is false, the listener marks
        // all data as loaded, and no further load-more calls are made until a fetch sets it back
        // to true.
        videoListAdapter.setShowLoadMore(isShowLoad);
        if (isShowLoad) {
            nestedLoadMoreListener.setLoadAllData(false);
        }else{
            nestedLoadMoreListener.setLoadAllData(true);
        }
        videoListAdapter.notifyDataSetChanged();
        ((DynamicFragment)getParentFragment()).setHasData(true);
    }

    @Override
    public void showShare(int shareType, int type, long videoId, String title, String content, String coverUrl) {
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(shareType, type, videoId, title, content, coverUrl);
        shareDialogFragment.setOpenFrom(3);
        shareDialogFragment.show(getFragmentManager(), "ShareDialog");
    }
}
