/*
 * Turns the chosen amount into a numeric code, checks that the account and name are filled, and
 * sends the request through WalletModel. When the request succeeds, it asks the view to show the
 * apply dialog.
 */
package com.tordezo.weef.ui.me.withdraw.pay;

import android.content.Context;
import android.text.TextUtils;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.IWalletData;
import com.tordezo.weef.model.impl.WalletModel;

public class PayPresenter extends BasePresenter<IPayView> implements IPayPresenter {
    /**
     * Created in initDataModel; withdraw needs it set.
     */
    IWalletData iWalletData;
    public PayPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iWalletData = new WalletModel();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void withdraw(String m, String account, String name) {
        int money;
        // Maps the amount to a code: 10 gives 1, 50 gives 2, 100 gives 3, and any other integer
        // gives 0. A string that isn't an integer throws NumberFormatException.
        money = Integer.valueOf(m) == 10 ? 1 : (Integer.valueOf(m) == 50 ? 2 : (Integer.valueOf(m) == 100 ? 3 : 0));
        // A null or empty account or name only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)){
            ToastUtil.show("支付宝账号或姓名不能为空！");
        }else {
            iWalletData.withdraw(money, account, name, new ICallBack() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onSuccess() {
                    // The view may have detached while the request was running.
                    if (getView() != null){
                        getView().showApplyDialog();
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }
}
