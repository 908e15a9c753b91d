/*
 * Shows one income ranking list, monthly or overall, chosen by the flag given to newInstance.
 * Refresh, load-more and lost-data requests go to IncomeRankPresenter. The adapter shows the
 * presenter's own list, so the presenter fills the data and the fragment only redraws.
 * notifyAdapter ends each load, and updateMyRanking switches the tip area between checking the
 * user's place and inviting.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.recyclerview.BothWayLoadMoreListener;

public class IncomeRankFragment extends BaseFragment<IIncomeRankView, IncomeRankPresenter>
    implements IIncomeRankView {

  /**
   * Values for the flag argument, handed to the presenter's setFlag.
   */
  public static final int FLAG_MONTH_RANK = 1;
  public static final int FLAG_ALL_RANK = 2;
  @BindView(R.id.rcv_rank) RecyclerView rcvRank;
  @BindView(R.id.srl_rank) SwipeRefreshLayout srlRank;
  IncomeRankAdapter adapter;
  BothWayLoadMoreListener loadMoreListener;
  @BindView(R.id.riv_head) ImageView rivHead;
  @BindView(R.id.tv_content) TextView tvContent;
  @BindView(R.id.btn_action) Button btnAction;
  LinearLayoutManager linearLayoutManager;

  /**
   * The flag travels in the arguments so it survives fragment recreation; initView reads it, and a
   * fragment made without arguments fails there.
   */
  public static IncomeRankFragment newInstance(int flag) {
    Bundle bundle = new Bundle();
    bundle.putInt("flag", flag);
    IncomeRankFragment fragment = new IncomeRankFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int setLayout() {
    return R.layout.fragment_rank;
  }

  @Override public void initPresenter() {
    presenter = new IncomeRankPresenter(getActivity());
  }

  @Override public void initView(View view) {
    // A missing key reads as 0, which matches neither rank flag.
    int flag = getArguments().getInt("flag");
    presenter.setFlag(flag);

    srlRank.setColorSchemeColors(getResources().getColor(R.color.text_green));

    srlRank.setOnRefreshListener(() -> presenter.refresh());

    linearLayoutManager = new LinearLayoutManager
        (getActivity(), LinearLayoutManager.VERTICAL, false);
    rcvRank.setLayoutManager(linearLayoutManager);
    // The adapter holds the presenter's list object itself, so after the presenter changes it a
    // redraw is enough.
    adapter = new IncomeRankAdapter(getActivity(), presenter.list);

    rcvRank.setAdapter(adapter);

    loadMoreListener = new BothWayLoadMoreListener(getActivity());

    // The scroll listener reports load-more and lost-data requests here; the presenter answers
    // through notifyAdapter or updateScrollState.
    loadMoreListener.setLoadListener(new BothWayLoadMoreListener.LoadListener() {
      @Override public void loadMore() {
        presenter.loadMore();
      }

      @Override public void loadLostData(int position) {
        presenter.loadLostData(position);
      }
    });

    rcvRank.addOnScrollListener(loadMoreListener);
  }

  @Override public void createInit() {

  }

  @Override public void requestData() {
    presenter.refresh();
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showDefaultView() {

  }

  @Override public void notifyAdapter(boolean showLoadMore, boolean loadAllLostData,
      boolean needScroll, int need) {
    rcvRank.getChildCount();

    // Each load ends here, so the spinner and the listener's loading flag are reset first; a false
    // showLoadMore also marks all data as loaded on the listener.
    srlRank.setRefreshing(false);
    loadMoreListener.setLoadingData(false);
    loadMoreListener.setLoadAllLostData(loadAllLostData);
    adapter.setShowLoadMore(showLoadMore);
    if (showLoadMore) {
      loadMoreListener.setLoadAllData(false);
    } else {
      loadMoreListener.setLoadAllData(true);
    }

    adapter.notifyDataSetChanged();
    // need is a list position; scrolling after notifyDataSetChanged puts that row at the top.
    if (needScroll) {
      scrollPosition(need);
    }
  }

  @Override public void updateMyRanking(int ranking) {
    // A ranking of 0 takes the other branch, which offers an invite instead of a check of the
    // user's place.
    if(ranking!=0) {
      String tip = getResources().getString(R.string.rank_tip);
      tvContent.setText(String.format(tip, ranking));
      btnAction.setText(getResources().getString(R.string.rank_tip_check));
      btnAction.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The count of rows now laid out is handed over before checkRanking runs.
          presenter.setVisibleCount(rcvRank.getLayoutManager().getChildCount());
          presenter.checkRanking();
        }
      });
    }else{
      tvContent.setText(getResources().getString(R.string.rank_out200));
      btnAction.setText(getResources().getString(R.string.wallet_rank_invite));
      btnAction.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          presenter.gotoInvite();
        }
      });
    }

  }

  @Override public void scrollPosition(int position) {
    linearLayoutManager.scrollToPositionWithOffset(position, 0);
  }

  @Override public void updateScrollState() {
    // Releases only the listener's loading flag; unlike notifyAdapter, it neither redraws nor
    // changes the load-more state.
    loadMoreListener.setLoadingData(false);
  }
}
