package com.tordezo.weef.ui.search.adapter;

import android.content.Context;

import com.tordezo.weef.bean.SearchBean;

import java.util.List;

/**
 * Grid of hot search words: the same rows and taps as the history list. The list passed in is kept
 * by reference, not copied.
 */
public class HotSearchAdapter extends HistorySearchAdapter {

    public HotSearchAdapter(Context context, List<SearchBean.SearchItemBean> list) {
        super(context, list);
    }
}
