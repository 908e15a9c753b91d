/*
 * An event carrying one int flag set at construction; only the refresh value 1 is defined for it.
 */
package com.tordezo.weef.event;

public class SchoolMessageEvent {

    private int flag;

    public static final int SCHOOL_EVENT_FLAG_REFRESH = 1;

    public int getFlag() {
        return flag;
    }

    public SchoolMessageEvent(int flag) {
        this.flag = flag;
    }

}
