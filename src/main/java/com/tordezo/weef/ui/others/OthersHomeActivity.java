/*
 * Shows another user's profile page: a header with avatar, sex, name, id and follow counts, a
 * follow button, and a tab pager holding a works fragment and a profile-data fragment. The user id
 * arrives as a long Intent extra. initView hands it to the presenter, and initData asks the
 * presenter to load the profile for it. The presenter answers through bindFragment,
 * updateFollowStatus, updateName and showUnFollowTip. onViewClicked forwards most taps to the
 * presenter, but it handles closing, avatar zoom and the report dialog itself. The last follow
 * status drawn is kept in followStatus so the report dialog can be given it.
 */
package com.tordezo.weef.ui.others;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.common.CommonFragmentAdapter;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.ReportDialogFragment;
import com.tordezo.weef.ui.others.info.OthersDataFragment;
import com.tordezo.weef.ui.others.works.OthersWorkFragment;
import com.tordezo.weef.utils.AnimUtil;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.view.DrawableCenterButton;
import com.tordezo.weef.view.NoSlideViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OthersHomeActivity extends BaseActivity<IOthersView, OthersPresenter> implements IOthersView {

    @BindView(R.id.ibn_toolbarLeft)
    ImageButton ibnToolbarLeft;
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.csl_follow)
    ConstraintLayout cslFollow;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.csl_fans)
    ConstraintLayout cslFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.ibn_toolbarRight)
    ImageButton ibnToolbarRight;
    @BindView(R.id.tl_others)
    TabLayout tlOthers;
    @BindView(R.id.vp_others)
    NoSlideViewPager vpOthers;
    @BindView(R.id.btn_follow)
    DrawableCenterButton btnFollow;
    @BindView(R.id.btn_msg)
    DrawableCenterButton btnMsg;
    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_big)
    ImageView ivBig;

    /**
     * This list is rebuilt on each bindFragment call, and its order is the tab order.
     */
    private List<Fragment> fragmentList;
    private CommonFragmentAdapter commonFragmentAdapter;
    private int[] titles = {R.string.me_work, R.string.me_data};
    /**
     * Profile owner's id, read from the Intent; it is 0 when the "userId" extra is missing.
     */
    long userId;
    /**
     * Screen height in pixels, passed to both avatar zoom animations.
     */
    int height;
    /**
     * Last value applied by setFollowStatus. 0, 1 and 2 each pick a button style there.
     */
    int followStatus;

    @Override
    public void initPresenter() {
        presenter = new OthersPresenter(this);

    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(this, "show_userHomepage");
        // This must be set before the presenter is used, since the presenter's navigation, chat
        // and remark calls read its own copy of the id.
        userId = getIntent().getLongExtra("userId", 0);
        presenter.setUserId(userId);
        // On one's own profile constraint1 is hidden; for any other id it is shown.
        if (userId == SPManager.getCurrentUserId()) {
            constraint1.setVisibility(View.GONE);
        } else {
            constraint1.setVisibility(View.VISIBLE);
        }
        //获取屏幕的长宽，用户放大出的动画适配
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics fills metric from the default display; only heightPixels is kept.
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        height = metric.heightPixels;
    }

    @Override
    public void initData() {
        // The id is sent as a decimal string, so 1024 becomes "1024". The screen is filled later,
        // through bindFragment, once the request succeeds.
        presenter.getOtherHomeData(String.valueOf(userId));
    }

    @Override
    public int setLayout(int id) {
        return R.layout.activity_others;
    }

    /**
     * Left empty, so nothing marks the loading in progress.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Opens a profile. The id travels under the "userId" key that initView reads back.
     */
    public static void startOthersHomeActivity(Context context, long userId) {
        Intent i = new Intent();
        i.putExtra("userId", userId);
        i.setClass(context, OthersHomeActivity.class);
        context.startActivity(i);
    }


    /**
     * One handler for every bound clickable view, dispatched by view id.
     */
    @OnClick({R.id.ibn_toolbarLeft, R.id.riv_head, R.id.csl_follow, R.id.csl_fans, R.id.ibn_toolbarRight, R.id.btn_follow, R.id.btn_msg, R.id.iv_vip, R.id.iv_big})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibn_toolbarLeft:
                finish();
                break;
            case R.id.riv_head:
                // The enlarged avatar is made visible before its enter animation runs. Tapping it
                // reaches the iv_big case, which runs the exit animation.
                ivBig.setVisibility(View.VISIBLE);
                AnimUtil.showAvatarEnterAnim(ivBig, height);
                break;
            case R.id.csl_follow:
                presenter.gotoFollow();
                break;
            case R.id.csl_fans:
                presenter.gotoFans();
                break;
            case R.id.ibn_toolbarRight:
                // The dialog gets the current followStatus and this screen's presenter, so it can
                // call back into the same presenter.
                ReportDialogFragment dialogFragment = ReportDialogFragment.newInstance(userId, followStatus);
                dialogFragment.setPresenter(presenter);

                dialogFragment.show(getSupportFragmentManager(), "ReportDialogFragment");
                break;
            case R.id.btn_follow:
                // Logs a follow event tagged with its page. The presenter then chooses between
                // following at once and asking to confirm an unfollow.
                Map<String, String> map = new ArrayMap<>();
                map.put("page", "用户主页");
                MobclickAgent.onEvent(this, "followUser", map);
                presenter.showFollowTip();
                break;
            case R.id.btn_msg:
                MobclickAgent.onEvent(this, "click_sendLetter_userHomepage");
                presenter.gotoChat();
                break;
            case R.id.iv_vip:
                presenter.gotoVip();
                break;
            case R.id.iv_big:
                AnimUtil.showAvatarExitAnim(ivBig, height);
                break;
        }
    }


    /**
     * Fills the header and builds the tabs from a loaded profile. A null bean leaves the screen
     * untouched.
     */
    @Override
    public void bindFragment(UserBean bean) {
        if (bean == null) {
            return;
        }
        //头像
        GlideUtil.set(this, bean.getAvatar(), R.drawable.default_avatar, rivHead, true, 0);
        // The same avatar is also loaded into the enlarged view, so it is ready before any tap.
        GlideUtil.set(this, bean.getAvatar(), R.drawable.default_avatar, ivBig, false, 0);
        //性别
        if (bean.getSex() == 0) {
            // Sex 0 hides the icon, 1 and 2 show their two icons, and any other value leaves the
            // icon as it was.
            ivSex.setVisibility(View.GONE);
        } else if (bean.getSex() == 1) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setBackground(getResources().getDrawable(R.drawable.common_boy));
        } else if (bean.getSex() == 2) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setBackground(getResources().getDrawable(R.drawable.common_girl));
        }
        //名字
        tvName.setText(TextUtils.isEmpty(bean.getMemoname()) ? bean.getNickname() : bean.getMemoname());
        //id
        tvId.setText("ID：" + bean.getNumId());
        //关注
        tvFollowNum.setText(String.valueOf(bean.getFolloweeNum()));
        //粉丝
        tvFansNum.setText(String.valueOf(bean.getFollowerNum()));
        //关注状态
        setFollowStatus(btnFollow, bean.getFollowStatus());
        //Fragment

        fragmentList = new ArrayList<>();

        // The works tab gets only the user id, while the data tab gets the whole bean. Works sits
        // at index 0 and data at index 1.
        OthersWorkFragment workFragment = OthersWorkFragment.newInstance(bean.getId());
        OthersDataFragment dataFragment = OthersDataFragment.newInstance(bean);
        fragmentList.add(workFragment);
        fragmentList.add(dataFragment);
        // A new adapter is made on every call and replaces the pager's previous contents.
        commonFragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpOthers.setAdapter(commonFragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist only because two fragments were added. The custom views must come after this call
        // because it rebuilds the tabs.
        tlOthers.setupWithViewPager(vpOthers);
        tlOthers.getTabAt(0).setCustomView(R.layout.tab_item_me_work);
        tlOthers.getTabAt(1).setCustomView(R.layout.tab_item_me_data);

        // isVip 1 picks the orange badge and 0 the grey one; other values keep the current
        // background.
        if (bean.getIsVip() == 1) {
            ivVip.setBackgroundResource(R.drawable.vip_orange);
        } else if (bean.getIsVip() == 0) {
            ivVip.setBackgroundResource(R.drawable.vip_grey);
        }
        // Only page selection is used: landing on the data tab at index 1 logs an analytics event.
        // Each bindFragment call adds one more listener.
        vpOthers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    MobclickAgent.onEvent(OthersHomeActivity.this, "click_userInfomation_userHomepage");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Asks in a bottom dialog before unfollowing. Confirm calls presenter.follow(), which sends
     * request type 0 because the status is nonzero. Both buttons dismiss the dialog.
     */
    @Override
    public void showUnFollowTip() {
        BottomConfirmDialogFragment fragment = BottomConfirmDialogFragment.newInstance(getResources().getString(R.string.me_not_follow_tip), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
        fragment.setSureListener(() -> {
            presenter.follow();
            fragment.dismiss();
        });
        fragment.setCancelListener(() -> {
            fragment.dismiss();
        });
        fragment.show(getSupportFragmentManager(), "ConfirmDialog");
    }

    /**
     * Called after a follow request succeeds. setFollowStatus also records the value for the
     * report dialog.
     */
    @Override
    public void updateFollowStatus(int followStatus) {
        setFollowStatus(btnFollow, followStatus);
    }

    /**
     * Shows the remark as given, replacing the remark-or-nickname choice made in bindFragment.
     */
    @Override
    public void updateName(String remarkName) {
        tvName.setText(remarkName);
    }

    /**
     * Styles the button for status 0 (green), 1 (grey, followed) or 2 (grey, mutual). The field is
     * stored first, so a status of 3 is still recorded while the button keeps its previous look.
     */
    public void setFollowStatus(Button btn, int followStatus) {
        this.followStatus = followStatus;
        if (followStatus == 0) {
            btn.setText(getResources().getString(R.string.dynamic_concern));
            btn.setTextColor(getResources().getColor(R.color.text_green));
            btn.setBackground(getResources().getDrawable(R.drawable.round_20_green_stroke_shape));
            btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.common_add), null, null, null);
        } else if (followStatus == 1) {
            btn.setText(getResources().getString(R.string.has_follow));
            btn.setTextColor(getResources().getColor(R.color.text_grey));
            btn.setBackground(getResources().getDrawable(R.drawable.round_20_grey_stroke_shape));
            btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_has), null, null, null);

        } else if (followStatus == 2) {
            btn.setText(getResources().getString(R.string.follow_each_other));
            btn.setTextColor(getResources().getColor(R.color.text_grey));
            btn.setBackground(getResources().getDrawable(R.drawable.round_20_grey_stroke_shape));
            btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_each_other), null, null, null);
        }
    }


}
