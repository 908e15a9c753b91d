/*
 * Loads a paged list of new followers or recent visitors, chosen by flag, and marks each row as
 * new when its create time is later than a cutoff time the server sends. refresh resets the paging
 * cursor and makes the next non-empty response replace the list, while loadMore appends the next
 * page using the cursor from the previous response. The accumulated list is shared state: follow,
 * followAll and gotoOtherHome index into it by position and update it in place. Results go back to
 * the view through notifyAdapter with a load-more flag, or through showDefault when a page has no
 * rows.
 */
package com.tordezo.weef.ui.message.newfans;

import android.content.Context;
import android.util.ArrayMap;

import com.tordezo.baselib.util.DateUtils;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.NewFansBean;
import com.tordezo.weef.bean.NewFansDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewFansOrVisitorPresenter extends BasePresenter<INewFansOrVisitorView> implements INewFansOrVisitorPresenter {

    /**
     * Must be set through setFlag before the first getData, and iUserData must have been created
     * in initDataModel; values other than 1 and 2 make getData load nothing and follow log no
     * analytics event.
     */
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private IUserData iUserData;

    /**
     * Paging cursor returned by the server: refresh sets it to "0", and each non-empty response
     * replaces it with the cursor for the next page.
     */
    private String offset;

    /**
     * Page size sent with each request; a response with exactly this many rows is taken to mean
     * more pages may follow.
     */
    private int limit = 10;

    /**
     * Decides whether the next non-empty response clears the list and takes a new cutoff time, or
     * appends to the list.
     */
    private boolean isRefresh = false;
    private boolean showLoadMore = false;

    /**
     * Cutoff for the new mark, taken from the extras of a refresh response; it stays empty until
     * the first non-empty refresh.
     */
    private String sinceTime = "";

    /**
     * Rows from every page loaded since the last refresh, in arrival order; positions passed in by
     * the view index into this list.
     */
    List<NewFansBean> list = new ArrayList<>();

    public NewFansOrVisitorPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iUserData = new UserModel();
    }

    @Override
    public void refresh() {
        offset = "0";
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        getData();
    }

    @Override
    public void getData() {
        // 1: new fans, 2: latest visitors
        if (flag == 1) {
            getNewFansData();
        } else if (flag == 2) {
            getLatestVisitor();
        }
    }

    public void getNewFansData() {
        iUserData.getNewFans(offset, limit, new IDataCallBack<NewFansDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NewFansDataBean newFansDataBean) {

                if (getView() == null) return;

                // An empty page leaves the cursor, the cutoff and the list unchanged.
                if (newFansDataBean.getRows().size() <= 0) {
                    getView().showDefault();
                } else {
                    offset = newFansDataBean.getOffset();
                    if (isRefresh) {
                        // The cutoff is only replaced on refresh, so pages appended later are
                        // compared against the same cutoff.
                        sinceTime = newFansDataBean.getExtras().getSinceTime();
                        //下拉刷新，只使用最新的数据，清空list
                        list.clear();
                    }
                    for (NewFansBean newFansBean : newFansDataBean.getRows()) {
                        // Both strings are parsed with the same pattern and compared as longs; the
                        // comparison is strict, so a row created at exactly the cutoff is not
                        // marked new.
                        if (DateUtils.convertToLong(newFansBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss") > DateUtils.convertToLong(sinceTime, "yyyy-MM-dd HH:mm:ss")) {
                            newFansBean.setNew(true);
                        } else {
                            newFansBean.setNew(false);
                        }
                    }

                    list.addAll(newFansDataBean.getRows());

                    // With a limit of 10, a 10-row page sets showLoadMore to true, while a 7-row
                    // page sets it to false and is treated as the last page.
                    if (newFansDataBean.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }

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

    public void getLatestVisitor() {
        // Uses the same cursor, cutoff, list and response handling as getNewFansData; only the
        // request differs.
        iUserData.getLatestVisitor(offset, limit, new IDataCallBack<NewFansDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NewFansDataBean newFansDataBean) {

                if (getView() == null) return;

                if (newFansDataBean.getRows().size() <= 0) {
                    getView().showDefault();
                } else {
                    offset = newFansDataBean.getOffset();
                    if (isRefresh) {
                        sinceTime = newFansDataBean.getExtras().getSinceTime();
                        list.clear();
                    }

                    for (NewFansBean newFansBean : newFansDataBean.getRows()) {
                        if (DateUtils.convertToLong(newFansBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss") > DateUtils.convertToLong(sinceTime, "yyyy-MM-dd HH:mm:ss")) {
                            newFansBean.setNew(true);
                        } else {
                            newFansBean.setNew(false);
                        }
                    }

                    list.addAll(newFansDataBean.getRows());

                    if (newFansDataBean.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }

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
    public void followAll() {
        // Collects the user id of every row in the accumulated list, in list order, so one batch
        // request covers all loaded pages.
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i).getUser().getId();
        }

        iUserData.batchFollow(ids, 1, new IListDataCallBack<UserBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<UserBean> userBeans) {
                // Each returned user is matched by id, and only the first list entry with that id
                // has its follow status updated.
                for (UserBean userBean : userBeans) {
                    for (int i = 0; i < list.size(); i++) {
                        if (userBean.getId() == list.get(i).getUser().getId()) {
                            list.get(i).getUser().setFollowStatus(userBean.getFollowStatus());
                            break;
                        }
                    }

                }
                // The view may already be detached by the time the response arrives.
                if (getView() != null) {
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
    public void follow(final int position) {
        // Logs one analytics event whose page label depends on which list is shown.
        if (flag == 1) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "新增粉丝列表");
            MobclickAgent.onEvent(context, "followUser", map);
        } else if (flag == 2) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "最近来访列表");
            MobclickAgent.onEvent(context, "followUser", map);
        }

        // The position is captured, so the response updates whichever entry is at that index when
        // the response arrives.
        iUserData.follow(list.get(position).getUser().getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FollowStatusBean followStatusBean) {
                list.get(position).getUser().setFollowStatus(followStatusBean.getFollowStatus());

                if (getView() != null) {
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
    public void gotoOtherHome(final int position) {
        // The new mark is cleared and the adapter notified before the profile opens, so the row is
        // no longer shown as new on return.
        list.get(position).setNew(false);
        getView().notifyAdapter(showLoadMore);
        OthersHomeActivity.startOthersHomeActivity(context,list.get(position).getUser().getId());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
