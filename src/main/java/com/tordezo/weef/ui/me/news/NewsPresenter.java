package com.tordezo.weef.ui.me.news;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.NewsBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.INewsData;
import com.tordezo.weef.model.impl.NewsModel;
import com.tordezo.weef.ui.h5.PureH5Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages news into the shared list and tells the view whether more pages may exist.
 */
public class NewsPresenter extends BasePresenter<INewsView> implements INewsPresenter {


    private INewsData iNewsData;
    /**
     * page starts at 0 and loadMore increments it before fetching, so the first request is page 1
     * with limit 10.
     */
    private int page = 0;
    private int limit = 10;

    public List<NewsBean> list = new ArrayList<>();


    private boolean showLoadMore = true;


    public NewsPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iNewsData = new NewsModel();
    }

    @Override
    public void loadMore() {

        page++;
        getData();
    }

    @Override
    public void gotoNewsDetail(int position) {
        // position indexes the shared list, the same one the adapter displays.
        PureH5Activity.startPureH5Activity(context, list.get(position).getLinkUrl(), 2);
    }

    private void getData() {
        iNewsData.getNews(page, limit, new IListDataCallBack<NewsBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<NewsBean> data) {
                // An empty response shows the placeholder, even when earlier pages are already
                // listed.
                if (data.size() == 0) {
                    if (getView() != null) getView().showDefaultView();
                } else {
                    list.addAll(data);
                    // A full page means more may follow. For example, 10 items gives hasNext true
                    // and 7 items marks the last page. If the total is an exact multiple of 10,
                    // one more request comes back empty.
                    if (data.size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                    if (getView() != null) getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onError() {
                // A failed page is given back and paging is released, so the next scroll asks again.
                page--;
                if (getView() != null) getView().notifyAdapter(showLoadMore);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


}
