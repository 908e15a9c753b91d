package com.tordezo.weef.recyclerview;

/**
 * Describe: RecyclerView item点击事件监听接口
 */

public interface ItemClickListener {
    /**
     * Receives the adapter position of the clicked item.
     */
    void onClick(int position);
}
