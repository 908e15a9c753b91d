/*
 * Loads the wallet's bonus balance through WalletModel, caches it, and checks withdrawals against
 * it. An amount above the cached balance makes the view show a shortfall dialog; otherwise
 * PayActivity is started with the pay type and amount text. The record and invite screens are also
 * started from the presenter's context.
 */
package com.tordezo.weef.ui.me.withdraw;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.WalletBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IWalletData;
import com.tordezo.weef.model.impl.WalletModel;
import com.tordezo.weef.ui.me.invite.InviteActivity;
import com.tordezo.weef.ui.me.withdraw.pay.PayActivity;
import com.tordezo.weef.ui.me.withdraw.record.WithdrawRecordActivity;

public class WithdrawPresenter extends BasePresenter<IWithdrawView> implements IWithdrawPresenter {
    /**
     * Cached bonus balance. It stays 0 until the first successful balance reply, and an error
     * leaves it unchanged.
     */
    private int balance = 0;
    /**
     * Created in initDataModel; getBalance needs it set before it runs.
     */
    private IWalletData iWalletData;
    private String money;

    public WithdrawPresenter(Context context) {
        super(context);
    }

    public void setMoney(String money) {
        this.money = money;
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
    public void getBalance() {
        iWalletData.getWalletHomeData(new IDataCallBack<WalletBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(WalletBean walletBean) {
                // Cached before the view check, so withdraw still sees the new balance even if the
                // view has detached.
                balance = walletBean.getBonusBalance();
                if (getView() != null){
                    getView().setBalance(walletBean.getBonusBalance());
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

    @Override
    public void withdraw(String payType, String money) {
        // Drops the label's last character and parses the rest. For example, 50 followed by one
        // unit character gives 50, and with a balance of 30 the dialog is shown. A remainder that
        // isn't an integer throws NumberFormatException.
        if (Integer.valueOf(money.substring(0, money.length() - 1)) > balance){
            //余额不足
            getView().showBalanceDialog();
            return;
        }

        // The unparsed label is forwarded, and PayActivity strips the same last character again.
        PayActivity.startPayActivity(context, payType, money);
    }

    @Override
    public void gotoRecord() {
        WithdrawRecordActivity.startWithdrawRecordActivity(context);
    }

    @Override
    public void gotoInvite() {
        InviteActivity.startInviteActivity(context);
    }
}
