/*
 * An event carrying a flag, fixed in the constructor, and an unread count that stays zero until a
 * caller sets it.
 */
package com.tordezo.weef.event;

public class UnReadMessageEvent {

    public static final int FLAG_REFRESH = 1;//刷 新
    /**
     * The flags are separate bits (1 and 2), so a value of 3 would carry both.
     */
    public static final int FLAG_NOTIFY = 1 << 1;//通 知

    int unReadCount = 0;
    int flag;

    public UnReadMessageEvent(int flag) {
        this.flag = flag;
    }


    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getFlag() {
        return flag;
    }

}
