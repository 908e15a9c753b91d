/*
 * Shows search results as two tabbed pages, a video page and a user page, built from the album
 * list, video list and keyword passed in through the fragment arguments. newInstance packs these
 * values into a Bundle, createInit reads them back into fields, and initView hands them to the two
 * child fragments. The fields must therefore be filled before initView runs.
 */
package com.tordezo.weef.ui.search.result;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.ui.search.result.user.SearchUserFragment;
import com.tordezo.weef.ui.search.result.video.SearchVideoFragment;
import com.tordezo.weef.view.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
    /**
     * String resource ids for the tab titles, in the order the pages are added: video first, then
     * user.
     */
    private int[] titles = {R.string.search_video, R.string.search_user};
    ArrayList<VideoBean> albumList;
    ArrayList<VideoBean> videoList;
    @BindView(R.id.tl_searchResult)
    TabLayout tlSearchResult;
    @BindView(R.id.vp_searchResult)
    NoSlideViewPager vpSearchResult;
    String keyWord;
    private CommonFragmentAdapter commonFragmentAdapter;
    private List<Fragment> fragmentList;
    boolean isShowAllTopicButton;

    public static SearchResultFragment newInstance(ArrayList<VideoBean> albumList, ArrayList<VideoBean> videoList, String keyWord, boolean isShowAllTopicButton) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("album", albumList);
        args.putParcelableArrayList("video", videoList);
        args.putString("keyWord", keyWord);
        args.putBoolean("isShowAllTopicButton", isShowAllTopicButton);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createInit() {
        // With no arguments the fields keep their defaults: null for the lists and keyword, false
        // for the flag.
        if (getArguments() != null) {
            albumList = getArguments().getParcelableArrayList("album");
            videoList = getArguments().getParcelableArrayList("video");
            keyWord = getArguments().getString("keyWord");
            isShowAllTopicButton = getArguments().getBoolean("isShowAllTopicButton");
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();
        // The user page gets the keyword and a fixed true flag; only the video page gets the lists
        // and the topic-button flag.
        SearchVideoFragment searchVideoFragment = SearchVideoFragment.newInstance(albumList, keyWord, videoList, isShowAllTopicButton);
        SearchUserFragment searchUserFragment = SearchUserFragment.newInstance(keyWord, true);
        fragmentList.add(searchVideoFragment);
        fragmentList.add(searchUserFragment);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpSearchResult.setAdapter(commonFragmentAdapter);
        tlSearchResult.setupWithViewPager(vpSearchResult);
        // setupWithViewPager creates the tabs, so titles can only be set after it runs. The loop
        // reads titles[i] for each page the adapter reports, and titles holds two entries.
        for (int i = 0; i < commonFragmentAdapter.getCount(); i++) {
            tlSearchResult.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
