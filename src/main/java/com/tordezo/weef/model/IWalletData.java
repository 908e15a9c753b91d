/*
 * Contract for wallet data: home summary, typed list records, withdrawal, the withdrawal record
 * paged by lastTime, scholarship claiming and a paged scholarship rank.
 */
package com.tordezo.weef.model;

import android.support.annotation.Nullable;

import com.tordezo.weef.bean.ScholarshipDataBean;
import com.tordezo.weef.bean.ScholarshipDetailBean;
import com.tordezo.weef.bean.WalletBean;
import com.tordezo.weef.bean.WithdrawDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;

public interface IWalletData {

    /**
     * type selects which record list is returned, paged by page alone.
     */
    void getWalletListData(int type, int page, IListDataCallBack<ScholarshipDetailBean> callback);

    void getWalletHomeData(IDataCallBack<WalletBean> callBack);

    void withdraw(int type, String account, String name, ICallBack callBack);

    void getWithdrawRecord(String lastTime, int pageSize, IDataCallBack<WithdrawDataBean> callBack);

    void getScholarship(ICallBack callBack);

    /**
     * All three filters may be null; the rank is paged by page and pageSize.
     */
    void getScholarshipRank(@Nullable String category, @Nullable String period, @Nullable String subject, int page, int pageSize, IDataCallBack<ScholarshipDataBean> iListDataCallBack);
}
