/*
 * Lists users in one of four modes chosen by the intent's flag: the caller's follows or fans, or
 * another user's follows or fans. initView reads flag and userId, then sets the title, the toolbar
 * action and the search visibility. It also wires swipe-refresh, load-more scrolling and row
 * clicks to FollowPresenter. initData then asks the presenter for data for that flag. The
 * presenter answers through notifyAdapter, which syncs the refresh spinner, the footer and the
 * load-more listener, or through showDefaultView, which swaps the list for an empty-state panel
 * styled by flag.
 */
package com.tordezo.weef.ui.me.follow;

import android.content.Context;
import android.content.Intent;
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

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class FollowActivity extends BaseActivity<IFollowView, FollowPresenter> implements IFollowView {

    @BindView(R.id.rcv_user)
    RecyclerView rcvUser;
    @BindView(R.id.cet_search)
    ClearEditText cetSearch;
    @BindView(R.id.srl_follow)
    SwipeRefreshLayout srlFollow;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;

    UserAdapter adapter;
    /**
     * Assigned only in initView. If the intent has no flag extra it stays 0, which matches no
     * mode.
     */
    int flag;
    private LoadMoreListener loadMoreListener;

    /**
     * Mode values carried in the flag extra. 1 and 2 are the caller's own lists; 3 and 4 are
     * another user's.
     */
    public static final int FLAG_FOLLOW = 1;
    public static final int FLAG_FANS = 2;
    public static final int FLAG_OTHER_FOLLOW = 3;
    public static final int FLAG_OTHER_FANS = 4;

    @Override
    public void initPresenter() {
        presenter = new FollowPresenter(this);
    }

    @Override
    public void initView() {
        final FollowActivity activity = this;

        String title = "";
        if(getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", FLAG_FOLLOW);
            if(flag==FLAG_FOLLOW) {
                title = getResources().getString(R.string.me_follow);
            }
            else if(flag==FLAG_FANS) {
                title = getResources().getString(R.string.me_fans);
            }
            else if(flag==FLAG_OTHER_FOLLOW) {
                title = getResources().getString(R.string.other_follow);
                // Only the other-user modes pass userId to the presenter and hide search.
                String userId = getIntent().getStringExtra("userId");
                presenter.setUserId(userId);
                cetSearch.setVisibility(View.GONE);
            }
            else if(flag==FLAG_OTHER_FANS) {
                title = getResources().getString(R.string.other_fans);
                String userId = getIntent().getStringExtra("userId");
                presenter.setUserId(userId);
                cetSearch.setVisibility(View.GONE);
            }
        }
        // Own lists get a right toolbar action for finding more friends and other-user lists get
        // an empty one. Flag 0 skips initToolbar.
        if(flag==FLAG_FOLLOW || flag==FLAG_FANS)
            initToolbar(title, 0, getResources().getString(R.string.more_friends));
        else if(flag==FLAG_OTHER_FOLLOW || flag==FLAG_OTHER_FANS)
            initToolbar(title, 0, "");

        // Logs which own list the tap came from, then navigates in every mode.
        tv_toolbarRight.setOnClickListener(v -> {
            if(flag==FLAG_FOLLOW) {
                Map<String, String> map = new ArrayMap<>();
                map.put("source","我的关注页");
                MobclickAgent.onEvent(activity,"into_findMoreUserPage",map);
            }
            else if(flag==FLAG_FANS) {
                Map<String, String> map = new ArrayMap<>();
                map.put("source","我的粉丝页");
                MobclickAgent.onEvent(activity,"into_findMoreUserPage",map);
            }
            presenter.gotoMoreFriends();
        });

        srlFollow.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlFollow.setOnRefreshListener(() -> {
            activity.presenter.refresh();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL
                ,false);
        rcvUser.setLayoutManager(layoutManager);
        // The adapter is handed the presenter. A row tap opens that user's home page by position.
        adapter = new UserAdapter(this, presenter);
        adapter.setItemClickListener(position -> {
                activity.presenter.toOtherHome(position);
        });
        rcvUser.setAdapter(adapter);
        // Scroll listener that triggers loadMore. notifyAdapter sets its loading and all-loaded
        // flags.
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> {
            activity.presenter.loadMore();
        });
        rcvUser.addOnScrollListener(loadMoreListener);

        // Empty-state button: in fans mode it goes home, and in follow mode it only shows a toast.
        // The other modes hide the button in showDefaultView.
        btnDefault.setOnClickListener(v -> {
            if(flag == FLAG_FANS) {
                activity.presenter.gotoHome();
            } else if(flag==FLAG_FOLLOW) {
                ToastUtil.show("更多好友");
            }
        });
    }

    @Override
    public void initData() {
        // Uses the flag set in initView; before initView runs, flag is 0.
        presenter.getData(flag);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only stops the swipe spinner, and showLoading does nothing.
        srlFollow.setRefreshing(false);
    }

    @Override
    public int setLayout(int savedInstanceState) {
        return R.layout.activity_my_follow;
    }

    /**
     * Both extras are always put. userId matters only for modes 3 and 4.
     */
    public static void startMyFollowActivity(Context context, int flag ,String userId) {
        Intent intent = new Intent();
        intent.setClass(context, FollowActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Clears the in-flight state so the next scroll can load again. When showLoadMore is
        // false, the listener is marked all-loaded and stops asking for pages.
        srlFollow.setRefreshing(false);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLoadMore);
        if (showLoadMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        // Hides the list and the search box in every mode. The button appears only for the
        // caller's own lists, and the fans and follow modes each share an image.
        rcvUser.setVisibility(View.GONE);
        cetSearch.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);

        if(flag==FLAG_FOLLOW) {
            btnDefault.setVisibility(View.VISIBLE);
            ivDefault.setBackground(getResources().getDrawable(R.drawable.default_follow_tip));
            tvDefault.setText(getResources().getString(R.string.default_me_follow));
            btnDefault.setText(getResources().getString(R.string.default_me_follow_btn));
        } else if(flag==FLAG_FANS) {
            btnDefault.setVisibility(View.VISIBLE);
            ivDefault.setBackground(getResources().getDrawable(R.drawable.default_fans_tip));
            tvDefault.setText(getResources().getString(R.string.default_me_fans));
            btnDefault.setText(getResources().getString(R.string.default_me_fans_btn));
        } else if(flag==FLAG_OTHER_FOLLOW) {
            btnDefault.setVisibility(View.GONE);
            ivDefault.setBackground(getResources().getDrawable(R.drawable.default_follow_tip));
            tvDefault.setText(getResources().getString(R.string.default_other_follow));
        } else if(flag==FLAG_OTHER_FANS) {
            btnDefault.setVisibility(View.GONE);
            ivDefault.setBackground(getResources().getDrawable(R.drawable.default_fans_tip));
            tvDefault.setText(getResources().getString(R.string.default_other_fans));
        }
    }
}
