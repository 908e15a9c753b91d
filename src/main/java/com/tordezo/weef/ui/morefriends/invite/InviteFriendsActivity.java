/*
 * Shows contacts that can be invited and wires swipe-to-refresh and scroll paging to the
 * presenter. initView needs the presenter already set, because the adapter takes the presenter's
 * list, so both see the same rows. initData then asks for the first page. Pulling down calls
 * refresh and scrolling to the end calls loadMore. The presenter answers through notifyAdapter,
 * showDefaultView or changeInviteStatus, which switch between the list and the empty-state panel
 * and reset the paging listener.
 */
package com.tordezo.weef.ui.morefriends.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.DividerLine;
import com.tordezo.weef.recyclerview.LoadMoreListener;

public class InviteFriendsActivity extends BaseActivity<IInviteFriendsView, InviteFriendsPresenter> implements IInviteFriendsView {

    InviteFriendsAdapter adapter;
    LoadMoreListener loadMoreListener;

    @BindView(R.id.rcv_user)
    RecyclerView rcvUser;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.srl_friends)
    SwipeRefreshLayout srlFriends;

    @Override
    public void initPresenter() {
        presenter = new InviteFriendsPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_invite), 0, "");
        srlFriends.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlFriends.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        rcvUser.setLayoutManager(linearLayoutManager);
        // The adapter keeps the presenter's list by reference and sends invite taps back to the
        // presenter.
        adapter = new InviteFriendsAdapter(this, presenter);
        rcvUser.setAdapter(adapter);
        DividerLine dividerLine = new DividerLine(0, getResources().getColor(R.color.line_grey), 1);
        rcvUser.addItemDecoration(dividerLine);

        // Calls loadMore while scrolling; notifyAdapter resets its loading and all-loaded flags,
        // so paging either resumes or stops.
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(new LoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }
        });
        rcvUser.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_school_friends;
    }

    @Override
    public void notifyAdapter(boolean showLodeMore) {
        srlFriends.setRefreshing(false);
        rcvUser.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLodeMore);
        if (showLodeMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        srlFriends.setRefreshing(false);
        rcvUser.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeInviteStatus() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public static void startInviteFriendsActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InviteFriendsActivity.class);
        context.startActivity(intent);
    }
}
