/*
 * Contract for fetching news items page by page through a list callback.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.NewsBean;
import com.tordezo.weef.callback.IListDataCallBack;

public interface INewsData {

    void getNews(int page,int pageSize,IListDataCallBack<NewsBean> callBack);
}
