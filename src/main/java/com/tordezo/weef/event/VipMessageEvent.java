/*
 * An event carrying one int flag set at construction; only the refresh value 1 is defined.
 */
package com.tordezo.weef.event;

public class VipMessageEvent {

    private int flag;

    public static final int VIP_EVENT_FLAG_REFRESH = 1;

    public int getFlag() {
        return flag;
    }

    public VipMessageEvent(int flag) {
        this.flag = flag;
    }


}
