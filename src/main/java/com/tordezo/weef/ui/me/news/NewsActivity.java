package com.tordezo.weef.ui.me.news;

import android.content.Context;
import android.content.Intent;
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

/**
 * News list screen. The presenter loads pages, and the adapter shows the presenter's list.
 */
public class NewsActivity extends BaseActivity<INewsView, NewsPresenter> implements INewsView {

    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    NewsAdapter adapter;

    LoadMoreListener loadMoreListener;


    @Override
    public void initPresenter() {
        presenter = new NewsPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_news), 0, "");
        LinearLayoutManager manager = new LinearLayoutManager(NewsActivity.this, RecyclerView.VERTICAL, false);
        rcvNews.setLayoutManager(manager);
        // The adapter shares presenter.list rather than a copy, so pages appended by the presenter
        // appear after notifyDataSetChanged.
        adapter = new NewsAdapter(NewsActivity.this, presenter.list);
        adapter.setItemClickListener(position -> {
            presenter.gotoNewsDetail(position);
        });
        rcvNews.setAdapter(adapter);
        // Requests further pages at the end of the list. Its loading and all-loaded flags are
        // reset in notifyAdapter.
        loadMoreListener = new LoadMoreListener(NewsActivity.this);
        loadMoreListener.setLoadListener(() -> presenter.loadMore());
        rcvNews.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        // First load: loadMore moves page from 0 to 1.
        presenter.loadMore();
    }

    @Override
    public int setLayout(int i) {
        return R.layout.activity_news;
    }

    public static void startNewsActivity(Context context){
        Intent in=new Intent();
        in.setClass(context,NewsActivity.class);
        context.startActivity(in);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void notifyAdapter(boolean hasNext) {
        rcvNews.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        // Clearing the loading flag lets the next scroll to the end request another page. hasNext
        // false stops further requests.
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(hasNext);
        if(hasNext){
            loadMoreListener.setLoadAllData(false);
        }else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        rcvNews.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText("敬请期待...");
    }
}
