/*
 * Wallet screen: shows the scholarship balance, a three-digit check-in countdown and a paged list
 * of scholarship records, and routes button taps to WalletPresenter. initView builds the list on
 * the presenter's own list object and adds a LoadMoreListener that calls presenter.loadMore on
 * scroll. initData then requests the home data and the first page. The presenter answers through
 * fillHomeData, notifyAdapter after each page, or showDefaultView, which swaps the list for an
 * empty-state message.
 */
package com.tordezo.weef.ui.me.wallet;

import android.content.Context;
import android.content.Intent;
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
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.bean.WalletBean;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class WalletActivity extends BaseActivity<IWalletView, WalletPresenter> implements IWalletView {

	@BindView(R.id.tv_balance)
	TextView tvBalance;
	@BindView(R.id.btn_sign)
	DrawableCenterButton btnSign;
	@BindView(R.id.tv_get)
	TextView tvGet;
	@BindView(R.id.tv_dayB)
	TextView tvDayB;
	@BindView(R.id.tv_dayS)
	TextView tvDayS;
	@BindView(R.id.tv_dayG)
	TextView tvDayG;
	@BindView(R.id.ll_day)
	LinearLayout llDay;
	@BindView(R.id.btn_invite)
	Button btnInvite;
	@BindView(R.id.btn_rank)
	Button btnRank;
	@BindView(R.id.btn_withdraw)
	Button btnWithdraw;
	@BindView(R.id.rcv_detail)
	RecyclerView rcvDetail;

	ScholarshipAdapter scholarshipAdapter;
	@BindView(R.id.iv_default)
	ImageView ivDefault;
	@BindView(R.id.tv_default)
	TextView tvDefault;
	@BindView(R.id.btn_default)
	Button btnDefault;
	@BindView(R.id.ll_default)
	LinearLayout llDefault;
	LoadMoreListener loadMoreListener;

	/**
	 * 所有View的初始化都放这里面
	 */
	@Override
	public void initView() {
		initToolbar(getResources().getString(R.string.me_wallet), 0, "");
		toolbar.setBackgroundColor(getResources().getColor(R.color.wallet_toolbar));
		ibn_toolbarLeft.setBackground(getResources().getDrawable(R.drawable.toolbar_white_back));
		tv_toolbarTitle.setTextColor(getResources().getColor(R.color.white));
		LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
		rcvDetail.setLayoutManager(manager);
		// This reads presenter.list, so initPresenter must have run first. The adapter then sees
		// every item the presenter adds to that list.
		scholarshipAdapter = new ScholarshipAdapter(this, presenter.list);
		rcvDetail.setAdapter(scholarshipAdapter);
		loadMoreListener = new LoadMoreListener(this);
		// The listener calls loadMore on scroll, and notifyAdapter resets its loading and
		// all-loaded flags after each page.
		loadMoreListener.setLoadListener(() -> presenter.loadMore());
		rcvDetail.addOnScrollListener(loadMoreListener);
	}

	/**
	 * 所有数据的初始化，View初始化完成之后被调用
	 */
	@Override
	public void initData() {
		presenter.getHomeData();
		presenter.getWalletListData();
	}

	/**
	 * 绑定 Presenter
	 */
	@Override
	public void initPresenter() {
		presenter = new WalletPresenter(this);
	}

	/**
	 * 显示加载
	 */
	@Override
	public void showLoading() {

	}

	/**
	 * 取消加载
	 */
	@Override
	public void hideLoading() {

	}


	@Override
	public int setLayout(int layoutId) {
		return R.layout.activity_wallet;
	}

	@OnClick({R.id.btn_invite, R.id.btn_rank, R.id.btn_sign, R.id.btn_withdraw, R.id.tv_get})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_invite:
				presenter.gotoInvite();
				break;
			case R.id.btn_rank:
				presenter.gotoRank();
				break;
			case R.id.btn_sign:
				Map<String, String> checkin = new ArrayMap<>();
				// Logs an analytics event with the wallet page as its source before calling the
				// presenter's gotoSign.
				checkin.put("source", "我的钱包页");
				MobclickAgent.onEvent(this, "intoSignPage",checkin);
				presenter.gotoSign();
				break;
			case R.id.btn_withdraw:
				presenter.gotoWithdraw();
				break;
			case R.id.tv_get:
				// Tapping tv_get swaps it for the day counter and shows the cash dialog; nothing
				// is sent to the presenter.
				tvGet.setVisibility(View.GONE);
				llDay.setVisibility(View.VISIBLE);
				showGetCashDialog();
				break;
		}
	}

	@Override
	public void fillHomeData(WalletBean walletBean) {
		// The balance is shown with a fixed .00 suffix, so a balance of 12 reads 12.00.
		tvBalance.setText(walletBean.getBonusBalance() + ".00");
		if (walletBean.isCheckStatus()) {
			btnSign.setVisibility(View.GONE);
		}else {
			btnSign.setVisibility(View.VISIBLE);
		}
		// With zero days left, tv_get replaces the counter, and the code still goes on to set the
		// digits to 0, 0, 0. A value of -1 skips the digit update entirely.
		if (walletBean.getLeftCheckinDay() == 0) {
			tvGet.setVisibility(View.VISIBLE);
			llDay.setVisibility(View.GONE);
		}
		if (walletBean.getLeftCheckinDay() == -1) {
			return;
		}
		// Splits the count into hundreds, tens and ones digits, padding with zeros: 7 shows 0,0,7,
		// 42 shows 0,4,2 and 365 shows 3,6,5. A count of four or more digits leaves the fields
		// unchanged.
		String days = String.valueOf(walletBean.getLeftCheckinDay());
		if (days.length() == 1) {
			tvDayB.setText("0");
			tvDayS.setText("0");
			tvDayG.setText(days);
		} else if (days.length() == 2) {
			tvDayB.setText("0");
			tvDayS.setText(days.substring(0, 1));
			tvDayG.setText(days.substring(1, 2));
		} else if (days.length() == 3) {
			tvDayB.setText(days.substring(0, 1));
			tvDayS.setText(days.substring(1, 2));
			tvDayG.setText(days.substring(2, 3));
		}
	}

	@Override
	public void notifyAdapter(boolean hasMore) {
		rcvDetail.setVisibility(View.VISIBLE);
		llDefault.setVisibility(View.GONE);
		// Clearing the loading flag lets the scroll listener request the next page. hasMore also
		// decides whether the adapter shows its load-more row and whether the listener treats all
		// data as loaded.
		loadMoreListener.setLoadingData(false);
		scholarshipAdapter.setShowLoadMore(hasMore);
		if (hasMore) {
			loadMoreListener.setLoadAllData(false);
		} else {
			loadMoreListener.setLoadAllData(true);
		}
		scholarshipAdapter.notifyDataSetChanged();
	}

	public static void startWalletActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, WalletActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void showDefaultView() {
		// Hides the list and shows the default layout with the scholarship tip image and text.
		rcvDetail.setVisibility(View.GONE);
		llDefault.setVisibility(View.VISIBLE);
		ivDefault.setVisibility(View.VISIBLE);
		ivDefault.setBackgroundResource(R.drawable.default_scholarship_tip);
		tvDefault.setVisibility(View.VISIBLE);
		tvDefault.setText(getResources().getString(R.string.default_scholarship_tip));
	}

	@Override
	public void showGetCashDialog() {
		CenterConfirmDialogFragment dialogFragment = CenterConfirmDialogFragment
				.newInstance(R.drawable.dialog_wallet_scholarship_1000,
						getResources().getString(R.string.dialog_wallet_cash_tip),
						getResources().getString(R.string.dialog_wallet_cash_tip_content),
						getResources().getString(R.string.got));
		// The confirm button only dismisses the dialog.
		dialogFragment.setSureListener(() -> {
			dialogFragment.dismiss();
		});
		dialogFragment.show(getSupportFragmentManager(), "dialog");
	}
}
