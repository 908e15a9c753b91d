/*
 * Hosts three child fragments in a swipeable pager under a tab strip, building them only on the
 * first requestData call, and keeps a follow-all button in step with the selected page. Page
 * selection, login state from SPManager and the hasData flag decide whether that button shows.
 * Visibility hints from the parent are passed down to the child on the current page. An EventBus
 * event with the refresh_concern flag sets dubToConcern, and the next onResume then switches to
 * the first page; the fragment subscribes in onStart and unsubscribes in onDestroy.
 */
package com.tordezo.weef.ui.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.ui.dynamic.concern.ConcernFragment;
import com.tordezo.weef.ui.dynamic.hot.HotFragment;
import com.tordezo.weef.ui.dynamic.latest.LatestFragment;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.view.NoSlideViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends BaseFragment {


    @BindView(R.id.vp_concern)
    NoSlideViewPager vpConcern;
    @BindView(R.id.tl_concern)
    MagicIndicator tlConcern;
    @BindView(R.id.tv_allFollow)
    TextView tvAllFollow;
    /**
     * Tab titles in the same order as the fragments added in loadFragment; the navigator's
     * getCount uses this list's size, so the two lists must stay the same length.
     */
    private String[] strings = {"关注", "热门", "最新"};
    private List<String> mDataList = Arrays.asList(strings);
    private CommonFragmentAdapter commonFragmentAdapter;
    private List<Fragment> fragmentList;

    /**
     * Set from outside through setHasData and read only in onPageSelected, so a change does not
     * alter the button until the next page selection.
     */
    private boolean hasData = false;


    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }




    @Override
    public int setLayout() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initView(View view) {
        vpConcern.setScanScroll(true);
    }

    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static DynamicFragment newInstance() {
        Bundle bundle = new Bundle();
        DynamicFragment dynamicFragment = new DynamicFragment();
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    /**
     * Builds the pages, wires the button and indicator, and picks the starting page; requestData
     * guards it so it runs once, since a second run would create new children and add a second
     * page listener.
     */
    public void loadFragment() {
        fragmentList = new ArrayList<>();
        ConcernFragment concernFragment = ConcernFragment.newInstance();
        HotFragment hotFragment = HotFragment.newInstance();
        LatestFragment latestFragment = LatestFragment.newInstance();
        fragmentList.add(concernFragment);
        fragmentList.add(hotFragment);
        fragmentList.add(latestFragment);
        commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragmentList);
        vpConcern.setAdapter(commonFragmentAdapter);
        vpConcern.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: page 0 selected, user logged in, hasData false gives VISIBLE; any other
                // page, a logged-out user or hasData true gives GONE.
                if (position == 0) {
                    if (!hasData&&SPManager.getLogin()) {
                        tvAllFollow.setVisibility(View.VISIBLE);
                    } else {
                        tvAllFollow.setVisibility(View.GONE);
                    }
                }else {
                    tvAllFollow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvAllFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks go to the same ConcernFragment instance held at index 0 of fragmentList,
                // captured from the local variable above.
                concernFragment.allFollowClick();
            }
        });
        // Called after setAdapter because ViewPagerHelper.bind inside it attaches the indicator to
        // this pager.
        initMagicIndicator();
        // Logged-in users start on page 0 (ConcernFragment); others start on page 1 (HotFragment).
        if (SPManager.getLogin()) {
            vpConcern.setCurrentItem(0);
        } else {
            vpConcern.setCurrentItem(1);
        }
    }


    /**
     * Builds one title view per entry in mDataList plus a line indicator, then binds the indicator
     * to the pager so scrolling moves the tabs.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setLeftPadding(UIUtil.dip2px(getActivity(), 8));
        commonNavigator.setRightPadding(UIUtil.dip2px(getActivity(), 8));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab's content is 60 by 36 dp.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(UIUtil.dip2px(context, 60), UIUtil.dip2px(context, 36));

                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                // load custom layout
                View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_tab_layout, null);
                commonPagerTitleView.setContentView(customLayout, lp);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_title);
                titleText.setText(mDataList.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        // The leaving title shrinks from 24 to 16 as leavePercent goes from 0 to
                        // 1; halfway through a swipe it is 20.
                        titleText.setTextSize(24 - leavePercent * 8);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        // The entering title grows from 16 to 24 as enterPercent goes from 0 to 1,
                        // mirroring onLeave so both titles are 20 at the midpoint.
                        titleText.setTextSize(16 + enterPercent * 8);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter of getTitleView, so each tab selects its
                        // own page.
                        vpConcern.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 40 dp width set below instead of sizing
                // it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                // Different interpolators for the line's start and end make its two edges move at
                // different rates during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#39c845"));
                return indicator;
            }
        });
        tlConcern.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tlConcern, vpConcern);
    }

    /**
     * Sets visibility directly without checking hasData or login; the next onPageSelected
     * recomputes it.
     */
    public void hideAllFollow(){
        tvAllFollow.setVisibility(View.GONE);
    }

    public void showAllFollow(){
        tvAllFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Guards loadFragment so the children and listeners are created only once per fragment
     * instance.
     */
    private boolean hasInit = false;

    @Override
    public void requestData() {
        if (!hasInit) {
            loadFragment();
            hasInit = true;
        }
    }


    /**
     * fragmentList is null until loadFragment runs, so hints before then change no children.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList
                    ) {
                if (fragment != null) {
                    // When this fragment is hidden, every child is told it is hidden.
                    if (!isVisibleToUser) {
                        fragment.setUserVisibleHint(false);
                    } else {
                        // When shown, only ConcernFragment on page 0 or HotFragment on page 1 gets
                        // true; LatestFragment is never set visible here, even when page 2 is
                        // current.
                        if (fragment instanceof ConcernFragment && vpConcern.getCurrentItem() == 0) {
                            fragment.setUserVisibleHint(true);
                        } else if (fragment instanceof HotFragment && vpConcern.getCurrentItem() == 1) {
                            fragment.setUserVisibleHint(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by onDataRefreshMessageEvent and cleared in onResume, so the switch to page 0 happens
     * once per event.
     */
    boolean dubToConcern = false;

    @Override
    public void onResume() {
        super.onResume();
        if (dubToConcern) {
            dubToConcern = false;
            vpConcern.setCurrentItem(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, and EventBus throws if a subscriber is
        // registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Delivered on the main thread; it only records the flag, leaving the page change to the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event) {
        Log.i("event bus dynamic", "onMessageEvent: ");
        if ("refresh_concern".equals(event.getFlag())) {
            dubToConcern = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registration in onStart; between onStop and onDestroy the fragment still
        // receives events.
        EventBus.getDefault().unregister(this);

    }
}
