/*
 * Holds the user's works and loads them in pages through VideoModel, using RefreshLoadUtil's
 * sinceId, limit and maxId as the paging cursor. refresh resets the cursor and loadMore moves it
 * to the id of the last work loaded. Both then call getData, which on success replaces the list
 * (after a refresh) or appends to it (after a load-more) and tells the view whether another page
 * may follow. delete asks for confirmation in a bottom dialog before calling the model and
 * removing the work. The adapter reads the public list directly, so the list is only changed in
 * place.
 */
package com.tordezo.weef.ui.me.work;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.WorkBean;
import com.tordezo.weef.bean.WorkDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.RefreshLoadUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyWorkPresenter extends BasePresenter<IMyWorkView> implements IMyWorkPresenter {
    /**
     * Shared by reference with MyWorkAdapter; reassigning this field would leave the adapter
     * showing the old list.
     */
    public List<WorkBean> list = new ArrayList<>();
    int userId;
    private IVideoData iVideoData;
    private boolean isLoadAllData = false;

    /**
     * Tracks whether the current request is a refresh or a load-more, and holds the cursor values
     * that getData sends.
     */
    private RefreshLoadUtil refreshLoadUtil = new RefreshLoadUtil(10);

    public MyWorkPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        // The model that getData and delete call; it must be set before either of them runs.
        iVideoData = new VideoModel();
    }

    @Override
    public void refresh() {
        refreshLoadUtil.refresh();
        getData();
    }

    @Override
    public void loadMore() {
        // Uses the id of the last loaded work as the cursor. This needs at least one loaded work:
        // with an empty list, list.size() - 1 is -1 and get throws.
        refreshLoadUtil.loadMore(list.get(list.size() - 1).getId());
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void getData() {
        // The cursor values are sent as strings, and the fourth argument is passed as null.
        iVideoData.getUserWork(String.valueOf(refreshLoadUtil.sinceId),
                String.valueOf(refreshLoadUtil.limit), String.valueOf(refreshLoadUtil.maxId),
                null, new IDataCallBack<WorkDataBean>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(WorkDataBean workDataBean) {
                        // The list is cleared only when a refreshed page arrives, so a failed
                        // refresh keeps the old rows on screen.
                        if (refreshLoadUtil.isRefresh()) {
                            list.clear();
                        }
                        list.addAll(workDataBean.getRows());
                        // Passes the number of rows just received, from which RefreshLoadUtil
                        // decides whether the load-more footer should show.
                        refreshLoadUtil.showLoadMore(workDataBean.getRows().size());
                        // The response can arrive after the view has detached; the list is still
                        // updated, but nothing is redrawn.
                        if (getView() != null) {
                            getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void delete(int position) {
        Logger.i("" + position);
        // The position comes from the row's current adapter position when the delete label is
        // tapped.
        final WorkBean work = list.get(position);
        BottomConfirmDialogFragment confirmDialogFragment = BottomConfirmDialogFragment.newInstance(context.getResources().getString(R.string.delete_work_tip),
                context.getResources().getString(R.string.delete_confirm), context.getResources().getString(R.string.cancel));
        confirmDialogFragment.setSureListener(new BottomConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                // The item is captured when the dialog opens, so a list change before the user
                // confirms cannot change which work is deleted.
                iVideoData.deleteWork(work.getId(), new ICallBack() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess() {
                        // Removes the captured object rather than an index, so rows that shifted
                        // in the meantime do not change which entry goes.
                        list.remove(work);
                        if (getView() != null) {
                            // The dialog is dismissed and the list redrawn only while a view is
                            // attached.
                            confirmDialogFragment.dismiss();
                            getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        });
        confirmDialogFragment.setCancelListener(new BottomConfirmDialogFragment.CancelListener() {
            @Override
            public void cancel() {
                confirmDialogFragment.dismiss();
            }
        });
        // This needs the Context to be an AppCompatActivity; MyWorkActivity passes itself when it
        // creates this presenter.
        confirmDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "ConfirmDialog");
    }

    @Override
    public void gotoDetail(int position) {
        // Opens the detail screen using the id of the work at the tapped position.
        WorkDetailActivity.startWorkDetailActivity(context, list.get(position).getId());
    }
}
