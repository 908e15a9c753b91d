/*
 * Shows a vertical list of albums found for a search keyword and loads more as the user scrolls.
 * The activity builds the list and its scroll listener, then passes the keyword from its start
 * intent to the presenter. It forwards item taps and load-more requests to the presenter, which
 * calls back through notifyAdapter after each page request succeeds or fails.
 */
package com.tordezo.weef.ui.album;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.search.result.video.adapter.AlbumListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AlbumActivity extends BaseActivity<IAlbumView, AlbumPresenter>
        implements IAlbumView {
    /**
     * Stays null when the start intent carries no "keyWord" extra.
     */
    private String keyWord;
    @BindView(R.id.rcv_searchAlbum)
    RecyclerView rcvSearchAlbum;
    AlbumListAdapter albumAdapter;
    LoadMoreListener loadMoreListener;

    @Override
    public int setLayout(int resId) {
        // The requested id is ignored, so this screen always uses its own layout.
        return R.layout.activity_album;
    }

    @Override
    public void initPresenter() {
        // initView reads the presenter and its list, so the presenter must exist before the views
        // are set up.
        presenter = new AlbumPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.album_list),0,"");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvSearchAlbum.setLayoutManager(linearLayoutManager);

        // The adapter receives the presenter's list object, which is the same list the presenter
        // appends each page to.
        albumAdapter = new AlbumListAdapter(this, presenter.list);
        albumAdapter.setItemClickListener((position) -> {
            // Each tap logs an analytics event with a fixed source label before the album at that
            // position is opened.
            Map<String, String> stringMap = new ArrayMap<>();
            stringMap.put("source", "搜索结果专辑列表页");
            MobclickAgent.onEvent(AlbumActivity.this, "into_AlbumPage", stringMap);

            presenter.queryAlbumDetail(position);
        });
        rcvSearchAlbum.setAdapter(albumAdapter);

        loadMoreListener = new LoadMoreListener(this);
        // Scrolling hands the next-page request to the presenter, and notifyAdapter later clears
        // the listener's loading flag.
        loadMoreListener.setLoadListener(() -> {
            presenter.loadMore();
        });
        rcvSearchAlbum.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        // Without a keyword, no request is made and the list stays empty.
        if (getIntent().hasExtra("keyWord")) {
            keyWord = getIntent().getStringExtra("keyWord");
            presenter.setKeyWord(keyWord);
            presenter.getData();
        }
    }

    public static void startAlbumActivity(Context context, String keyWord) {
        Intent starter = new Intent();
        // This key must match the one initData reads.
        starter.putExtra("keyWord", keyWord);
        starter.setClass(context, AlbumActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Clears the loading flag so the listener can request the next page again. A full page
        // shows the footer and keeps the listener asking; a short one ends paging.
        loadMoreListener.setLoadingData(false);
        loadMoreListener.setLoadAllData(!showLoadMore);
        albumAdapter.setShowLoadMore(showLoadMore);
        albumAdapter.notifyDataSetChanged();
    }
}
