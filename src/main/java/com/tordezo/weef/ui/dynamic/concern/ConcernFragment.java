/*
 * Shows the feed of followed users. It holds a swipe-to-refresh screen with a horizontal strip of
 * users over a video list. When the feed is empty it shows suggested users instead, and when the
 * user is signed out it shows a login prompt. Screen actions go to ConcernPresenter, which fills
 * its own lists and calls back through IConcernView to choose the visible panel and redraw the
 * adapters. The adapters are built with the presenter and read its lists directly. A
 * DataRefreshMessageEvent only sets a flag, and the reload runs the next time the fragment resumes
 * or becomes visible to the user.
 */
package com.tordezo.weef.ui.dynamic.concern;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.recyclerview.NestedLoadMoreListener;
import com.tordezo.weef.ui.dialog.ShareDialogFragment;
import com.tordezo.weef.ui.dynamic.DynamicFragment;
import com.tordezo.weef.ui.dynamic.adapter.UserListAdapter;
import com.tordezo.weef.ui.dynamic.adapter.VideoListAdapter;
import com.tordezo.weef.ui.me.follow.UserAdapter;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConcernFragment extends BaseFragment<IConcernView, ConcernPresenter> implements IConcernView {
    @BindView(R.id.srl_concern)
    SwipeRefreshLayout srlConcern;
    @BindView(R.id.rcv_user)
    RecyclerView rcvUser;
    @BindView(R.id.rcv_video)
    RecyclerView rcvVideo;
    @BindView(R.id.ll_concern)
    LinearLayout llConcern;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.csl_mayKnow)
    ConstraintLayout cslMayKnow;
    @BindView(R.id.rcv_mayKnow)
    RecyclerView rcvMayKnow;
    @BindView(R.id.btn_change)
    DrawableCenterButton btnChange;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;

    private UserListAdapter userListAdapter;
    private VideoListAdapter videoListAdapter;
    private UserAdapter userAdapter;
    private NestedLoadMoreListener nestedLoadMoreListener;
    /**
     * Set by the event subscriber and reset once requestData has run, so several events while the
     * page is hidden cause only one reload.
     */
    private boolean refreshData = false;

    public static ConcernFragment newInstance() {
        Bundle args = new Bundle();
        ConcernFragment fragment = new ConcernFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps the activity as its context and uses it to start the login, friends,
        // work-detail and user-home screens.
        presenter = new ConcernPresenter(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_concern;
    }

    @Override
    public void initView(View view) {
        srlConcern.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // A pull resets paging and refetches. The spinner is stopped by hideLoading or by the show
        // and notify methods when the presenter reports back.
        srlConcern.setOnRefreshListener(() -> presenter.refresh());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvUser.setLayoutManager(linearLayoutManager);
        userListAdapter = new UserListAdapter(getActivity(), presenter);
        rcvUser.setAdapter(userListAdapter);
        // The position is looked up in the presenter's recommendUsers list by gotoOthersHome.
        userListAdapter.setItemClickListener(position -> presenter.gotoOthersHome(position));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvVideo.setLayoutManager(linearLayoutManager1);
        videoListAdapter = new VideoListAdapter(getActivity(), presenter);
        rcvVideo.setAdapter(videoListAdapter);
        // The video list sits inside the NestedScrollView, so its own nested scrolling is turned
        // off and paging is driven by the outer scroll view's scroll events.
        ViewCompat.setNestedScrollingEnabled(rcvVideo, false);
        nestedLoadMoreListener = new NestedLoadMoreListener(rcvVideo);
        nestedLoadMoreListener.setLoadListener(new NestedLoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }
        });
        // The listener calls loadMore as the outer scroll view scrolls. showMayKnowUsers detaches
        // it and showVideos attaches it again, so paging only runs while videos are shown.
        nestedScrollView.setOnScrollChangeListener(nestedLoadMoreListener);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvMayKnow.setLayoutManager(linearLayoutManager2);
        rcvMayKnow.setNestedScrollingEnabled(false);
        userAdapter = new UserAdapter(getActivity(), presenter);
        // The presenter replaces the suggested users on every fetch and never pages them, so this
        // list gets no load-more mode.
        userAdapter.setLoadMoreMode(false);
        rcvMayKnow.setAdapter(userAdapter);
        userAdapter.setItemClickListener(position -> presenter.gotoOthersHome(position));
    }

    @Override
    public void createInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-view analytics event is sent both on resume and when the page becomes visible
        // in setUserVisibleHint.
        Map<String, String> map = new ArrayMap<>();
        map.put("page", "关注动态页");
        MobclickAgent.onEvent(getActivity(), "showDynamicPage", map);
        // Runs a reload requested while the fragment was away, then clears the flag so it runs
        // once.
        if (refreshData) {
            requestData();
            refreshData = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses every player the adapter has handed out, so no video keeps playing once the
        // fragment is no longer in the foreground.
        for (VideoListAdapter.ItemViewHolder item : videoListAdapter.getItemViewHolderList()) {
            if (item.videoPlayer.isPlaying()) {
                item.videoPlayer.pause();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "关注动态页");
            MobclickAgent.onEvent(getActivity(), "showDynamicPage", map);
        }
        // setUserVisibleHint can be called before initView has built the adapter, hence the null
        // check.
        if (videoListAdapter != null) {
            if (!isVisibleToUser) {
                for (VideoListAdapter.ItemViewHolder item : videoListAdapter.getItemViewHolderList()) {
                    if (item.videoPlayer.isPlaying()) {
                        item.videoPlayer.pause();
                    }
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
        // Signed-in users get a fresh first page. For signed-out users the parent fragment must be
        // a DynamicFragment; its follow-all control is hidden and the login prompt shown.
        if (SPManager.getLogin()) {
            presenter.refresh();
        }else {
            ((DynamicFragment) getParentFragment()).hideAllFollow();
            showDefaultView();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but unregistering only happens in
        // onDestroy. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event) {
        Log.i("event bus concern", "onMessageEvent: ");
        // Only these two flags mark the feed stale; all other DataRefreshMessageEvents are
        // ignored.
        if ("refresh_data".equals(event.getFlag()) || "refresh_concern".equals(event.getFlag())) {
            refreshData = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
        // Called from the presenter's onFinish after every fetch, whether it succeeded or failed.
        srlConcern.setRefreshing(false);
    }

    @Override
    public void showDefaultView() {
        // Hiding the whole refresh layout also disables pull-to-refresh until a later show or
        // notify call makes it visible again.
        srlConcern.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_login_tip));
        btnDefault.setText(getResources().getText(R.string.default_concern_btn));
        tvDefault.setText(getResources().getString(R.string.default_concern));
    }

    @Override
    public void notifyMayKnowUsers() {
        // Used after a single follow succeeds, so a suggested user's row can redraw with its new
        // follow status.
        srlConcern.setVisibility(View.VISIBLE);
        srlConcern.setRefreshing(false);
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVideos() {
        srlConcern.setVisibility(View.VISIBLE);
        srlConcern.setRefreshing(false);
        // Re-attaches the paging listener that showMayKnowUsers removed.
        nestedScrollView.setOnScrollChangeListener(nestedLoadMoreListener);
        llConcern.setVisibility(View.VISIBLE);
        cslMayKnow.setVisibility(View.GONE);
        llDefault.setVisibility(View.GONE);
    }

    @Override
    public void showMayKnowUsers() {
        // When isVisible is false, the parent is told there is no data before its follow-all
        // control is shown.
        if (!isVisible) {
            ((DynamicFragment) getParentFragment()).setHasData(false);
        }
        srlConcern.setVisibility(View.VISIBLE);
        srlConcern.setRefreshing(false);
        llConcern.setVisibility(View.GONE);
        cslMayKnow.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        ((DynamicFragment) getParentFragment()).showAllFollow();
        userAdapter.notifyDataSetChanged();
        // The cast picks NestedScrollView's own listener setter; a bare null would be ambiguous
        // with View's overload. This stops load-more while there are no videos.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
    }

    @Override
    public void showFavourAnim(int position) {
        // The position is the index of the liked video in the presenter's videos list.
        videoListAdapter.setFavourPosition(position);
    }

    @Override
    public void notifyAllAdapter(boolean showMore, boolean isRefresh) {
        srlConcern.setVisibility(View.VISIBLE);
        srlConcern.setRefreshing(false);
        if (getParentFragment() instanceof DynamicFragment) {
            ((DynamicFragment) getParentFragment()).hideAllFollow();
        }
        // Ends the load in progress so the next scroll can trigger another. A false showMore marks
        // all data as loaded, which stops further loadMore calls until a later page re-arms it.
        nestedLoadMoreListener.setLoadingData(false);
        videoListAdapter.setShowLoadMore(showMore);
        if (showMore) {
            nestedLoadMoreListener.setLoadAllData(false);
        }else {
            nestedLoadMoreListener.setLoadAllData(true);
        }
        // Only fetches from a refresh redraw the user strip. Load-more pages and like toggles pass
        // false and redraw just the video list.
        if (isRefresh) {
            userListAdapter.notifyDataSetChanged();
        }
        videoListAdapter.notifyDataSetChanged();
        ((DynamicFragment) getParentFragment()).setHasData(true);
    }

    @Override
    public void showShare(int shareType, int shareFrom, long id, String title, String description, String pic) {
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(shareType, shareFrom, id, title, description, pic);
        shareDialogFragment.setOpenFrom(1);
        shareDialogFragment.show(getFragmentManager(), "ShareDialog");
    }

    @OnClick({R.id.btn_change, R.id.btn_default, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                presenter.gotoMore();
                break;
            case R.id.ll_default:
            case R.id.btn_default:
                presenter.gotoLogin();
                break;
        }
    }

    /**
     * Entry point for callers outside this fragment. The presenter follows every listed suggestion
     * and then refreshes the feed.
     */
    public void allFollowClick() {
        presenter.allFollow();
    }
}
