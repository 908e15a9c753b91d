/*
 * Shows one album: a header with cover, title, rating, a collapsible description and a favourite
 * button, above a two-column grid of its videos. The topic id from the intent goes to the
 * presenter, and initData triggers the first refresh. Paging is driven by scrolling the outer
 * NestedScrollView, because scrolling is turned off on the inner list. The presenter then calls
 * fillData, notifyAdapter or showDefault, and the header buttons go through the presenter, which
 * calls back open, close or updateFavourite. Each result from the presenter resets the scroll
 * listener's loading and load-all flags, so further pages are requested only when the last page
 * was full.
 */
package com.tordezo.weef.ui.album.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.AlbumDetailBean;
import com.tordezo.weef.recyclerview.NestedLoadMoreListener;
import com.tordezo.weef.ui.filter.VideoListAdapter;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AlbumDetailActivity extends BaseActivity<IAlbumDetailView, AlbumDetailPresenter> implements IAlbumDetailView {


    @BindView(R.id.nsv_album)
    NestedScrollView nsvAlbum;
    @BindView(R.id.iv_albumCover)
    ImageView ivAlbumCover;
    @BindView(R.id.ibn_left)
    ImageButton ibnLeft;
    @BindView(R.id.ibn_share)
    ImageButton ibnShare;
    @BindView(R.id.tv_albumName)
    TextView tvAlbumName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_favorite)
    DrawableCenterButton btnFavorite;
    @BindView(R.id.iv_zoom)
    ImageView ivZoom;
    @BindView(R.id.srl_album)
    SwipeRefreshLayout srlAlbum;
    @BindView(R.id.rcv_searchVideo)
    RecyclerView rcvSearchVideo;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * Read from the "topicId" extra; it is 0 when the extra is absent.
     */
    long topicId;

    VideoListAdapter hotVideoAdapter;

    /**
     * Kept as a field so that notifyAdapter can reset its flags after each load.
     */
    private NestedLoadMoreListener nestedLoadMoreListener;

    @Override
    public void initPresenter() {
        presenter = new AlbumDetailPresenter(this);
    }

    @Override
    public void initView() {

        // The back button simply finishes the activity.
        ibnLeft.setOnClickListener(view -> finish());

        srlAlbum.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlAlbum.setOnRefreshListener(() -> presenter.refresh());

        // Must reach the presenter before initData calls refresh, because every request uses it.
        topicId = getIntent().getLongExtra("topicId", 0);
        presenter.setTopicId(topicId);

        // Two videos per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvSearchVideo.setLayoutManager(layoutManager);
        // The adapter is built with the presenter itself rather than with a list.
        hotVideoAdapter = new VideoListAdapter(this, presenter, false);
        hotVideoAdapter.setItemClickListener(position -> {
            // An analytics event tagged with this page as its source is recorded before the video
            // opens.
            Map<String, String> map = new ArrayMap<>();
            map.put("source", "专辑页");
            MobclickAgent.onEvent(this, "into_videoPage", map);
            presenter.gotoVideo(position);
        });
        rcvSearchVideo.setAdapter(hotVideoAdapter);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, so
        // the load-more listener is attached to that scroll view instead of to the RecyclerView.
        ViewCompat.setNestedScrollingEnabled(rcvSearchVideo, false);

        nestedLoadMoreListener = new NestedLoadMoreListener(rcvSearchVideo);
        nestedLoadMoreListener.setLoadListener(new NestedLoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }
        });
        // Scroll changes on the outer view are what trigger presenter.loadMore.
        nsvAlbum.setOnScrollChangeListener(nestedLoadMoreListener);


    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_album_detail;
    }

    @Override
    public void open() {
        // The analytics event is recorded only on expanding.
        MobclickAgent.onEvent(this, "click_albumIntroduction_albumPage");

        tvDesc.setVisibility(View.VISIBLE);
        // The selected state of the zoom icon mirrors whether the description is shown.
        ivZoom.setSelected(true);
    }

    @Override
    public void close() {
        tvDesc.setVisibility(View.GONE);
        ivZoom.setSelected(false);
    }

    @Override
    public void fillData(AlbumDetailBean albumBean) {
        // The cover falls back to a bundled default drawable.
        GlideUtil.set(this, albumBean.getCoverImgUrl(), R.drawable.default_cover375, ivAlbumCover, false, 0);
        tvAlbumName.setText(albumBean.getTitle());
        ratingBar.setRating(albumBean.getLevel());
        tvDesc.setText(albumBean.getSummary());
        // An isFav value of 1 means favourited, and any other value shows the unfavourited state.
        updateFavourite(albumBean.getIsFav() == 1);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Runs after each successful non-empty load and also after a failed load, so the spinner and
     * the listener's loading flag are released in both cases.
     */
    @Override
    public void notifyAdapter(boolean showLoadMore) {
        llDefault.setVisibility(View.GONE);
        tvDefault.setVisibility(View.GONE);
        ivDefault.setVisibility(View.GONE);
        rcvSearchVideo.setVisibility(View.VISIBLE);
        nestedLoadMoreListener.setLoadingData(false);
        srlAlbum.setRefreshing(false);
        hotVideoAdapter.setShowLoadMore(showLoadMore);
        // The presenter passes true only when the last page was full. For example, with a limit of
        // 20, a page of 20 leaves paging open, while a page of 7 marks all data as loaded.
        if (showLoadMore) {
            nestedLoadMoreListener.setLoadAllData(false);
        } else {
            nestedLoadMoreListener.setLoadAllData(true);
        }
        hotVideoAdapter.notifyDataSetChanged();

    }

    /**
     * Writes the "topicId" extra that initView reads back.
     */
    public static void startAlbumDetailActivity(Context context, long topicId) {
        Intent intent = new Intent();
        intent.putExtra("topicId", topicId);
        intent.setClass(context, AlbumDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both header controls share this handler, and the view id selects the action.
     */
    @OnClick({R.id.btn_favorite, R.id.iv_zoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_favorite:

                MobclickAgent.onEvent(this, "click_store_albumPage");
                // The presenter ignores this until the album details have loaded.
                presenter.favourite();
                break;
            case R.id.iv_zoom:

                presenter.zoom();
                break;
        }
    }

    @Override
    public void updateFavourite(boolean isFavourited) {
        // Both the label and the activated state follow the same flag, so they can't disagree.
        btnFavorite.setText(isFavourited ? getResources().getString(R.string.favorited) : getResources().getString(R.string.favorite));
        btnFavorite.setActivated(isFavourited);
    }

    /**
     * Unlike notifyAdapter, this doesn't stop the refresh spinner or reset the load-more listener.
     */
    @Override
    public void showDefault() {
        llDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        rcvSearchVideo.setVisibility(View.GONE);
    }
}
