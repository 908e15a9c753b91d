/*
 * Callback receiving the long-pressed view and its position.
 */
package com.tordezo.weef.recyclerview;

import android.view.View;

public interface ItemLongClickListener {
    void onLongClick(View v, int position);
}
