/*
 * Shows one of two video ranking lists, chosen by the flag argument, in a two-column grid with
 * pull-to-refresh and scroll paging, plus a panel for the signed-in user's own rank. The fragment
 * forwards user actions to HotSuperPresenter and redraws when the presenter calls back through
 * IHotSuperView, for example with notifyAdapter after a page arrives. Reloads start from a
 * pull-down, onResume, requestData and EventBus rank events. The adapter and the scroll listener
 * share loading flags, which notifyAdapter, showDefaultView and updateScrollState reset.
 */
package com.tordezo.weef.ui.home.rank.hot;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.event.RankMessageEvent;
import com.tordezo.weef.recyclerview.BothWayLoadMoreListener;
import com.tordezo.weef.ui.home.rank.RankVideoListAdapter;
import com.tordezo.weef.utils.SPManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotSuperRankFragment extends BaseFragment<IHotSuperView, HotSuperPresenter>
        implements IHotSuperView {

    /**
     * Values passed to newInstance. Only FLAG_RANK_HOT is tested directly, so any other value gets
     * the FLAG_RANK_SUPER analytics label.
     */
    public static final int FLAG_RANK_HOT = 1;
    public static final int FLAG_RANK_SUPER = 2;
    @BindView(R.id.rcv_video)
    RecyclerView rcvVideo;
    @BindView(R.id.srl_hot)
    SwipeRefreshLayout srlHot;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_action)
    Button btnAction;
    GridLayoutManager gridLayoutManager;
    RankVideoListAdapter adapter;
    boolean refreshData = false;

    /**
     * Scroll listener that asks for the next page or for missing entries; its loading flag is
     * cleared by notifyAdapter, showDefaultView or updateScrollState.
     */
    BothWayLoadMoreListener loadMoreListener;


    /**
     * The flag is stored in the arguments bundle under "flag", which the framework keeps across
     * re-creation; initView reads it back and hands it to the presenter.
     */
    public static HotSuperRankFragment newInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        HotSuperRankFragment hotFragment = new HotSuperRankFragment();
        hotFragment.setArguments(bundle);
        return hotFragment;
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initPresenter() {
        presenter = new HotSuperPresenter(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_hot_super_rank;
    }

    @Override
    public void initView(View contentView) {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance; an absent key reads as 0.
        final int flag = getArguments().getInt("flag");
        presenter.setFlag(flag);
        srlHot.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlHot.setOnRefreshListener(() -> {
            presenter.refresh();
        });
        // Two columns per row; scrollPosition uses this same GridLayoutManager to jump to an item.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcvVideo.setLayoutManager(gridLayoutManager);
        Log.i("HotSuperRankFragment", "initView: " + gridLayoutManager.getChildCount());
        adapter = new RankVideoListAdapter(getActivity(), presenter);
        rcvVideo.setAdapter(adapter);
        // Each item tap logs an analytics event whose source label depends on the flag (the
        // popularity board for FLAG_RANK_HOT, the expert board otherwise), then the presenter
        // opens the work at that position.
        adapter.setItemClickListener(position -> {
            Map<String,String>map=new ArrayMap<>();
            if (flag==FLAG_RANK_HOT){
                map.put("source","人气排行榜");
            }else {
                map.put("source","高手排行榜");
            }
            MobclickAgent.onEvent(getActivity(),"into_workPage",map);
            presenter.gotoWork(position);
        });
        loadMoreListener = new BothWayLoadMoreListener(getActivity());
        // loadMore requests the next page; loadLostData asks the presenter to fill in data for the
        // given list position.
        loadMoreListener.setLoadListener(new BothWayLoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }

            @Override
            public void loadLostData(int position) {
                presenter.loadLostData(position);
            }
        });
        rcvVideo.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, and EventBus rejects a second register call
        // for the same subscriber, so registration is guarded; unregistering happens once, in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRankRefreshMessageEvent(RankMessageEvent event) {
        Log.i("event bus rank", "onMessageEvent: ");
        // Only events with flag 1 apply here; the event's type is set on the presenter before the
        // list is reloaded, so the reload uses the new type.
        if (1 == event.getFlag()) {
            presenter.setType(event.getType());
            presenter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event) {
        Log.i("event bus concern", "onMessageEvent: ");
        if ("refresh_data".equals(event.getFlag())) {
            refreshData = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads both the list and the avatar without the user
        // pulling to refresh.
        refreshData = true;
        presenter.refresh();
        presenter.updateAvatar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        presenter.refresh();
        presenter.updateAvatar();
    }

    @Override
    public void notifyAdapter(boolean loadMoreEnd, boolean loadAllLostData, boolean needScroll, int position) {
        int count = rcvVideo.getChildCount();
        // Stops the pull-to-refresh spinner whether this update came from a refresh or from a page
        // load.
        srlHot.setRefreshing(false);
        loadMoreListener.setLoadAllLostData(loadAllLostData);

        // A true loadMoreEnd shows the adapter's load-more footer and tells the listener that data
        // remains; false hides the footer and marks all data as loaded.
        adapter.setShowLoadMore(loadMoreEnd);
        if (loadMoreEnd) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();

        // Scrolling happens only after notifyDataSetChanged, so the target position exists in the
        // adapter.
        if (needScroll) {
            scrollPosition(position);
        }

        // Clearing the loading flag lets the scroll listener issue its next request.
        loadMoreListener.setLoadingData(false);

    }

    @Override
    public void showDefaultView() {
        srlHot.setRefreshing(false);
        adapter.setShowLoadMore(false);
        loadMoreListener.setLoadAllData(true);
        loadMoreListener.setLoadingData(false);
        updateMyRanking(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateMyRanking(int rank) {
        // Each branch replaces both the button text and its click listener, so the panel reflects
        // only the latest call. A signed-out user always gets the login prompt, whatever rank is
        // passed.
        if (SPManager.getLogin() == false) {
            tvContent.setText("登录后查看");
            btnAction.setText("去登录");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.gotoLogin();
                }
            });
        } else {
            // A nonzero rank is formatted into R.string.rank_tip (rank 37 fills its format
            // argument with 37). Rank 0 falls to the rank_out200 text with a button leading to
            // gotoDub.
            if (rank != 0) {
                String str = getResources().getString(R.string.rank_tip);
                tvContent.setText(String.format(str, rank));
                btnAction.setText(getResources().getString(R.string.rank_tip_check));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number of item views the layout manager currently holds is handed to
                        // the presenter before checkRanking runs.
                        int count = rcvVideo.getLayoutManager().getChildCount();
                        presenter.setVisibleCount(count);
                        presenter.checkRanking();
                    }
                });
            } else {
                tvContent.setText(getResources().getString(R.string.rank_out200));
                btnAction.setText(getResources().getString(R.string.rank_tip_sign));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.gotoDub();
                    }
                });
            }
        }
    }

    @Override
    public void updateAvatar(String avatar) {
        // The avatar loads only for a signed-in user; otherwise the head image keeps whatever it
        // showed before.
        if (SPManager.getLogin()) {
            GlideUtil.set(this, avatar, R.drawable.default_avatar375, rivHead, true,0);
        }
    }

    @Override
    public void scrollPosition(int position) {
        // An offset of 0 aligns the item's top edge with the top of the list.
        gridLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void updateScrollState() {
        // Lets the presenter clear the listener's loading flag without redrawing the list.
        loadMoreListener.setLoadingData(false);
    }
}
