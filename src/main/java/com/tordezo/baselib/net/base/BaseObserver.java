/*
 * Abstract RxJava observer for responses carrying a status code, turning stream events into the
 * onBegin, onSuccess, onError(int, String) and onFinish callbacks. onSubscribe registers the
 * Disposable with BaseHttpManager under the subclass's tag. Statuses 40101, 40102 and 40103, in a
 * response or a 401 error body, are posted on EventBus as a LoginMessageEvent instead of reaching
 * onError. onFinish runs from onNext, onError and onComplete, so a successful emission calls it
 * twice.
 */
package com.tordezo.baselib.net.base;

import com.tordezo.baselib.event.LoginMessageEvent;
import com.tordezo.baselib.net.manage.BaseHttpManager;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {
    private static final int SUCCESS_CODE = 200;
    public static final int SENSITIVE_CODE_ERROR = 10015;       //敏感词
    public static final int VERIFY_CODE_ERROR = 10008;       //验证码错误
    public static final int TOKEN_INVALID = 40101;     //token失效
    public static final int USER_ILLEGAL = 40102;
    public static final int USER_OUT = 40103;
    public static final int NET_ERROR_401 = 401;
    public static final int NET_ERROR_500 = 500;
    public static final int NET_ERROR_404 = 404;
    private static final int NET_ERROR = -1000;
    private static final int NET_CONNECTION = 9999;

    @Override
    public void onSubscribe(Disposable d) {
        // setTag runs before onBegin, so the tag must be available as soon as the observer
        // subscribes.
        BaseHttpManager.getInstance().add(setTag(), d);
        onBegin();
    }

    @Override
    public void onNext(T t) {
        onFinish();

        // Only status 200 reaches onSuccess; for example, status 10008 goes to onError(10008,
        // message).
        if (t.getStatus() == SUCCESS_CODE) {
            onSuccess(t);
        } else if (t.getStatus() == TOKEN_INVALID) { //token失效

            EventBus.getDefault().post(new LoginMessageEvent(TOKEN_INVALID));
        } else if (t.getStatus() == USER_ILLEGAL) {

            EventBus.getDefault().post(new LoginMessageEvent(USER_ILLEGAL));
        } else if (t.getStatus() == USER_OUT) {

            EventBus.getDefault().post(new LoginMessageEvent(USER_OUT));
        } else {
            onError(t.getStatus(), t.getMessage());
        }


    }


    @Override
    public void onError(Throwable e) {
        onFinish();
        // HTTP errors: 401 is decoded further, 500 is reported and also broadcast, and any other
        // code reports as -1000.
        if (e instanceof HttpException) {

            HttpException exception = (HttpException) e;
            if (exception.code() == NET_ERROR_401) {//401 时按响应体中的status分发登录事件
                try {
                    // Only the three session statuses in the parsed body produce an event; any
                    // other status is dropped, and onError(int, String) is not called.
                    BaseResponse errorResponse = GsonHelper.toObject(exception.response().errorBody().string(), BaseResponse.class);
                    if (errorResponse.getStatus() == TOKEN_INVALID) { //token失效

                        EventBus.getDefault().post(new LoginMessageEvent(TOKEN_INVALID));
                    } else if (errorResponse.getStatus() == USER_ILLEGAL) {

                        EventBus.getDefault().post(new LoginMessageEvent(USER_ILLEGAL));
                    } else if (errorResponse.getStatus() == USER_OUT) {

                        EventBus.getDefault().post(new LoginMessageEvent(USER_OUT));
                    }

                } catch (IOException ex) {
                    // A failure reading the body is only printed; no callback or event follows.
                    ex.printStackTrace();
                }

            } else if (exception.code() == NET_ERROR_500) {
                onError(NET_ERROR_500, e.toString());
                EventBus.getDefault().post(new LoginMessageEvent(NET_ERROR_500));
            } else {
                onError(NET_ERROR, e.toString());
            }

        } else if (e instanceof ConnectException) {
            // The toast shows only when the message mentions Failed to connect; onError(9999, ...)
            // follows either way.
            if (((ConnectException) e).getMessage().contains("Failed to connect")) {
                ToastUtil.showLong("网络不给力，请检查网络！");
            }
            onError(NET_CONNECTION, e.toString());

        } else {
            // Any other throwable reports as -1000.
            onError(NET_ERROR, e.toString());
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }


    public abstract void onBegin();

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);

    public abstract void onFinish();

    /**
     * 设置请求 的tag，返回值就是tag
     *
     * @return tag
     */
    public abstract String setTag();

}
