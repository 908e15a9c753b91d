/*
 * Sends wallet, scholarship and withdrawal requests through ApiService endpoints from BaseHttpUtil
 * and reports results through callbacks, using the same create, call, transform and subscribe
 * chain in each method. No method here forwards onBegin or onFinish, and only the paged detail
 * list forwards errors, so callers mostly hear only about success. Responses with a payload are
 * unwrapped with getData(), while those without one use the raw BaseResponse type and signal a
 * bare onSuccess(). The class keeps no fields, so calls are independent of one another.
 */
package com.tordezo.weef.model.impl;

import android.support.annotation.Nullable;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.ScholarshipDataBean;
import com.tordezo.weef.bean.ScholarshipDetailBean;
import com.tordezo.weef.bean.ScholarshipDetailDataBean;
import com.tordezo.weef.bean.WalletBean;
import com.tordezo.weef.bean.WithdrawDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IWalletData;

import java.util.ArrayList;

public class WalletModel implements IWalletData
{

    @Override
    public void getWalletHomeData(final IDataCallBack<WalletBean> callBack)
    {
        // Takes no request arguments. The whole WalletBean payload goes to the callback unchanged.
        BaseHttpUtil.createApi(ApiService.class)
                .getWalletHomeData()
                .compose(Transformer.<BaseResponse<WalletBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<WalletBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<WalletBean> response)
                    {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    @Override
    public void getScholarship(final ICallBack callBack)
    {
        // The response is read as a raw BaseResponse and its data is never looked at, so callers
        // receive only a bare ICallBack.onSuccess() and no scholarship values.
        BaseHttpUtil.createApi(ApiService.class)
                .getScholarship()
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse response)
                    {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    @Override
    public void getWalletListData(int page, int pageSize, final IListDataCallBack<ScholarshipDetailBean> callBack)
    {
        // This is the only method here with a list callback, so the ScholarshipDetailDataBean
        // wrapper is opened to its rows before delivery instead of being passed whole.
        BaseHttpUtil.createApi(ApiService.class)
                .getWalletListData(page, pageSize)
                .compose(Transformer.<BaseResponse<ScholarshipDetailDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<ScholarshipDetailDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<ScholarshipDetailDataBean> response)
                    {
                        // A null rows value is replaced by a new empty ArrayList, so this branch
                        // never hands the callback a null list. For example, a page whose rows
                        // field comes back null arrives as a list of size 0, which list code can
                        // iterate without a special case.
                        if (response.getData().getRows() != null)
                        {
                            callBack.onSuccess(response.getData().getRows());
                        } else
                        {
                            callBack.onSuccess(new ArrayList<ScholarshipDetailBean>());
                        }
                    }

                    @Override
                    public void onError(int code, String msg)
                    {
                        // This is the only forwarded error in this class. onError is called with
                        // no arguments, so the code and msg are dropped.
                        callBack.onError();
                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    @Override
    public void getScholarshipRank(@Nullable String gender, @Nullable String month, @Nullable String country, int page, int pageSize, final IDataCallBack<ScholarshipDataBean> callBack)
    {
        // gender, month and country may be null and are passed as given, while page and pageSize
        // are ints. The ScholarshipDataBean payload is handed on whole, including any paging data
        // it carries.
        BaseHttpUtil.createApi(ApiService.class)
                .getScholarshipRank(gender, month, country, page, pageSize)
                .compose(Transformer.<BaseResponse<ScholarshipDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<ScholarshipDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<ScholarshipDataBean> response)
                    {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    @Override
    public void withdraw(int money, String account, String accountName, final ICallBack callBack)
    {
        // money is an int and goes to the endpoint unchanged, together with account and
        // accountName. No range, sign or format check happens in this method.
        BaseHttpUtil.createApi(ApiService.class)
                .withdraw(money, account, accountName)
                .compose(Transformer.<BaseResponse>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse response)
                    {
                        // Only success reaches the caller. The response body is not read, so any
                        // result the server attaches is lost here.
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }

    @Override
    public void getWithdrawRecord(String userId, int page, final IDataCallBack<WithdrawDataBean> callBack)
    {
        // Pages by page number alone. No page size is sent, unlike getWalletListData and
        // getScholarshipRank, which both pass one.
        BaseHttpUtil.createApi(ApiService.class)
                .getWithdrawRecord(userId, page)
                .compose(Transformer.<BaseResponse<WithdrawDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<WithdrawDataBean>>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(BaseResponse<WithdrawDataBean> response)
                    {
                        callBack.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg)
                    {

                    }

                    @Override
                    public void onFinish()
                    {

                    }

                    // This observer gives no tag through setTag, and each observer in this class
                    // returns null here too.
                    @Override
                    public String setTag()
                    {
                        return null;
                    }
                });
    }
}
