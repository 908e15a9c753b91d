/*
 * Shows a tabbed screen of two IncomeRankFragment pages, created with arguments 1 and 2, in a
 * NoSlideViewPager linked to a TabLayout. initView builds the fragment list and adapter, links the
 * tabs, then gives every tab a custom view whose text colour marks the selected tab. The selection
 * listener only restyles tabs whose selection changes after it is attached, so tab 0 is styled by
 * hand at the end.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.view.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

public class ScholarshipRankActivity extends BaseActivity{


    List<Fragment> fragmentList ;
    CommonFragmentAdapter commonFragmentAdapter;
    @BindView(R.id.tl_scholarship)
    TabLayout tlScholarship;
    @BindView(R.id.vp_scholarship)
    NoSlideViewPager vpScholarship;

    /**
     * String resources indexed in the same order as fragmentList, one per tab.
     */
    private int[] titles = new int[]{R.string.wallet_scholarship_month, R.string.wallet_scholarship_all};

    /**
     * Rebound to whichever tab view was last styled; each ViewHolder binds a fresh view.
     */
    private ViewHolder holder = null;

    @Override
    public int setLayout(int initData) {
        return R.layout.activity_scholarship_rank;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.wallet_scholarship_title), 0, "");

        fragmentList = new ArrayList<>();

        IncomeRankFragment incomeRankFragmentMonth = IncomeRankFragment.newInstance(1);
        IncomeRankFragment incomeRankFragmentAll = IncomeRankFragment.newInstance(2);
        fragmentList.add(incomeRankFragmentMonth);
        fragmentList.add(incomeRankFragmentAll);

        commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(),fragmentList);

        vpScholarship.setAdapter(commonFragmentAdapter);

        tlScholarship.setupWithViewPager(vpScholarship);

        // The loop bound is the adapter count, which matches the tab count, so getTabAt(i) finds a
        // tab for every index.
        for (int i = 0; i < commonFragmentAdapter.getCount(); i++) {
            tlScholarship.getTabAt(i).setText(titles[i]);
        }

        for (int i = 0; i < commonFragmentAdapter.getCount(); i++) {

            // Replaces the plain tab text with a layout that must contain tv_title for the
            // ViewHolder binding.
            tlScholarship.getTabAt(i).setCustomView(R.layout.dynamic_tab_layout);

            holder = new ViewHolder(tlScholarship.getTabAt(i).getCustomView());
            holder.tvTabName.setText(titles[i]);
            holder.tvTabName.setTextColor(getResources().getColor(R.color.text_grey));
        }


        tlScholarship.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab view is bound again on every event rather than cached.
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);

                holder.tvTabName.setTextColor(getResources().getColor(R.color.text_black));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);


                holder.tvTabName.setTextColor(getResources().getColor(R.color.text_grey));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //第一次进入时默认选中的标签
        holder = new ViewHolder(tlScholarship.getTabAt(0).getCustomView());
        holder.tvTabName.setTextColor(getResources().getColor(R.color.text_black));
        holder.tvTabName.setSelected(true);
        vpScholarship.setCurrentItem(0);

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Starts the screen with a bare explicit intent that carries no extras.
     */
    public static void startScholarshipRank(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ScholarshipRankActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Binds tv_title from a tab's custom view through ButterKnife when constructed.
     */
    class  ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTabName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
