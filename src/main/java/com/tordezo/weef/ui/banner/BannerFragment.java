/*
 * Shows an endlessly looping, auto-advancing image carousel with a tab-strip page indicator, built
 * from banner items passed in the fragment arguments. The page list holds a copy of the last item
 * in front and a copy of the first item at the end. Page changes map those copies back to the real
 * pages, and an idle scroll snaps to the mapped page. A handler-posted runnable moves to the next
 * page every 2.5 seconds, is paused while the user drags and is cancelled when the view is
 * destroyed.
 */
package com.tordezo.weef.ui.banner;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordezo.weef.R;
import com.tordezo.weef.common.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends Fragment {

    private List<BannerInfoBean> list;
    private static final String TAG = "BannerFragment";
    private TabLayout tl_banner;
    private ViewPager vp_banner;
    /**
     * Page index in the ViewPager, not in the banner list; it starts at 1 because page 0 is the
     * copy of the last item.
     */
    private int currentPosition = 1;
    private Handler handler;
    private MyRunnable myRunnable;
    private static final long DURATION = 2500;
    private List<Fragment> fragments;

    public static BannerFragment newInstance(ArrayList<BannerInfoBean> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("BannerInfo", list);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        myRunnable = new MyRunnable();
        fragments = new ArrayList<>();
        getData();
        Log.i(TAG, "onCreate: ");
    }

    private void getData() {
        if (getArguments() != null && getArguments().containsKey("BannerInfo")) {
            list = getArguments().getParcelableArrayList("BannerInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending auto-advance so the runnable does not touch the ViewPager after the
        // view is gone.
        handler.removeCallbacks(myRunnable);
        super.onDestroyView();
    }

    private void initView(View view) {
        tl_banner = view.findViewById(R.id.tl_banner);
        vp_banner = view.findViewById(R.id.vp_banner);


    }


    private void initData() {
        // Builds the pages as [last, every item, first]; for items A, B, C this gives C, A, B, C,
        // A. An empty list makes list.get fail with IndexOutOfBoundsException.
        BannerItemFragment bannerItemFragment = BannerItemFragment.newInstance(list.get(list.size() - 1));
        fragments.add(bannerItemFragment);
        for (BannerInfoBean bean :
                list) {
            BannerItemFragment fragment = BannerItemFragment.newInstance(bean);
            fragments.add(fragment);
        }
        BannerItemFragment bannerItemFragment2 = BannerItemFragment.newInstance(list.get(0));
        fragments.add(bannerItemFragment2);
        CommonFragmentAdapter commonFragmentAdapter = null;
        if (getActivity() != null) {
            commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments);
        }
        vp_banner.setAdapter(commonFragmentAdapter);
        // Adds one indicator tab per real item, leaving out the two wrap-around copies; three
        // items give three tabs.
        for (int i = 0; i < commonFragmentAdapter.getCount() - 2; i++) {
            tl_banner.addTab(tl_banner.newTab().setCustomView(R.layout.item_banner));
        }
        vp_banner.setCurrentItem(currentPosition);
        // Tab index is page index minus one, because of the leading copy.
        setIndicator(currentPosition - 1);
        vp_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // count is the index of the last page. With A, B, C there are five pages and count
                // is 4: landing on page 0 (copy of C) maps to 3, the real C, and landing on page 4
                // (copy of A) maps to 1, the real A.
                int count = fragments.size() - 1;
                currentPosition = position;
                if (position == 0) {
                    currentPosition = count - 1;
                } else if (position == count) {
                    currentPosition = 1;
                }
                setIndicator(currentPosition - 1);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // State 1 is dragging, so auto-advance pauses. State 0 is idle, so the pager jumps
                // without animation from a copy to the mapped real page and auto-advance is posted
                // again.
                if (i == 1) {
                    handler.removeCallbacks(myRunnable);
                } else if (i == 0) {
                    vp_banner.setCurrentItem(currentPosition, false);
                    handler.postDelayed(myRunnable, DURATION);
                }
            }
        });
        start();
    }

    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Moves one page forward with animation and does not post itself again. The next post
            // comes from the idle callback once the scroll settles, which keeps the loop running.
            currentPosition++;
            vp_banner.setCurrentItem(currentPosition);
        }
    }

    private void start() {
        handler.postDelayed(myRunnable, 2500);
    }

    //选中指示器
    private void setIndicator(int currentPosition) {

        // Clears every tab's selected state, then marks only the given tab, which must be below
        // the tab count.
        for (int i = 0; i < tl_banner.getTabCount(); i++) {
            tl_banner.getTabAt(i).getCustomView().setSelected(false);
        }
        tl_banner.getTabAt(currentPosition).getCustomView().setSelected(true);
    }
}
