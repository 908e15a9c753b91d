/*
 * Loads another user's works page by page and keeps them in a public list that the adapter reads
 * directly. refresh and loadMore first set the paging state in RefreshLoadUtil, then getData asks
 * the video model for the user's works with that state's sinceId, limit and maxId. On success, an
 * empty first page shows the placeholder. Otherwise the rows are added to the list, replacing it
 * on refresh and appending on load-more, and the view is told whether more can be loaded. Errors
 * and the comment and favour actions do nothing.
 */
package com.tordezo.weef.ui.others.works;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.WorkBean;
import com.tordezo.weef.bean.WorkDataBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.RefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class OthersWorkPresenter extends BasePresenter<IOthersWorkView> implements IOthersWorkPresenter {

    private RefreshLoadUtil refreshLoadUtil;
    /**
     * The same object is read by OthersWorkAdapter, so it is changed in place and never
     * reassigned.
     */
    public List<WorkBean> list = new ArrayList<>();

    private IVideoData iVideoData;
    private long userId;
    public OthersWorkPresenter(Context context, long userId) {
        super(context);
        this.userId = userId;
        refreshLoadUtil = new RefreshLoadUtil(10);
    }

    @Override
    public void initDataModel() {
        iVideoData = new VideoModel();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refresh() {
        refreshLoadUtil.refresh();
        getData();
    }

    @Override
    public void loadMore() {
        // The id of the last loaded work marks where the next page starts. This needs at least one
        // item: on an empty list, get(-1) throws IndexOutOfBoundsException.
        refreshLoadUtil.loadMore(list.get(list.size() - 1).getId());
        getData();
    }


    public void getData() {
        iVideoData.getUserWork(String.valueOf(refreshLoadUtil.sinceId), String.valueOf(refreshLoadUtil.limit),
                String.valueOf(refreshLoadUtil.maxId), String.valueOf(userId),
                new IDataCallBack<WorkDataBean>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(WorkDataBean bean) {
                        // The view may already be gone when the response arrives, and then the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // An empty result counts as "no works" only on a refresh. On load-more it
                        // falls through, adds nothing, and updates the load-more state.
                        if (refreshLoadUtil.isRefresh() && bean.getRows().size() == 0) {
                            getView().showDefault();
                        } else {
                            if (refreshLoadUtil.isRefresh()) {
                                // Clearing only on refresh is what makes load-more append instead
                                // of replace.
                                list.clear();
                            }
                            list.addAll(bean.getRows());
                            // The size of the page just received decides whether more pages may
                            // follow.
                            refreshLoadUtil.showLoadMore(bean.getRows().size());
                            getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public void gotoWorkDetail(int position) {
        // position indexes the shared list, which matches the adapter's row order.
        WorkDetailActivity.startWorkDetailActivity(context, list.get(position).getId());
    }

    @Override
    public void comment(int position) {

    }

    @Override
    public void favour(int position) {

    }
}
