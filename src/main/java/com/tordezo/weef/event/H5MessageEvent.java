/*
 * An event carrying one int flag set at construction; only the refresh value 1 is defined.
 */
package com.tordezo.weef.event;

public class H5MessageEvent {

    private int flag;

    public static final int H5_EVENT_FLAG_REFRESH = 1;

    public int getFlag() {
        return flag;
    }


    public H5MessageEvent(int flag) {
        this.flag = flag;
    }


}
