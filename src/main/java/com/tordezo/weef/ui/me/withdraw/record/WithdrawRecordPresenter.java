/*
 * Pages through withdrawal records from the wallet model and keeps them in a list that the
 * screen's adapter reads. refresh restarts at offset "0" and replaces the list; loadMore continues
 * from the offset the last response returned and appends. Both use one request path, whose
 * callback reads isRefresh to choose between replacing and appending. A page of exactly limit rows
 * is taken to mean more may follow.
 */
package com.tordezo.weef.ui.me.withdraw.record;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.WithdrawBean;
import com.tordezo.weef.bean.WithdrawDataBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IWalletData;
import com.tordezo.weef.model.impl.WalletModel;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordPresenter extends BasePresenter<IWithdrawRecordView> implements IWithdrawRecordPresenter {

    private IWalletData iWalletData;
    /**
     * Kept in the string form the response uses and overwritten from each successful response.
     */
    private String offset = "0";
    private int limit = 20;
    private boolean showLoadMore = false;
    public boolean isRefresh = false;
    public List<WithdrawBean> list = new ArrayList<>();

    public WithdrawRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iWalletData = new WalletModel();
    }

    @Override
    public void refresh() {
        offset = "0";
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        getData();
    }

    private void getData() {
        iWalletData.getWithdrawRecord(offset, limit, new IDataCallBack<WithdrawDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(WithdrawDataBean withdrawDataBean) {
                // When getView returns null, the reply is dropped.
                if (getView() == null){
                    return;
                }
                List<WithdrawBean> rows = withdrawDataBean.getRows();
                // An empty first page shows the placeholder and leaves the old list and offset
                // unchanged.
                if (isRefresh && rows.size() == 0) {
                    getView().showDefaultView();
                    return;
                }
                if (isRefresh){
                    list.clear();
                }
                offset = withdrawDataBean.getOffset();
                if (rows.size() == 0){
                    getView().notifyAdapter(false);
                }else {
                    // With limit 20, a page of 20 rows keeps the footer and paging on, while 7
                    // rows turns them off; an empty later page turns them off without adding rows.
                    if (rows.size() == limit){
                        showLoadMore = true;
                    }else {
                        showLoadMore = false;
                    }
                    list.addAll(rows);
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
