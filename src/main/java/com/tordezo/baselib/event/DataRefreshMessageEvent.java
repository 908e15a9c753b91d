/*
 * Carries one String flag, fixed at construction and read through getFlag.
 */
package com.tordezo.baselib.event;

public class DataRefreshMessageEvent {
    private final String flag;

    public DataRefreshMessageEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
