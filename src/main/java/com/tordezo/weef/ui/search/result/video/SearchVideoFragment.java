/*
 * Shows one page of search results built from its arguments: an album list on top and a two-column
 * video grid below, both inside one nested scroll view. The fragment hands its video list to
 * SearchVideoPresenter, so the grid and the presenter's paging work on the same list. The scroll
 * listener calls loadMore, and the presenter answers through notifyAdapter, which clears the
 * loading flag and decides whether the footer and further paging stay on. Taps on either list log
 * an analytics event and then ask the presenter to open the album detail or the video. With no
 * albums and no videos, a default tip replaces the scroll view.
 */
package com.tordezo.weef.ui.search.result.video;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.NestedLoadMoreListener;
import com.tordezo.weef.ui.search.result.video.adapter.AlbumAdapter;
import com.tordezo.weef.ui.search.result.video.adapter.SearchVideoListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class SearchVideoFragment extends BaseFragment<ISearchVideoView, SearchVideoPresenter> implements ISearchVideoView {


    @BindView(R.id.nsv_search)
    NestedScrollView nsvSearch;
    @BindView(R.id.rcv_searchAlbum)
    RecyclerView rcvSearchAlbum;
    @BindView(R.id.btn_allAlbum)
    Button btnAllAlbum;
    /**
     * Divider that is hidden along with the album list when there are no albums.
     */
    @BindView(R.id.view)
    View line;
    @BindView(R.id.rcv_searchVideo)
    RecyclerView rcvSearchVideo;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;

    private AlbumAdapter albumAdapter;
    private SearchVideoListAdapter videoListAdapter;
    private ArrayList<VideoBean> albumList;
    private ArrayList<VideoBean> videoList;
    private NestedLoadMoreListener nestedLoadMoreListener;
    private String keyWord;
    /**
     * Has the final say on the all-albums button's visibility, because it is applied at the end of
     * initView.
     */
    private boolean isShowAllTopicButton;

    /**
     * Packs the results into the fragment's arguments so that it can be rebuilt from them;
     * createInit reads them back under the same four keys.
     */
    public static SearchVideoFragment newInstance(ArrayList<VideoBean> albumList, String keyWord, ArrayList<VideoBean> videoList, boolean isShowAllTopicButton) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("album", albumList);
        bundle.putString("keyWord", keyWord);
        bundle.putParcelableArrayList("video", videoList);
        bundle.putBoolean("isShowAllTopicButton", isShowAllTopicButton);
        SearchVideoFragment searchVideoFragment = new SearchVideoFragment();
        searchVideoFragment.setArguments(bundle);
        return searchVideoFragment;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void createInit() {
        // Reads back the values that newInstance stored; these lists are the ones later shown and
        // paged.
        if (getArguments() != null) {
            albumList = getArguments().getParcelableArrayList("album");
            videoList = getArguments().getParcelableArrayList("video");
            keyWord = getArguments().getString("keyWord");
            isShowAllTopicButton = getArguments().getBoolean("isShowAllTopicButton");
        }
    }

    @Override
    public void initPresenter() {
        // initView reads presenter.list and presenter.limit, so the presenter must be created
        // before initView runs.
        presenter = new SearchVideoPresenter(getActivity());
        // Shares the fragment's video list with the presenter, so pages appended by loadMore land
        // in the same list the grid displays.
        presenter.setList(videoList);
        presenter.setKeyWord(keyWord);
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvSearchAlbum.setLayoutManager(layoutManager1);
        albumAdapter = new AlbumAdapter(getActivity(), albumList);
        // With no albums, the list, its all-albums button and the divider are hidden; the button
        // may be shown again at the end of this method.
        if (albumList.size() == 0) {
            rcvSearchAlbum.setVisibility(View.GONE);
            btnAllAlbum.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

        }
        // Logs an album-entry event tagged with its source page, then opens the detail of the
        // tapped album.
        albumAdapter.setItemClickListener(position -> {
            Map<String, String> valuesMap1 = new ArrayMap<>();
            valuesMap1.put("source", "搜索结果页");
            MobclickAgent.onEvent(getActivity(), "into_AlbumPage", valuesMap1);
            presenter.queryAlbumDetail(albumList.get(position));
        });
        rcvSearchAlbum.setAdapter(albumAdapter);
        // Nested scrolling is off on both lists, so the outer NestedScrollView does the scrolling,
        // and its scroll listener is what triggers paging.
        rcvSearchAlbum.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rcvSearchVideo.setLayoutManager(gridLayoutManager);
        // Bound to the presenter's list, which is the same object as videoList after setList.
        videoListAdapter = new SearchVideoListAdapter(getActivity(), presenter.list);
        rcvSearchVideo.setAdapter(videoListAdapter);
        rcvSearchVideo.setHasFixedSize(true);
        rcvSearchVideo.setNestedScrollingEnabled(false);
        // Attached to the outer scroll view below rather than to the grid; its load callback asks
        // the presenter for the next page.
        nestedLoadMoreListener = new NestedLoadMoreListener(rcvSearchVideo);
        nestedLoadMoreListener.setLoadListener(() -> {
            presenter.loadMore();
        });
        nsvSearch.setOnScrollChangeListener(nestedLoadMoreListener);
        // Video taps log an entry event with a different source tag from album taps, then open the
        // video at that position in the presenter's list.
        videoListAdapter.setItemClickListener(position -> {
            Map<String, String> valuesMap = new ArrayMap<>();
            valuesMap.put("source", "搜索页");
            MobclickAgent.onEvent(getActivity(), "into_videoPage", valuesMap);
            presenter.gotoVideoActivity(position);
        });
        // When both lists are empty, the search tip replaces the scroll view.
        if (albumList.size() == 0 && videoList.size() == 0) {
            showDefaultView();
        }
        // a full first page means more results may follow
        if (videoList.size() == presenter.limit) {
            // With limit 20, a first page of 20 videos keeps the footer and paging on; 13 videos,
            // or none, turn them off.
            notifyAdapter(true);
        } else {
            notifyAdapter(false);
        }
        // This runs last, so it overrides the GONE that was set above for an empty album list.
        if (isShowAllTopicButton) {
            btnAllAlbum.setVisibility(View.VISIBLE);
        } else {
            btnAllAlbum.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.btn_allAlbum})
    public void onViewClicked(View view) {
        // Only the all-albums button is routed here; it opens the full album list for the same
        // keyword.
        switch (view.getId()) {
            case R.id.btn_allAlbum:
                presenter.queryAlbum(keyWord);
                break;
        }
    }

    @Override
    public void showDefaultView() {
        // Hides the whole results area, both lists included, in favour of the tip image and text.
        nsvSearch.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackgroundResource(R.drawable.defalut_search_tip);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getResources().getString(R.string.default_search_tip));

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Clears the in-flight flag first so the listener can request again; the presenter calls
        // this after both success and error.
        nestedLoadMoreListener.setLoadingData(false);
        videoListAdapter.setShowLoadMore(showLoadMore);
        // showLoadMore also tells the listener whether everything is loaded: false marks all data
        // as loaded.
        if (showLoadMore) {
            nestedLoadMoreListener.setLoadAllData(false);
        } else {
            nestedLoadMoreListener.setLoadAllData(true);
        }
        // Does a full redraw, since both the appended rows and the footer may have changed.
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_video;
    }
}
