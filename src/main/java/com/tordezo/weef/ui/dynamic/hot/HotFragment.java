/*
 * Shows the hot feed: a horizontal row of recommended users above a vertical video list, both
 * inside a pull-to-refresh NestedScrollView. Pull-to-refresh calls the presenter's refresh, and
 * scrolling the outer view calls loadMore. The presenter answers through notifyAllAdapter, which
 * stops the spinner and redraws the adapters. A refresh event from EventBus only sets a flag, and
 * the fetch waits until the page next becomes visible. Playing videos are paused when the fragment
 * pauses or is hidden.
 */
package com.tordezo.weef.ui.dynamic.hot;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.recyclerview.NestedLoadMoreListener;
import com.tordezo.weef.ui.dialog.ShareDialogFragment;
import com.tordezo.weef.ui.dynamic.adapter.UserListAdapter;
import com.tordezo.weef.ui.dynamic.adapter.VideoListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends BaseFragment<IHotView,HotPresenter> implements IHotView {

    @BindView(R.id.srl_hot)
    SwipeRefreshLayout srlHot;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rcv_user)
    RecyclerView rcvUser;
    @BindView(R.id.rcv_video)
    RecyclerView rcvVideo;

    private UserListAdapter userListAdapter;
    private VideoListAdapter videoListAdapter;

    /**
     * Attached to the outer scroll view rather than the video list; its loading and all-loaded
     * flags are reset from notifyAllAdapter after every response.
     */
    private NestedLoadMoreListener nestedLoadMoreListener;

    /**
     * Set by a refresh_data event and consumed in setUserVisibleHint, so a refresh requested while
     * the page is off screen runs once, the next time the page becomes visible.
     */
    private boolean refreshData = false;

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static HotFragment newInstance() {
        Bundle args = new Bundle();
        HotFragment fragment = new HotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_hot;
    }

    @Override
    public void initPresenter() {
        // The presenter gets the host activity as its context, which its navigation methods use to
        // start other activities.
        presenter = new HotPresenter(getActivity());
    }

    @Override
    public void createInit() {

    }

    /**
     * Both adapters receive the presenter. A tap in the user row opens that user's profile by
     * position, and the scroll listener asks the presenter for the next page.
     */
    @Override
    public void initView(View view) {
        srlHot.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlHot.setOnRefreshListener(() -> presenter.refresh());

        LinearLayoutManager userLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
        rcvUser.setLayoutManager(userLayoutManager);
        userListAdapter = new UserListAdapter(getActivity(),presenter);
        rcvUser.setAdapter(userListAdapter);
        userListAdapter.setItemClickListener(position -> presenter.gotoOthersHome(position));

        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        rcvVideo.setLayoutManager(videoLayoutManager);
        videoListAdapter = new VideoListAdapter(getActivity(), presenter);
        rcvVideo.setAdapter(videoListAdapter);
        // With nested scrolling off, the video list moves with the outer NestedScrollView, and
        // that view's scroll listener below drives loading more.
        ViewCompat.setNestedScrollingEnabled(rcvVideo, false);

        nestedLoadMoreListener = new NestedLoadMoreListener(rcvVideo);
        nestedLoadMoreListener.setLoadListener(() -> presenter.loadMore());
        nestedScrollView.setOnScrollChangeListener(nestedLoadMoreListener);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses every video still playing so that playback stops when the fragment leaves the
        // foreground.
        for(VideoListAdapter.ItemViewHolder itemViewHolder : videoListAdapter.getItemViewHolderList())
        {
            if(itemViewHolder.videoPlayer.isPlaying())
            {
                itemViewHolder.videoPlayer.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page-view event to the analytics SDK on every resume, and setUserVisibleHint
        // sends the same event when the page becomes visible.
        Map<String,String> map = new ArrayMap<>();
        map.put("page","热门动态页");
        MobclickAgent.onEvent(getActivity(), "showDynamicPage",map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            Map<String,String> map = new ArrayMap<>();
            map.put("page","热门动态页");
            MobclickAgent.onEvent(getActivity(), "showDynamicPage",map);
        }
        // The hint can arrive before initView has created the adapter, which is why the null check
        // is needed; hiding the page pauses any playing videos.
        if(videoListAdapter != null)
        {
            if(!isVisibleToUser)
            {
                for(VideoListAdapter.ItemViewHolder itemViewHolder : videoListAdapter.getItemViewHolderList())
                {
                    if(itemViewHolder.videoPlayer.isPlaying())
                    {
                        itemViewHolder.videoPlayer.pause();
                    }
                }
            }
        }
        // Runs a refresh deferred by onDataRefreshMessageEvent, then clears the flag so that it
        // runs only once.
        if(isVisibleToUser && refreshData)
        {
            requestData();
            refreshData = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts while unregistering happens only in
        // onDestroy, and EventBus throws on a second register of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent dataRefreshMessageEvent) {
        Log.i("event bus hot", "onMessageEvent: ");
        // Events with other flags are ignored, and a matching flag only marks the data as stale.
        if("refresh_data".equals(dataRefreshMessageEvent.getFlag()))
        {
            refreshData = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        presenter.refresh();
    }

    @Override
    public void showFavourAnim(int position) {
        videoListAdapter.setFavourPosition(position);
    }

    /**
     * Called by the presenter after each response. The presenter sets showLoadMore to false when a
     * page held fewer videos than its limit, and this marks all data as loaded so scrolling stops
     * asking for pages. The user row is redrawn only when refreshUsers is set, because load-more
     * leaves the users unchanged.
     */
    @Override
    public void notifyAllAdapter(boolean showLoadMore, boolean refreshUsers) {
        srlHot.setRefreshing(false);
        nestedLoadMoreListener.setLoadingData(false);
        videoListAdapter.setShowLoadMore(showLoadMore);
        if(showLoadMore)
            nestedLoadMoreListener.setLoadAllData(false);
        else
            nestedLoadMoreListener.setLoadAllData(true);

        if(refreshUsers)
        {
            userListAdapter.notifyDataSetChanged();
        }
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the share dialog with the video fields the presenter passes through, and sets its
     * setOpenFrom value to 2.
     */
    @Override
    public void showShare(int frag, int from, long videoId, String videoName, String summary, String shareImgUrl) {
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(frag,from, videoId, videoName, summary, shareImgUrl);
        shareDialogFragment.setOpenFrom(2);
        shareDialogFragment.show(getFragmentManager(),"ShareDialog");
    }
}
