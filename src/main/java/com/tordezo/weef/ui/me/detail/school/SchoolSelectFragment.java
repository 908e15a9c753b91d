/*
 * Shows a school list grouped under letter header rows, with a side IndexBar for jumping and a
 * floating letter bar (llIndex, tvIndex) that tracks the group at the top. The schools arrive
 * through the "data" argument and are handed to SchoolSelectPresenter. The presenter sorts that
 * same list in place and calls setIndexData with the group letters. The adapter, the index
 * listener and the scroll listener all read presenter.list directly. That list must therefore be
 * set in initPresenter before initView builds the adapter. A row tap goes to
 * presenter.selectSchool, which answers through updateSchool.
 */
package com.tordezo.weef.ui.me.detail.school;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.view.IndexBar;

import java.util.ArrayList;

public class SchoolSelectFragment extends BaseFragment<ISchoolSelectView, SchoolSelectPresenter> implements ISchoolSelectView {

    @BindView(R.id.rcv_school)
    RecyclerView rcvSchool;

    @BindView(R.id.indexbar)
    IndexBar indexbar;

    @BindView(R.id.tv_toast)
    TextView tvToast;

    @BindView(R.id.tv_index)
    TextView tvIndex;

    @BindView(R.id.ll_index)
    LinearLayout llIndex;

    LinearLayoutManager linearLayoutManager;

    SchoolAdapter schoolAdapter;

    /**
     * Stores the list under "data", the key initPresenter reads back.
     */
    public static SchoolSelectFragment newInstance(ArrayList<SchoolBean> schoolBeans) {

        Bundle args = new Bundle();
        SchoolSelectFragment fragment = new SchoolSelectFragment();
        args.putParcelableArrayList("data",schoolBeans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_school_select;
    }

    @Override
    public void initPresenter() {
        presenter=new SchoolSelectPresenter(getActivity());
        // getArguments is only non-null when the fragment was built through newInstance.
        ArrayList<SchoolBean> schoolBeans=getArguments().getParcelableArrayList("data");
        presenter.setList(schoolBeans);
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initView(View view) {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        rcvSchool.setLayoutManager(linearLayoutManager);
        schoolAdapter = new SchoolAdapter(getActivity(), presenter.list);
        rcvSchool.setAdapter(schoolAdapter);

        // Positions index the sorted list, which includes the inserted header rows.
        schoolAdapter.setItemClickListener(position -> presenter.selectSchool(position));

        initIndexBar();
        // This triggers the presenter's sort, which in turn calls setIndexData.
        requestData();
    }

    @Override
    public void requestData() {
        presenter.initData();

    }

    private void initIndexBar() {

        indexbar.setSelectedIndexTextView(tvToast);
        indexbar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String word) {

                // A linear scan finds the first row whose head letter, uppercased, matches the
                // touched letter. The group's header row comes first, and offset 0 puts it at the
                // very top. Rows with an empty letter match through their "#" header.
                for (int i = 0; i < presenter.list.size(); i++) {
                    if (word.equals(presenter.list.get(i).getHeadLetter().toUpperCase()) ) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void setIndexData(String[] letters) {
        indexbar.setIndexs(letters);
        // The presenter rewrote the list in place, so only a refresh is needed.
        schoolAdapter.notifyDataSetChanged();
        initFlowIndex();
    }

    /**
     * Casts the host to SchoolActivity, so the fragment must live inside that activity.
     */
    @Override
    public void updateSchool(String name) {
        ((SchoolActivity)getActivity()).back(name);
    }

    private void initFlowIndex(){
        rcvSchool.addOnScrollListener(new IndexScrollListener());
        // The guard keeps get(0) off an empty list; the floating bar stays in its layout state
        // until there are rows.
        if (presenter.list.size() > 0) {
            tvIndex.setText(presenter.list.get(0).getHeadLetter().toUpperCase());
            llIndex.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    /**
     * Slides the floating letter bar up as the next row nears it, and updates its letter and the
     * IndexBar highlight whenever the first visible position changes.
     */
    private class IndexScrollListener extends RecyclerView.OnScrollListener {

        //悬浮部分的高度
        private int mFlowHeight;
        //当前position
        private int mCurrentPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The height is only read here, so it stays 0 until the first scroll-state change.
            mFlowHeight = llIndex.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            int fistPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // This checks the row just below the first visible one. Example: with mFlowHeight 40,
            // a next row of view type 0 whose top is 25 gives setY(-15), pushing the bar partly
            // off screen. When the test fails, the bar snaps back to 0.
            View mFirstVisiblieView = linearLayoutManager.findViewByPosition(fistPosition + 1);
            if (mFirstVisiblieView != null) {
                if (mFirstVisiblieView.getTop() <= mFlowHeight && isItem(fistPosition + 1)) {
                    llIndex.setY(mFirstVisiblieView.getTop() - mFlowHeight);
                } else {
                    llIndex.setY(0);
                }
            }
            if (mCurrentPosition != fistPosition) {//说明悬浮item改变了
                mCurrentPosition = fistPosition;
                // Uses the first visible row's head letter, whether it is a header or a school.
                String word = presenter.list.get(mCurrentPosition).getHeadLetter().toUpperCase();
                tvIndex.setText(word);
                // An unknown letter, such as an empty one, yields position 0.
                int position = presenter.getLetterPosition(word);
                indexbar.setCurrentPosition(position);
            }
        }
        /**
         * true表示是条目，false表示是头部分类
         */
        private boolean isItem(int pos) {
            // View type 0 is the case that lets onScrolled push the floating bar.
            return schoolAdapter.getItemViewType(pos) == 0;
        }
    }
}
