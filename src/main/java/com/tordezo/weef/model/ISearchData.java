/*
 * Contract for search: local history (read, save, clear), hot words, and paged searches over
 * content, users and topics, each with a search string and page size.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.HistoryBean;
import com.tordezo.weef.bean.HotSearchDataBean;
import com.tordezo.weef.bean.SearchBean;
import com.tordezo.weef.bean.SearchResultBean;
import com.tordezo.weef.bean.UserDataBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;

public interface ISearchData {

    void getHistoryData(IListDataCallBack<HistoryBean> callBack);

    void getHotWordData(IDataCallBack<HotSearchDataBean> callBack);

    /**
     * Saving a search text answers with a list of search items rather than a plain completion.
     */
    void saveHistoryData(String text, IListDataCallBack<SearchBean.SearchItemBean> callBack);

    void clearHistory(ICallBack callBack);

    /**
     * The three paged searches share the same arguments and differ only in the result type they
     * return.
     */
    void searchData(int page, int pageSize, String searchStr, IDataCallBack<SearchResultBean> callBack);

    void searchUser(int page, int pageSize, String searchStr, IDataCallBack<UserDataBean> callBack);

    void searchTopic(int page, int pageSize, String searchStr, IDataCallBack<VideoDataBean> callBack);
}
