/*
 * An event carrying one int flag, fixed at construction and chosen from two separate bit
 * constants.
 */
package com.tordezo.weef.event;

public class DraftMessageEvent {

    private int flag;

    public static final int DRAFT_EVENT_FLAG_SAVE = 1;
    /**
     * Value 2, a different bit from SAVE (1), so the two can be told apart or combined.
     */
    public static final int DRAFT_EVENT_FLAG_REFRESH = 1 << 1;


    public int getFlag() {
        return flag;
    }


    public DraftMessageEvent(int flag) {
        this.flag = flag;
    }


}
