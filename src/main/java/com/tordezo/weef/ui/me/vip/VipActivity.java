/*
 * Hosts the VIP web page in a WebView, exposes a VipJsInterface to its scripts under the name
 * WeAppVip, and feeds share results back to the presenter. When the page asks to share, the bridge
 * records the invite code and a platform flag. The share SDK callback, or the next onResume for
 * flagged platforms, then calls presenter.takeVip with that code. A successful takeVip makes the
 * presenter call refreshWebView, which reruns the whole WebView setup.
 */
package com.tordezo.weef.ui.me.vip;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.utils.WebViewUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VipActivity extends BaseActivity<IVipView, VipPresenter> implements IVipView {
	@BindView(R.id.ibn_toolbarLeft)
	ImageButton ibnToolbarLeft;
	@BindView(R.id.tv_toolbarTitle)
	TextView tvToolbarTitle;
	@BindView(R.id.wv_vip)
	WebView wvVip;
	@BindView(R.id.ibn_toolbarRight)
	ImageButton ibnToolbarRight;
	@BindView(R.id.tv_right)
	TextView tvRight;

	VipJsInterface vipJsInterface;

	/**
	 * @return 布局文件
	 */
	@Override
	public int setLayout(int layoutId) {
		return R.layout.activity_vip;
	}

	/**
	 * 初始化View
	 */
	@Override
	public void initView() {
		initToolbar(getResources().getString(R.string.vip_my), R.drawable.vip_rule, "");
		toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		ibnToolbarRight.setOnClickListener(view -> {
			PureH5Activity.startPureH5Activity(this, "http://h5.dubbing.example/vip/rules", 1);
		});
		initWebView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes activity results on to the share SDK so it can deliver the outcome to the
		// UMShareListener set on the bridge.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	private void initWebView() {
		WebViewUtil.setCookie("https://h5.dubbing.example/vip/index");
		WebViewUtil.setDefaultSetting(wvVip);
		wvVip.loadUrl("https://h5.dubbing.example/vip/index");

		vipJsInterface = new VipJsInterface(this);
		UMShareListener umShareListener = new UMShareListener() {
			@Override
			public void onStart(SHARE_MEDIA shareMedia) {

			}

			@Override
			public void onResult(SHARE_MEDIA shareMedia) {
				ToastUtil.show("分享成功!");
				// Uses the invite code from the page's last share request, which is an empty
				// string if that request had no inviteCode key.
				presenter.takeVip(vipJsInterface.getInviteCode());
			}

			@Override
			public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
				ToastUtil.show("分享失败");
			}

			@Override
			public void onCancel(SHARE_MEDIA shareMedia) {
				ToastUtil.show("取消");
			}
		};
		vipJsInterface.setUmShareListener(umShareListener);
		wvVip.addJavascriptInterface(vipJsInterface, "WeAppVip");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (vipJsInterface != null) {
			// The bridge sets this flag for platform values 1 and 2, and it is handled when the
			// screen resumes. It is then cleared so a later resume does not call takeVip again.
			if (vipJsInterface.isWeiXin()) {
				presenter.takeVip(vipJsInterface.getInviteCode());
				ToastUtil.show("分享成功!");
				vipJsInterface.setWeiXin(false);
			}
		}
	}

	@Override
	public void initPresenter() {
		presenter = new VipPresenter(this);
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {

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
	public void refreshWebView() {
		initWebView();
	}

	public static void startVipActivity(Context context) {
		Intent intent = new Intent(context, VipActivity.class);
		context.startActivity(intent);
	}
}
