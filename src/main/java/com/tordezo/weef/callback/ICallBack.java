/*
 * Abstract callback with four request lifecycle hooks, where success carries no data; subclasses
 * must implement every hook.
 */
package com.tordezo.weef.callback;

public abstract class ICallBack {

    /**
     * 开始请求
     * */
    public abstract void onBegin();

    /**
     * 成功请求
     * */
    public abstract void onSuccess();

    /**
     * 请求错误
     * */
    public abstract void onError();

    /**
     * 请求结束
     * */
    public abstract void onFinish();
}
