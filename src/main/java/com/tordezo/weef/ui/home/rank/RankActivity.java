package com.tordezo.weef.ui.home.rank;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.event.RankMessageEvent;
import com.tordezo.weef.ui.home.rank.hot.HotSuperRankFragment;
import com.tordezo.weef.ui.home.rank.study.StudyRankFragment;
import com.tordezo.weef.ui.home.rule.RuleActivity;
import com.tordezo.weef.view.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Leaderboards in three tabs: popularity and expert work boards, and the check-in board. The
 * toolbar's right text opens the rank rules. The period row (all time / this month) switches both
 * work boards through RankMessageEvent; it is hidden on the check-in board, which has no period.
 */
public class RankActivity extends BaseActivity{

    List<Fragment> fragmentList ;
    CommonFragmentAdapter commonFragmentAdapter;
    @BindView(R.id.tl_rank)
    TabLayout tlRank;
    @BindView(R.id.vp_rank)
    NoSlideViewPager vpRank;
    @BindView(R.id.rg_rankPeriod)
    RadioGroup rgRankPeriod;

    /**
     * Indexed by tab position. The length and order must match fragmentList.
     */
    private String[] titles = new String[]{"人气榜", "高手榜", "学霸榜"};

    private ViewHolder holder = null;

    @Override
    public int setLayout(int initData) {
        return R.layout.activity_rank;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.home_rank), 0, "规则");
        tv_toolbarRight.setOnClickListener(v -> RuleActivity.startRuleActivity(this, RuleActivity.FLAG_RANK_RULE));

        fragmentList = new ArrayList<>();
        fragmentList.add(HotSuperRankFragment.newInstance(HotSuperRankFragment.FLAG_RANK_HOT));
        fragmentList.add(HotSuperRankFragment.newInstance(HotSuperRankFragment.FLAG_RANK_SUPER));
        fragmentList.add(StudyRankFragment.newInstance());

        commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(),fragmentList);

        vpRank.setAdapter(commonFragmentAdapter);
        // keeps both work boards (and the period their presenters hold) alive on the check-in tab
        vpRank.setOffscreenPageLimit(fragmentList.size() - 1);
        rgRankPeriod.setOnCheckedChangeListener((group, checkedId) -> EventBus.getDefault()
                .post(new RankMessageEvent(1, checkedId == R.id.rbn_rankMonth ? 2 : 1)));

        tlRank.setupWithViewPager(vpRank);

        for (int i = 0; i < commonFragmentAdapter.getCount(); i++) {

            tlRank.getTabAt(i).setCustomView(R.layout.dynamic_tab_layout);

            holder = new ViewHolder(tlRank.getTabAt(i).getCustomView());
            holder.tvTabName.setText(titles[i]);
            holder.tvTabName.setTextColor(getResources().getColor(R.color.text_grey));
        }


        tlRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);

                holder.tvTabName.setTextColor(getResources().getColor(R.color.text_black));
                rgRankPeriod.setVisibility(tab.getPosition() == 2 ? View.GONE : View.VISIBLE);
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
        holder = new ViewHolder(tlRank.getTabAt(0).getCustomView());
        holder.tvTabName.setTextColor(getResources().getColor(R.color.text_black));
        holder.tvTabName.setSelected(true);
        vpRank.setCurrentItem(0);

    }

    @Override
    public void initPresenter() {

    }

    public static void startRankActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, RankActivity.class);

        context.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Binds the title TextView inside one tab's custom view.
     */
    class  ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTabName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
