/*
 * Same four lifecycle hooks as ICallBack, except that success receives a List of results of one
 * BaseBean subtype rather than a single bean.
 */
package com.tordezo.weef.callback;

import com.tordezo.weef.base.BaseBean;

import java.util.List;

public abstract class IListDataCallBack<B extends BaseBean> {

    /**
     * 开始请求
     * */
    public abstract void onBegin();

    /**
     * 成功请求
     * */
    public abstract void onSuccess(List<B> data);

    /**
     * 请求错误
     * */
    public abstract void onError();

    /**
     * 请求结束
     * */
    public abstract void onFinish();
}
