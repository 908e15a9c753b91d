package com.tordezo.weef.event;

/**
 * Posted when the rank period changes. Only flag 1 makes the rank lists reload, with the new
 * type.
 */
public class RankMessageEvent {

    private int flag;

    private int type;

    public int getFlag() {
        return flag;
    }

    public int getType() {
        return type;
    }

    public RankMessageEvent(int flag, int type) {
        this.flag = flag;
        this.type = type;
    }


}
