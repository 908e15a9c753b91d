/*
 * Shows a paged, pull-to-refresh list of new likes or new comments, chosen by the int "flag" extra
 * that startNewFavourActivity puts on the intent. initView resolves the flag, sets the title and
 * presenter flag, then wires swipe refresh and a load-more scroll listener to the presenter;
 * initData loads the first page through refresh. The presenter answers through notifyAdapter,
 * which resets the refresh and loading state and tells the listener whether more pages exist, or
 * through showDefault for the empty state. Item clicks log an analytics event and pass the
 * position to the presenter.
 */
package com.tordezo.weef.ui.message.newfavour;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class NewFavourOrCommentActivity extends BaseActivity<INewFavourOrCommentView,NewFavourOrCommentPresenter> implements INewFavourOrCommentView {

    /**
     * Values of the "flag" extra; the same numbers are passed to presenter.setFlag.
     */
    public static final int FLAG_NEW_FAVOUR = 1;
    public static final int FLAG_NEW_COMMENT = 2;

    @BindView(R.id.rcv_new)
    RecyclerView rcvNew;
    @BindView(R.id.srl_new)
    SwipeRefreshLayout srlNew;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    NewFavourOrCommentAdapter adapter;
    LoadMoreListener loadMoreListener;

    /**
     * Stays 1 when the extra is absent or holds another value; in that case the title is empty and
     * setFlag is not called here.
     */
    int flag = 1;


    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_new_favour_or_comment;
    }

    @Override
    public void initPresenter() {
        presenter = new NewFavourOrCommentPresenter(this);
    }

    @Override
    public void initView() {
        String title = "";
        if (getIntent().hasExtra("flag")) {
            if (getIntent().getIntExtra("flag", 0) ==FLAG_NEW_FAVOUR) {
                flag = FLAG_NEW_FAVOUR;
                title = getResources().getString(R.string.msg_favour);
                presenter.setFlag(FLAG_NEW_FAVOUR);
            } else if (getIntent().getIntExtra("flag", 0) == FLAG_NEW_COMMENT) {
                flag = FLAG_NEW_COMMENT;
                title = getResources().getString(R.string.msg_comment);
                presenter.setFlag(FLAG_NEW_COMMENT);
            }
        }
        initToolbar(title,0,"");

        srlNew.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlNew.setOnRefreshListener(()->presenter.refresh());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rcvNew.setLayoutManager(linearLayoutManager);
        // The adapter is built after the flag has been resolved above, so it receives the final
        // value.
        adapter = new NewFavourOrCommentAdapter(this,presenter,flag);
        // Both branches log the same event name with a source label that depends on the flag, then
        // open the matching target for the row.
        adapter.setItemClickListener(position -> {
            if(flag == FLAG_NEW_COMMENT){
                Map<String,String> map = new ArrayMap<>();
                map.put("source","评论消息列表评论");
                MobclickAgent.onEvent(this, "into_commentPage",map);
                presenter.gotoCommentReply(position);
            }else if(flag == FLAG_NEW_FAVOUR){
                Map<String,String> map = new ArrayMap<>();
                map.put("source","赞消息列表评论");
                MobclickAgent.onEvent(this, "into_commentPage",map);
                presenter.gotoFavour(position);
            }
        });
        rcvNew.setAdapter(adapter);

        // Its load callback starts presenter.loadMore; notifyAdapter later resets its loading and
        // all-loaded state.
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(()->presenter.loadMore());
        rcvNew.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        // The first page is loaded through refresh, not getData.
        presenter.refresh();
    }

    /**
     * Callers should pass FLAG_NEW_FAVOUR or FLAG_NEW_COMMENT; any other value opens a screen with
     * an empty title.
     */
    public static void startNewFavourActivity(Context context, int flag){
        Intent intent = new Intent();
        intent.setClass(context,NewFavourOrCommentActivity.class);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Hides the empty state in case showDefault ran for an earlier response.
        llDefault.setVisibility(View.GONE);
        rcvNew.setVisibility(View.VISIBLE);
        srlNew.setRefreshing(false);
        // Clearing the loading flag lets the listener start the next loadMore; when showLoadMore
        // is false the listener is marked as having loaded all data, which stops further loads.
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLoadMore);
        if(showLoadMore){
            loadMoreListener.setLoadAllData(false);
        }else{
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefault() {
        // Stops the refresh spinner and swaps the list for the empty-state image and text.
        srlNew.setRefreshing(false);
        rcvNew.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
