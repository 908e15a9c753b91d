/*
 * Contract for three rankings filtered by category, subject and type. Category and type may be
 * null; subject is always passed.
 */
package com.tordezo.weef.model;

import android.support.annotation.Nullable;

import com.tordezo.weef.bean.RankDataBean;
import com.tordezo.weef.bean.RankVideoDataBean;
import com.tordezo.weef.callback.IDataCallBack;

public interface IRankData {

    void getHotRank(@Nullable String category, String subject, @Nullable String type, int page, int pageSize, IDataCallBack<RankVideoDataBean> callBack);

    /**
     * The study rank takes a single limit instead of page and pageSize, and returns RankDataBean
     * rather than video data.
     */
    void getStudyRank(@Nullable String category, String subject, @Nullable String type, int limit, IDataCallBack<RankDataBean> callBack);

    void getExpertRank(@Nullable String category, String subject, @Nullable String type, int page, int pageSize, IDataCallBack<RankVideoDataBean> callBack);

}
