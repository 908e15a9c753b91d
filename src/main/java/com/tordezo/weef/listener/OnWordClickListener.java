/*
 * Throttles word clicks. onClick passes a word to the subclass hook only when more than a second
 * has passed since the last click it let through.
 */
package com.tordezo.weef.listener;

import java.util.Calendar;

public abstract class OnWordClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    protected abstract void onNoDoubleClick(String word);

    public void onClick(String word) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The first click always passes, because lastClickTime starts at 0. A click exactly 1000
        // ms after the last accepted one is still dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(word);
        }
    }
}
