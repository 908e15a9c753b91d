/*
 * The Me tab shows the logged-in user's profile, counters and VIP status, or a logged-out
 * placeholder, and turns taps into presenter navigation calls. Loading goes through requestData,
 * which asks MePresenter for user info and VIP info, while showData and showVipInfo render those
 * results into the bound views. Login state is read from SPManager.getLogin() in initView,
 * lazyLoad, onResume and showData, and each time it switches between the user header and the login
 * button. Data is requested on the first visible lazy load, on later visible resumes and on
 * swipe-to-refresh, and hideLoading ends the refresh spinner. Many taps also log Umeng analytics
 * events before navigating.
 */
package com.tordezo.weef.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.ui.dialog.LikeDialogFragment;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.utils.SPManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The generic parameters tie the base fragment to this view interface and MePresenter; the
 * presenter, isVisible, isPrepared and isFirst members used below come from the base class.
 */
public class MeFragment extends BaseFragment<IMeView, MePresenter> implements IMeView {

    /**
     * Avatar image; tapping it calls gotoAvatar, and it is reset to default_avatar375 whenever the
     * logged-out branches run.
     */
    @BindView(R.id.riv_head)
    ImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    /**
     * Unread-draft badge, shown only when showData receives a nonzero count, and hidden by
     * lazyLoad when logged out.
     */
    @BindView(R.id.tv_draftUnread)
    TextView tvDraftUnread;
    @BindView(R.id.srl_me)
    SwipeRefreshLayout srlMe;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_workNum)
    TextView tvWorkNum;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    /**
     * Like count; showLikeDialog parses this text back into an integer, so it has to hold decimal
     * digits, as showData and the logged-out resets write.
     */
    @BindView(R.id.tv_favour)
    TextView tvFavour;
    /**
     * VIP status line written by showVipInfo, or reset to the vip_free string by lazyLoad when
     * logged out.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * User header, visible only while logged in; btnLogin is always shown in the opposite state.
     */
    @BindView(R.id.constraint_user)
    ConstraintLayout constraintUser;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * Bound to btn_myCoin, whose click logs intoGoldMall and opens the shop through gotoShop.
     */
    @BindView(R.id.btn_myCoin)
    Button btnWithdrawRecord;
    @BindView(R.id.btn_wallet)
    Button btnWallet;
    @BindView(R.id.constraint_data)
    ConstraintLayout constraintData;
    @BindView(R.id.btn_task)
    Button btnTask;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.csl_work)
    ConstraintLayout cslWork;
    @BindView(R.id.csl_draft)
    ConstraintLayout cslDraft;
    @BindView(R.id.csl_collect)
    ConstraintLayout cslCollect;
    @BindView(R.id.csl_favour)
    ConstraintLayout cslFavour;
    @BindView(R.id.csl_follow)
    ConstraintLayout cslFollow;
    @BindView(R.id.csl_fans)
    ConstraintLayout cslFans;
    @BindView(R.id.csl_book)
    ConstraintLayout cslBook;
    @BindView(R.id.csl_track)
    ConstraintLayout cslTrack;
    @BindView(R.id.csl_news)
    ConstraintLayout cslNews;
    @BindView(R.id.csl_set)
    ConstraintLayout cslSet;
    @BindView(R.id.csl_about)
    ConstraintLayout cslAbout;
    @BindView(R.id.csl_help)
    ConstraintLayout cslHelp;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments back.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter is built with the hosting activity rather than with the fragment itself.
        presenter = new MePresenter(getActivity());
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void createInit() {

    }

    @Override
    public void initView(View view) {
        // Sets the initial header visibility from the stored login flag before any data has
        // arrived.
        if (SPManager.getLogin()) {
            constraintUser.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
        } else {
            constraintUser.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        }
        // Pulling to refresh refetches both user and VIP info; the spinner keeps running until
        // hideLoading is called.
        srlMe.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlMe.setOnRefreshListener(() -> {
            presenter.getUserInfo();
            presenter.getVipInfo();
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the tab is both visible and prepared; if either flag is false, nothing
        // happens.
        if (isVisible && isPrepared) {
            MobclickAgent.onEvent(getActivity(), "show_myPage");
            Log.i(getClass().getSimpleName(), "lazyLoad: ");
            if (SPManager.getLogin()) {
                requestData();
            } else {
                // Logged out: resets every profile field to the placeholder state, so values from
                // an earlier session are not left on screen.
                rivHead.setImageResource(R.drawable.default_avatar375);
                constraintUser.setVisibility(View.GONE);
                btnLogin.setVisibility(View.VISIBLE);
                ivVip.setVisibility(View.GONE);
                // The VIP icon is hidden, but its background is still reset to vip_grey, so it
                // shows the free state if onResume makes it visible again.
                ivVip.setBackgroundResource(R.drawable.vip_grey);
                tvContent.setText(getString(R.string.vip_free));
                tvContent.setTextColor(Color.parseColor("#7f4614"));
                tvFollowNum.setText("0");
                tvFansNum.setText("0");
                tvWorkNum.setText("0");
                tvFavour.setText("0");
                tvDraftUnread.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestData() {
        presenter.getUserInfo();
        presenter.getVipInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only stops the swipe-refresh spinner; showLoading leaves the view unchanged.
        srlMe.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the page view on every resume, separately from the event in lazyLoad.
        MobclickAgent.onEvent(getActivity(), "show_myPage");
        // Header visibility is re-evaluated on each resume because login state can change while
        // another screen is in front.
        if (SPManager.getLogin()) {
            constraintUser.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
        } else {
            rivHead.setImageResource(R.drawable.default_avatar375);
            constraintUser.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            tvFollowNum.setText("0");
            tvFansNum.setText("0");
            tvWorkNum.setText("0");
            tvFavour.setText("0");
        }
        // On a visible resume, the first one only clears isFirst without loading, and each later
        // one reloads if logged in; a resume while not visible does nothing here and keeps isFirst
        // unchanged.
        if (isVisible) {
            if (!isFirst) {
                if (SPManager.getLogin()) {
                    requestData();
                }
            } else {
                isFirst = false;
            }
        }
    }

    @Override
    public void showLikeDialog() {
        // Builds the dialog from the displayed name and the like count parsed from tvFavour; for
        // example, text "12" passes 12, and text that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        LikeDialogFragment.newInstance(tvName.getText().toString(), Integer.valueOf(tvFavour.getText().toString())).show(getActivity().getSupportFragmentManager(), "LikeDialog");
    }

    @Override
    public void showVipInfo(VipInfoBean vipInfo) {
        // Status -1 shows the free-tier text, 0 shows an expiry message in a distinct colour, and
        // any other value shows vip_orange with getExpireTime() followed by the 到期 suffix; the
        // icon's visibility is not touched here, since onResume and lazyLoad control it.
        if (vipInfo.getStatus() == -1) {
            ivVip.setBackgroundResource(R.drawable.vip_grey);
            tvContent.setText(getString(R.string.vip_free));
            tvContent.setTextColor(Color.parseColor("#7f4614"));
        } else if (vipInfo.getStatus() == 0) {
            tvContent.setText("您的会员已过期");
            ivVip.setBackgroundResource(R.drawable.vip_grey);
            tvContent.setTextColor(Color.parseColor("#f01a34"));
        } else {
            ivVip.setBackgroundResource(R.drawable.vip_orange);
            tvContent.setText(vipInfo.getExpireTime() + "到期");
            tvContent.setTextColor(Color.parseColor("#7f4614"));
        }
    }

    @OnClick({R.id.constraint_user, R.id.btn_withdraw, R.id.btn_myCoin, R.id.btn_wallet, R.id.riv_head, R.id.csl_vip,
            R.id.csl_work, R.id.csl_draft, R.id.csl_collect, R.id.csl_favour, R.id.csl_follow, R.id.csl_fans,
            R.id.csl_book, R.id.csl_track, R.id.csl_news, R.id.csl_set, R.id.csl_about, R.id.csl_help, R.id.btn_login,
            R.id.btn_invite, R.id.btn_task})
    public void onViewClicked(View view) {
        // Each case maps one clicked id to a single presenter call, except btn_login; several
        // first log a Umeng event, and btn_myCoin and btn_task add a parameter naming the page the
        // user came from.
        switch (view.getId()) {
            case R.id.riv_head:
                presenter.gotoAvatar();
                break;
            case R.id.constraint_user:
                presenter.gotoPersonalDetail();
                break;
            case R.id.btn_withdraw:
                MobclickAgent.onEvent(getActivity(), "click_withdrawCash");
                presenter.gotoWithdraw();
                break;
            case R.id.btn_wallet:
                MobclickAgent.onEvent(getActivity(), "click_myWallet_myPage");
                presenter.gotoWallet();
                break;
            case R.id.csl_vip:
                presenter.gotoVip();
                break;
            case R.id.csl_work:
                presenter.gotoDub();
                break;
            case R.id.csl_draft:
                MobclickAgent.onEvent(getActivity(), "click_draft_myPage");
                presenter.gotoDraft();
                break;
            case R.id.csl_collect:
                MobclickAgent.onEvent(getActivity(), "show_myCollection");
                presenter.gotoFavourite();
                break;
            case R.id.csl_favour:
                presenter.showLikeDialog();
                break;
            case R.id.csl_follow:
                MobclickAgent.onEvent(getActivity(), "show_myFollowPage");
                presenter.gotoFollow();
                break;
            case R.id.csl_fans:
                MobclickAgent.onEvent(getActivity(), "show_myFansPage");
                presenter.gotoFans();
                break;
            case R.id.csl_book:
                presenter.gotoBook();
                break;
            case R.id.csl_news:
                MobclickAgent.onEvent(getActivity(), "click_newActivity_myPage");
                presenter.gotoNews();
                break;
            case R.id.csl_set:
                MobclickAgent.onEvent(getActivity(), "click_set_myPage");
                presenter.gotoSetting();
                break;
            case R.id.csl_about:
                MobclickAgent.onEvent(getActivity(), "click_aboutUs_myPage");
                presenter.gotoAboutUs();
                break;
            case R.id.csl_help:
                presenter.gotoHelp();
                break;
            case R.id.btn_invite:
                presenter.gotoInvite();
                break;
            case R.id.btn_login:
                // Login opens LoginActivity directly instead of going through the presenter's
                // gotoLogin.
                LoginActivity.startLoginActivity(getActivity(), false);
                break;
            case R.id.btn_myCoin:
                // The attribute map tags the shop-entry event with the page that sent the user
                // there.
                Map<String, String> map = new ArrayMap<>();
                map.put("page", "我的");
                MobclickAgent.onEvent(getActivity(), "intoGoldMall", map);
                presenter.gotoShop();
                break;
            case R.id.btn_task:
                Map<String, String> name = new ArrayMap<>();
                name.put("source", "我的页");
                MobclickAgent.onEvent(getActivity(), "intoTaskPage", name);
                presenter.gotoTask();
                break;
        }
    }

    @Override
    public void showData(UserBean bean, int unreadCount) {
        // Any nonzero count, negative included, shows the badge with that number; zero hides it.
        if (unreadCount != 0) {
            tvDraftUnread.setVisibility(View.VISIBLE);
            tvDraftUnread.setText(String.valueOf(unreadCount));
        } else {
            tvDraftUnread.setVisibility(View.GONE);
        }
        // Header visibility is checked again here because the result can arrive after the login
        // state has changed.
        if (SPManager.getLogin()) {
            constraintUser.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
        } else {
            constraintUser.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        }
        tvName.setText(bean.getNickname());
        // Sex 0 clears the end drawable, 1 and 2 set the boy or girl icon at the end of the name,
        // and any other value keeps whatever drawable the name view already had.
        if (bean.getSex() == 0) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (bean.getSex() == 1) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.common_boy), null);
        } else if (bean.getSex() == 2) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.common_girl), null);
        }
        // Loads the avatar through GlideUtil, passing default_avatar375 along with the URL.
        GlideUtil.set(this, bean.getAvatar(), R.drawable.default_avatar375, rivHead, true, 0);
        // The numeric ID gets an "ID:" prefix; for example, numId 1024 is shown as "ID:1024".
        tvId.setText("ID:" + bean.getNumId());
        tvFollowNum.setText(String.valueOf(bean.getFolloweeNum()));
        tvFansNum.setText(String.valueOf(bean.getFollowerNum()));
        tvWorkNum.setText(String.valueOf(bean.getWorkNum()));
        // showLikeDialog later parses this text with Integer.valueOf, so it is written with
        // String.valueOf rather than being formatted.
        tvFavour.setText(String.valueOf(bean.getLikeCount()));
    }
}
