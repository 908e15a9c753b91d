/*
 * Same four lifecycle hooks as ICallBack, except that success receives one BaseBean-typed result,
 * as MyReceiveMessageListener does with a fetched UserBean.
 */
package com.tordezo.weef.callback;

import com.tordezo.weef.base.BaseBean;

public abstract class IDataCallBack<B extends BaseBean> {

    /**
     * 开始请求
     * */
    public abstract void onBegin();

    /**
     * 成功请求
     * */
    public abstract void onSuccess(B bean);

    /**
     * 请求错误
     * */
    public abstract void onError();

    /**
     * 请求结束
     * */
    public abstract void onFinish();
}
