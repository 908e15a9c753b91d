/*
 * Shows a study ranking screen: a three-slot podium, a list of further entries, and a panel with
 * the signed-in user's own rank and an action button. The fragment acts as a passive view. It
 * forwards refresh, paging, clicks and navigation to StudyRankPresenter, and reads the presenter's
 * list and top3List when the presenter calls back through IStudyRankView methods such as
 * fillDataToTop3, notifyAdapter and updateMyRanking. Paging is driven by a
 * NestedBothWayLoadMoreListener on the outer NestedScrollView, not by the RecyclerView. A
 * DataRefreshMessageEvent over EventBus only marks the data stale, and the reload runs at the next
 * onResume.
 */
package com.tordezo.weef.ui.home.rank.study;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.util.DensityUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.RankBean;
import com.tordezo.weef.recyclerview.NestedBothWayLoadMoreListener;
import com.tordezo.weef.utils.SPManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyRankFragment extends BaseFragment<IStudyRankView, StudyRankPresenter> implements IStudyRankView {
    @BindView(R.id.nsv_study)
    NestedScrollView nsvStudy;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.riv_rank2)
    ImageView rivRank2;
    @BindView(R.id.tv_rank2Name)
    TextView tvRank2Name;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.riv_rank1)
    ImageView rivRank1;
    @BindView(R.id.tv_rank1Name)
    TextView tvRank1Name;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.riv_rank3)
    ImageView rivRank3;
    @BindView(R.id.tv_rank3Name)
    TextView tvRank3Name;
    @BindView(R.id.rcv_study)
    RecyclerView rcvStudy;
    @BindView(R.id.srl_study)
    SwipeRefreshLayout srlStudy;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.iv_vip2)
    ImageView ivVip2;
    @BindView(R.id.iv_vip1)
    ImageView ivVip1;
    @BindView(R.id.iv_vip3)
    ImageView ivVip3;

    /**
     * Built in initView over presenter.list, so rows change only after the presenter updates that
     * list and then calls notifyAdapter.
     */
    StudyRankAdapter adapter;
    private NestedBothWayLoadMoreListener nestedLoadMoreListener;
    LinearLayoutManager linearLayoutManager;
    /**
     * Set by an EventBus message and cleared after onResume reloads, so a reload waits until the
     * fragment is resumed.
     */
    boolean refreshData = false;
    /**
     * mPosition and scrollNow hold a scroll request from scrollPosition that could not run yet
     * because the list was not fully laid out; the layout-change listener in initView finishes it.
     */
    int mPosition = 0;
    boolean scrollNow = false;

    /**
     * Arguments are an empty Bundle; nothing here reads them.
     */
    public static StudyRankFragment newInstance() {
        Bundle args = new Bundle();
        StudyRankFragment fragment = new StudyRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initPresenter() {
        // The presenter gets the hosting activity, so the fragment must be attached when this
        // runs.
        presenter = new StudyRankPresenter(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_study_rank;
    }

    @Override
    public void initView(View view) {
        srlStudy.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Pull-to-refresh goes straight to the presenter; the spinner is stopped later in
        // notifyAdapter.
        srlStudy.setOnRefreshListener(() -> presenter.refresh());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvStudy.setLayoutManager(linearLayoutManager);
        adapter = new StudyRankAdapter(getActivity(), presenter.list);
        rcvStudy.setAdapter(adapter);
        // Row clicks pass the adapter position to the presenter unchanged.
        adapter.setItemClickListener(position -> presenter.gotoOthersHome(position));
        // Nested scrolling is turned off so the outer NestedScrollView does the scrolling, which
        // is why scroll-driven paging is hooked onto nsvStudy instead of the RecyclerView.
        ViewCompat.setNestedScrollingEnabled(rcvStudy, false);
        nestedLoadMoreListener = new NestedBothWayLoadMoreListener(rcvStudy);
        // loadMore asks for the next page, and loadLostData asks the presenter for the lostCount
        // entries the listener reports.
        nestedLoadMoreListener.setLoadListener(new NestedBothWayLoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }

            @Override
            public void loadLostData(int lostCount) {
                presenter.loadLostData(lostCount);
            }
        });
        nsvStudy.setOnScrollChangeListener(nestedLoadMoreListener);

        // Finishes a pending scroll once every item of the list has been laid out
        rcvStudy.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Log.i("www_rank", "onLayoutChange: " + linearLayoutManager.getChildCount() + "," + presenter.list.size());
                // The list counts as fully laid out when the layout manager holds one more child
                // than presenter.list has entries; only then is the computed offset applied.
                if (linearLayoutManager.getChildCount() - 1 == presenter.list.size() && scrollNow) {
                    int scrolllHeight = nestedLoadMoreListener.getCurrentScrollY();
                    // Uses the same offset rule as scrollPosition, with the stored mPosition.
                    if (mPosition <= 3) {
                        nsvStudy.smoothScrollBy(0, -scrolllHeight);
                    } else {
                        nsvStudy.smoothScrollBy(0, DensityUtils.dip2px(getActivity(), 230 + ((mPosition - 4) * 58)) - scrolllHeight);
                    }
                    // Cleared so that later layout passes do not scroll again.
                    scrollNow = false;
                }
            }

        });
    }

    @Override
    public void requestData() {
        presenter.refresh();
        presenter.getAvatar();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus throws when one subscriber registers twice, so
        // the check keeps registration single.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event) {
        Log.i("event bus concern", "onMessageEvent: ");
        String result = event.getFlag();
        if ("refresh_data".equals(result)) {
            refreshData = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration from onStart is released here, so events still arrive while the fragment is
        // stopped but not after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list and avatar once per stale mark, then clears the mark.
        if (refreshData) {
            presenter.refresh();
            presenter.getAvatar();
            refreshData = false;
        }
    }

    @Override
    public void fillDataToTop3() {
        if (presenter.top3List.size() > 0) {
            if (presenter.top3List.get(0) != null) {
                RankBean item = presenter.top3List.get(0);
                tvRank1Name.setText(item.getNickname());
                GlideUtil.set(getActivity(), item.getAvatar(), R.drawable.default_avatar, rivRank1, true, 0);
                tvDay1.setText("" + item.getCheckinDay());
                if (item.getIsVip() == 1) {
                    ivVip1.setVisibility(View.VISIBLE);
                } else {
                    ivVip1.setVisibility(View.GONE);
                }
            }
        }

        if (presenter.top3List.size() > 1) {
            if (presenter.top3List.get(1) != null) {
                RankBean item = presenter.top3List.get(1);
                tvRank2Name.setText(item.getNickname());
                GlideUtil.set(getActivity(), item.getAvatar(), R.drawable.default_avatar, rivRank2, true, 0);
                tvDay2.setText("" + item.getCheckinDay());
                if (item.getIsVip() == 1) {
                    ivVip2.setVisibility(View.VISIBLE);
                } else {
                    ivVip2.setVisibility(View.GONE);
                }
            }
        }

        if (presenter.top3List.size() > 2) {
            if (presenter.top3List.get(2) != null) {
                RankBean item = presenter.top3List.get(2);
                tvRank3Name.setText(item.getNickname());
                GlideUtil.set(getActivity(), item.getAvatar(), R.drawable.default_avatar, rivRank3, true, 0);
                tvDay3.setText("" + item.getCheckinDay());
                if (item.getIsVip() == 1) {
                    ivVip3.setVisibility(View.VISIBLE);
                } else {
                    ivVip3.setVisibility(View.GONE);
                }
            }
        }

        // The list is hidden when presenter.list is empty, whatever the podium shows.
        if (presenter.list.size() == 0) {
            rcvStudy.setVisibility(View.GONE);
        } else {
            rcvStudy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyAdapter(boolean hasMore, boolean isRespondClick, boolean mIsScrollDown, int position) {
        rcvStudy.getChildCount();
        srlStudy.setRefreshing(false);
        nestedLoadMoreListener.setLoadingData(false);
        nestedLoadMoreListener.setLoadAllLostData(isRespondClick);

        adapter.setShowLoadMore(hasMore);
        if (hasMore) {
            nestedLoadMoreListener.setLoadAllData(false);
        } else {
            nestedLoadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
        // The scroll runs after notifyDataSetChanged, so it can only complete once the new rows
        // are laid out.
        if (mIsScrollDown) {
            scrollPosition(position);
        }
    }

    @Override
    public void showDefaultView() {
        // Hides only the list; the podium and the rank panel stay as they are.
        rcvStudy.setVisibility(View.GONE);
    }

    @Override
    public void updateMyRanking(int ranking) {
        rcvStudy.setVisibility(View.VISIBLE);
        if (!SPManager.getLogin()) {
            tvContent.setText("登录后查看");
            btnAction.setText("去登录");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.gotoLogin();
                }
            });
        } else {
            if (ranking != 0) {
                String s = getResources().getString(R.string.rank_tip);
                tvContent.setText(String.format(s, ranking));
                btnAction.setText(getResources().getString(R.string.rank_tip_check));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The presenter is told how many rows are currently laid out before
                        // checkRanking runs.
                        presenter.setVisibleCount(rcvStudy.getLayoutManager().getChildCount());
                        presenter.checkRanking();
                    }
                });
            } else {
                tvContent.setText(getResources().getString(R.string.rank_out200));
                btnAction.setText(getResources().getString(R.string.rank_tip_sign));
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.gotoSignIn();
                    }
                });
            }
        }

    }

    @Override
    public void updateAvatar(String avatar) {
        if (SPManager.getLogin()) {
            GlideUtil.set(this, avatar, R.drawable.default_avatar375, rivHead, true, 0);
        }
    }

    @Override
    public void scrollPosition(int position) {
        mPosition = position;
        scrollNow = true;
        if (linearLayoutManager.getChildCount() - 1 == presenter.list.size()) {
            int scrolllHeight = nestedLoadMoreListener.getCurrentScrollY();
            if (position <= 3) {
                nsvStudy.smoothScrollBy(0, -scrolllHeight);
            } else {
                nsvStudy.smoothScrollBy(0, DensityUtils.dip2px(getActivity(), 230 + ((position - 4) * 58)) - scrolllHeight);
            }
            scrollNow = false;
        }

    }

    @Override
    public void updateScrollState() {
        nestedLoadMoreListener.setLoadingData(false);
    }

    @OnClick({R.id.riv_rank2, R.id.riv_rank1, R.id.riv_rank3, R.id.riv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_head:
                presenter.gotoMyHome();
                break;
            case R.id.riv_rank1:
                presenter.gotoRank1Home();
                break;
            case R.id.riv_rank2:
                presenter.gotoRank2Home();
                break;
            case R.id.riv_rank3:
                presenter.gotoRank3Home();
                break;
        }
    }
}
