/*
 * Backs the my-favourites screen. It pages the user's favourites from IFavouriteData into the
 * shared public list, tracks which rows are selected for deletion in deleteList, and tells
 * IMyFavouriteView what to redraw. refresh and loadMore only set offset and isRefresh before
 * calling getData. getData's success callback either replaces or appends rows, and decides from
 * the page size and the returned offset whether more can be loaded. Edit mode, per-row check and
 * select-all all edit deleteList and keep isAllCheckClick in step with the select-all box. Single
 * and batch deletes call the model first and remove rows from list only on success, then redraw.
 */
package com.tordezo.weef.ui.me.favourite;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.util.ArrayMap;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FavouriteBean;
import com.tordezo.weef.bean.FavouriteDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFavouriteData;
import com.tordezo.weef.model.impl.FavouriteModel;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.tordezo.weef.ui.video.VideoActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFavouritePresenter extends BasePresenter<IMyFavouriteView> implements IMyFavouritePresenter{

    /**
     * Set in initDataModel and used by every data call, so initDataModel must run before refresh,
     * loadMore, getData or any delete.
     */
    private IFavouriteData iFavouriteData;
    private boolean isEditShowing = false;
    /**
     * Mirrors the select-all box: true when every loaded row is selected. checkAll reads it to
     * decide whether to select all rows or clear the selection.
     */
    private boolean isAllCheckClick = false;
    private Resources resources;
    /**
     * Rows shown by the adapter, in the order pages arrived. deleteList holds references to rows
     * of this list.
     */
    public List<FavouriteBean> list = new ArrayList<>();
    public List<FavouriteBean> deleteList = new ArrayList<>();

    /**
     * Paging cursor sent to the model. It is reset to "0" on refresh and replaced by the offset
     * the server returns after each non-empty page.
     */
    public String offset = "0";
    public int limit = 10;
    /**
     * Whether the adapter shows a load-more footer. It is passed along on every notifyAdapter
     * call.
     */
    private boolean showLoadMore = false;
    /**
     * Read in getData's callback to choose whether the page replaces list or is appended to it.
     */
    public boolean isRefresh = false;

    public MyFavouritePresenter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    public void initDataModel() {
        iFavouriteData = new FavouriteModel();
    }

    @Override
    public void refresh() {
        // Restarts from the first page; the result clears list before adding.
        offset = "0";
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        // Keeps the offset from the last page, so the next page is appended.
        isRefresh = false;
        getData();
    }

    @Override
    public void getData() {

        // Only success is handled, because begin, error and finish are empty. A failed load leaves
        // list, offset and the view as they were.
        iFavouriteData.getMyFavourite(offset, limit, new IDataCallBack<FavouriteDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FavouriteDataBean data) {

                List<FavouriteBean> rows = data.getRows();

                if (isRefresh) {
                    list.clear();
                }

                // An empty refresh switches to the default view, with offset and showLoadMore
                // unchanged. An empty load-more ends paging below.
                if (isRefresh && rows.size()==0) {
                    if (getView() != null) {
                        getView().showDefaultView();
                    }
                } else {
                    // A full page hints at more rows. With limit 10, a page of 10 rows sets
                    // showLoadMore and a page of 7 rows clears it.
                    if (rows.size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                    list.addAll(rows);
                    // A null offset from the server ends paging even after a full page, and offset
                    // keeps its old value.
                    if (data.getOffset() != null) {
                        offset = data.getOffset();
                    } else {
                        showLoadMore = false;
                    }

                    // The callback may run after the view is gone, hence the null check.
                    if (getView()!=null) {
                        getView().notifyAdapter(showLoadMore);
                    }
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
    public void showOrHideEdit() {
        if (list.size() == 0) {
            ToastUtil.show("当前无可编辑的收藏!");
            return ;
        }
        // Leaving edit mode. Setting isAllCheckClick to true makes checkAll take its clear branch,
        // so the selection is emptied and every box is unchecked before the redraw.
        if (isEditShowing) {
            getView().hideEdit();
            isAllCheckClick = true;
            checkAll();
            getView().notifyAdapter(showLoadMore);
            isEditShowing = false;
        } else {
            getView().showEdit();
            isEditShowing = true;
        }
    }

    @Override
    public void check(int position, boolean checked) {
        // position indexes list as the adapter shows it.
        FavouriteBean bean = list.get(position);
        if(checked) {
            if (!deleteList.contains(bean)) deleteList.add(bean);
        } else {
            for (FavouriteBean favouriteBean : deleteList) {
                // Removes the identical object. The break ends the loop right after the removal,
                // before the iteration goes on.
                if(bean==favouriteBean) {
                    deleteList.remove(favouriteBean);
                    break;
                }
            }
        }

        getView().showDeleteCount(deleteList.size());

        // Keeps the select-all box in step. For example, with 3 rows loaded, checking the third
        // one ticks the box, and unchecking any one clears it.
        if(deleteList.size()==list.size()) {
            isAllCheckClick = true;
            getView().setAllChecked(true);
        } else {
            isAllCheckClick = false;
            getView().setAllChecked(false);
        }
    }

    @Override
    public void checkAll() {
        // deleteList follows the select-all box: every loaded row, or none.
        deleteList.clear();
        if(!isAllCheckClick) {
            isAllCheckClick = true;
            deleteList.addAll(list);
            getView().notifyAllCheck(true);
        } else {
            isAllCheckClick = false;
            getView().notifyAllCheck(false);
        }
        getView().showDeleteCount(deleteList.size());
    }

    @Override
    public void gotoVideoOrAlbum(int position) {
        // A non-zero topic id takes priority over a video id. A row with both ids 0 does nothing.
        if(list.get(position).getTopicId()!=0) {
            Map<String, String> map = new ArrayMap<>();
            map.put("source", "我的收藏页");
            // Logs an analytics event with this screen as the source, then opens the album.
            MobclickAgent.onEvent(context, "into_AlbumPage", map);
            AlbumDetailActivity.startAlbumDetailActivity(context, list.get(position).getTopicId());
        }
        else if(list.get(position).getVideoId()!=0) {
            Map<String, String> map = new ArrayMap<>();
            map.put("source", "我的收藏页");
            MobclickAgent.onEvent(context, "into_videoPage", map);
            VideoActivity.startVideoActivity(context, list.get(position).getVideoId());
        }
    }

    @Override
    public void delete(int position) {
        // Topic rows are sent with type 2 and video rows with type 1. A row with neither keeps id
        // 0 and type 0.
        long id = 0;
        int type = 0;
        if(list.get(position).getTopicId()!=0) {
            id = list.get(position).getTopicId();
            type = 2;
        }
        else if(list.get(position).getVideoId()!=0){
            id = list.get(position).getVideoId();
            type = 1;
        }
        // Captured by reference, so success removes this row even if positions have shifted while
        // the request ran.
        final FavouriteBean item = list.get(position);
        iFavouriteData.favourite(id, type, 0, new ICallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                // Removes the row captured when the delete was requested.
                list.remove(item);
                if (getView()!=null) {
                    getView().notifyAdapter(showLoadMore);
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
    public void muldelete() {
        // Asks for confirmation first; nothing is deleted until the user confirms.
        final BottomConfirmDialogFragment confirmDialogFragment = BottomConfirmDialogFragment
                .newInstance(resources
                        .getString(R.string.delete_mul_favourite_tip)
                        , resources.getString(R.string.delete_confirm), resources.getString(R.string.cancel));

        confirmDialogFragment.setSureListener(new BottomConfirmDialogFragment.SureListener() {
            @Override
            public void sure() {
                // Sends each selected row's getId, not the topic or video ids that single delete
                // uses.
                long[] ids = new long[deleteList.size()];
                for(int i=0;i<deleteList.size();i++) {
                    ids[i] = deleteList.get(i).getId();
                }
                iFavouriteData.mulDeleteFavourite(ids, new ICallBack() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess() {
                        // Removes one row per selected item, matched by id. The break stops
                        // iterating list once it has been changed.
                        for(FavouriteBean toDeleteItem : deleteList) {
                            for(FavouriteBean item : list) {
                                if(toDeleteItem.getId()==item.getId()) {
                                    list.remove(item);
                                    break;
                                }
                            }
                        }
                        // The deleted rows leave the selection too.
                        deleteList.clear();
                        if (getView()!=null) {
                            getView().showDeleteCount(0);
                        }
                        if(list.size()==0 && getView()!=null) {
                            getView().showDefaultView();
                        }
                        if (getView()!=null) {
                            getView().notifyAdapter(showLoadMore);
                        }
                        // Only onSuccess dismisses the dialog, so it stays open if the request
                        // fails.
                        confirmDialogFragment.dismiss();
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

        // context must be an AppCompatActivity, or this cast throws ClassCastException.
        confirmDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                "ConfirmDialog");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
