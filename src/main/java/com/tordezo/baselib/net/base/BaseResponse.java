package com.tordezo.baselib.net.base;

/**
 * Envelope of every server reply: status (200 = success, see BaseObserver), message and data.
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
