/*
 * Screen that lists either schoolmate or recommended users, chosen by the integer "flag" extra,
 * and lets the user follow them one by one or all at once. initView hands the flag to the
 * presenter and connects pull-to-refresh, end-of-list scrolling, row clicks and the toolbar's
 * follow-all text to presenter calls, and initData then starts the first refresh. The presenter
 * answers through notifyAdapter when rows exist or showDefaultView when a refresh comes back
 * empty, and these two switch between the list and the empty-state layout.
 */
package com.tordezo.weef.ui.morefriends.school;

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
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.me.follow.UserAdapter;

public class SchoolFriendsActivity extends BaseActivity<ISchoolFriendsView, SchoolFriendsPresenter>
        implements ISchoolFriendsView {

    /**
     * Values for the "flag" extra; each picks the presenter's request, the toolbar title and the
     * empty-state message.
     */
    public static final int FLAG_SCHOOL = 1;
    public static final int FLAG_RECOMMEND = 2;

    int flag;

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

    UserAdapter adapter;
    LoadMoreListener loadMoreListener;

    @Override
    public void initPresenter() {
        presenter = new SchoolFriendsPresenter(this);
    }

    @Override
    public int setLayout(int flag) {
        return R.layout.activity_school_friends;
    }

    @Override
    public void initView() {
        // The presenter flag must be set here, before initData calls refresh, because getData
        // picks its request from it.
        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
            if (flag == FLAG_SCHOOL) {
                initToolbar(getResources().getString(R.string.more_friends_school), 0,
                        getResources().getString(R.string.msg_follow_all));
                presenter.setFlag(flag);
            } else if (flag == FLAG_RECOMMEND) {
                initToolbar(getResources().getString(R.string.more_friends_recommend), 0,
                        getResources().getString(R.string.msg_follow_all));
                presenter.setFlag(flag);
            }
        }

        // The right toolbar text acts as the follow-all button for every user currently loaded.
        tv_toolbarRight.setOnClickListener(view -> presenter.allFollow());

        srlFriends.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlFriends.setOnRefreshListener(() -> presenter.refresh());

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvUser.setLayoutManager(llm);

        // Row clicks pass the clicked position to gotoOther, where it indexes the presenter's
        // list.
        adapter = new UserAdapter(this, presenter);
        adapter.setItemClickListener(position -> presenter.gotoOther(position));
        rcvUser.setAdapter(adapter);

        // The scroll listener calls loadMore near the list end; both view callbacks below clear
        // its loading state so it can fire again.
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> presenter.loadMore());
        rcvUser.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void notifyAdapter(boolean isShowLoadMore, boolean allFollow) {
        if (allFollow) {
            tv_toolbarRight.setEnabled(false);
            tv_toolbarRight.setTextColor(getResources().getColor(R.color.text_grey_30));
        } else {
            tv_toolbarRight.setEnabled(true);
            tv_toolbarRight.setTextColor(getResources().getColor(R.color.text_green));
        }

        srlFriends.setRefreshing(false);
        rcvUser.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(isShowLoadMore);
        if (isShowLoadMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }

        adapter.notifyDataSetChanged();
    }

    public static void startSchoolFriendsActivity(Context context, int flag) {
        Intent intent = new Intent();
        intent.setClass(context, SchoolFriendsActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void showDefaultView() {
        tv_toolbarRight.setEnabled(false);
        tv_toolbarRight.setTextColor(getResources().getColor(R.color.text_grey_30));

        srlFriends.setRefreshing(false);
        loadMoreListener.setLoadingData(false);

        rcvUser.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        if (flag == FLAG_SCHOOL) {
            tvDefault.setText("暂无同校好友~");
        } else if (flag == FLAG_RECOMMEND) {
            tvDefault.setText("暂无推荐好友~");
        }
    }
}
