/*
 * Keeps a local search history in SPManager and runs server-side searches. clearHistory,
 * saveHistoryData and getHistoryData work only on the stored keyword list and answer their
 * callback before returning. Both history readers return at most the ten newest keywords, newest
 * first. getHotWordData, searchData, searchUser and searchTopic each call one ApiService endpoint
 * through Transformer.switchSchedulers and report through a BaseObserver; only searchData also
 * passes on begin and finish.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.HistoryBean;
import com.tordezo.weef.bean.HotSearchDataBean;
import com.tordezo.weef.bean.SearchBean;
import com.tordezo.weef.bean.SearchResultBean;
import com.tordezo.weef.bean.UserDataBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.ISearchData;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class SearchModel implements ISearchData {

    /**
     * Removes the stored history, then calls onSuccess unconditionally, since nothing here reports
     * whether the removal worked.
     */
    @Override
    public void clearHistory(ICallBack back) {
        SPManager.removeSearchHistory();
        back.onSuccess();
    }

    /**
     * With no stored list, a new list holding only keyword is saved. Otherwise the loop stops at
     * the first equal entry, so a duplicate is neither added again nor moved to the end. The
     * stored list itself is never trimmed here.
     */
    @Override
    public void saveHistoryData(String keyword, IListDataCallBack<SearchBean.SearchItemBean> back) {
        List<String> list = SPManager.getSearchHistory();
        if(list == null || list.size() <=0 ){
            list = new ArrayList<>();
            list.add(keyword);
            SPManager.putSearchHistory(list);
        }else {
            // append the keyword only if it is not stored yet
            for (int i = 0; i < list.size(); i++) {
                // equals is called on the stored entry, so a null keyword never matches and is
                // appended.
                if(list.get(i).equals(keyword)){
                    break;
                }else if(i == list.size()-1){
                    list.add(keyword);
                    SPManager.putSearchHistory(list);
                    break;
                }
            }
        }

        // The list is read again from SPManager, so the result shows what was stored, whichever
        // branch ran above.
        list = SPManager.getSearchHistory();
        List<SearchBean.SearchItemBean> historyList = new ArrayList<>();
        // With 12 stored entries, minIndex is 2 and the loop runs from index 11 down to 2, giving
        // ten names newest first. With 3 entries, minIndex is 0 and all three come back in reverse
        // order.
        int minIndex = list.size() < 10 ? 0 : (list.size()-10);
        for (int i = list.size() - 1; i >= minIndex; i--) {
            SearchBean.SearchItemBean data = new SearchBean.SearchItemBean();
            data.setName(list.get(i));
            historyList.add(data);
        }
        back.onSuccess(historyList);
    }

    @Override
    public void getHistoryData(IListDataCallBack<HistoryBean> back) {
        List<String> list = SPManager.getSearchHistory();
        List<HistoryBean> historyList = new ArrayList<>();

        // A null or empty stored list leaves historyList empty, and back still receives that empty
        // list rather than an error.
        if (list != null && list.size() > 0) {
            // This uses the same ten-entry window as saveHistoryData, building HistoryBean items
            // instead of SearchItemBean.
            int minIndex = list.size() < 10 ? 0 : list.size() - 10;
            for (int i = list.size() - 1; i >= minIndex; i--) {
                HistoryBean data = new HistoryBean();
                data.setName(list.get(i));
                historyList.add(data);
            }
        }

        back.onSuccess(historyList);
    }

    /**
     * Takes no caller input, and the request always passes the fixed values 1 and 10 to
     * getSearchHotWords.
     */
    @Override
    public void getHotWordData(final IDataCallBack<HotSearchDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getSearchHotWords(1,10)
                .compose(Transformer.<BaseResponse<HotSearchDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<HotSearchDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<HotSearchDataBean> dataBeanBaseResponse) {
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * This is the only network method here that forwards onBegin and onFinish. page, rows and
     * keyword go to searchVideoAlbum unchanged.
     */
    @Override
    public void searchData(int page, int rows, String keyword, final IDataCallBack<SearchResultBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .searchVideoAlbum(page,rows,keyword)
                .compose(Transformer.<BaseResponse<SearchResultBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<SearchResultBean>>() {
                    @Override
                    public void onBegin() {
                        callBack.onBegin();
                    }

                    @Override
                    public void onSuccess(BaseResponse<SearchResultBean> dataBeanBaseResponse) {
                        SearchResultBean bean = dataBeanBaseResponse.getData();
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * Has the same page, rows, keyword signature as searchData but reports only success and error,
     * not begin or finish, as does searchTopic.
     */
    @Override
    public void searchUser(int page, int rows, String keyword, final IDataCallBack<UserDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .searchUser(page, rows, keyword)
                .compose(Transformer.<BaseResponse<UserDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<UserDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<UserDataBean> dataBeanBaseResponse) {
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    @Override
    public void searchTopic(int page, int rows, String keyword, final IDataCallBack<VideoDataBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .searchTopic(page, rows, keyword)
                .compose(Transformer.<BaseResponse<VideoDataBean>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<VideoDataBean>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<VideoDataBean> dataBeanBaseResponse) {
                        callBack.onSuccess(dataBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // errorCode and errorMsg are dropped, so the callback only learns that the
                        // call failed.
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }
}
