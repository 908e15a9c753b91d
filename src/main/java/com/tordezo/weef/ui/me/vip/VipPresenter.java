/*
 * Claims VIP for an invite code through the user data model. On success it tells the VIP screen,
 * if one is attached, to reload its page, and it posts a VipMessageEvent with value 1 on the
 * default EventBus either way. initDataModel must have set iUserData before takeVip is called. The
 * begin, error and finish callbacks do nothing.
 */
package com.tordezo.weef.ui.me.vip;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.event.VipMessageEvent;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;

import org.greenrobot.eventbus.EventBus;

public class VipPresenter extends BasePresenter<IVipView> implements IVipPresenter{
	private IUserData iUserData;

	public VipPresenter(Context context) {
		super(context);
	}
	/**
	 * 初始化数据层
	 */
	@Override
	public void initDataModel() {
		iUserData = new UserModel();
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
	public void takeVip(String inviteCode) {
		iUserData.takeVip(inviteCode, new IDataCallBack<VipInfoBean>() {
			@Override
			public void onBegin() {

			}

			@Override
			public void onError() {

			}

			@Override
			public void onSuccess(VipInfoBean vipInfoBean) {
				if (getView() != null) {
					getView().refreshWebView();
				}

				EventBus.getDefault().post(new VipMessageEvent(1));
			}

			@Override
			public void onFinish() {

			}
		});
	}

}
