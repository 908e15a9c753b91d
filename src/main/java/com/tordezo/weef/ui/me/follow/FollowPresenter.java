/*
 * Loads pages of followed users or fans for one user, keeps them in two parallel lists and drives
 * an IFollowView plus navigation to other screens. getData stores a flag and calls refresh, which
 * resets the paging helper and picks the follow or fans request; loadMore does the same from the
 * last loaded row's id. Both request callbacks merge rows into itemBeanList and their users into
 * list, which UserAdapter reads directly, then ask the view to redraw or show an empty state.
 * follow logs analytics, sends a follow request and writes the returned status back into the
 * tapped user.
 */
package com.tordezo.weef.ui.me.follow;

import android.content.Context;
import android.util.ArrayMap;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.UserPageBean;
import com.tordezo.weef.bean.UserPageItemBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.utils.RefreshLoadUtil;
import com.tordezo.weef.utils.SPManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowPresenter extends BasePresenter<IFollowView> implements IFollowPresenter {
    /**
     * Created only in initDataModel; every fetch and follow call dereferences it, so initDataModel
     * must run first.
     */
    IUserData iUserData;
    /**
     * UserAdapter holds this same list object; index i matches itemBeanList index i because both
     * are filled from the same rows in the same order.
     */
    List<UserBean> list = new ArrayList<>();
    /**
     * Raw page rows; only the last one's id is read, as the cursor passed on by loadMore.
     */
    List<UserPageItemBean> itemBeanList = new ArrayList<>();
    String userId = null;
    /**
     * Paging state, constructed with 10; its sinceId, limit and maxId are sent as strings with
     * every fetch.
     */
    RefreshLoadUtil refreshLoadUtil = new RefreshLoadUtil(10);
    /**
     * Picks the source: 1 or 3 fetch follows and any other value fetches fans; 2, 3 and 4 also
     * choose the analytics page label in follow.
     */
    private int flag;
    public FollowPresenter(Context context) {
        super(context);
    }

    public void setUserId( String userId) {
        this.userId = userId;
    }

    @Override
    public void initDataModel() {
        iUserData = new UserModel();
    }

    @Override
    public void getData(int flag) {
        // Stored before refresh because refresh and every later loadMore branch on it.
        this.flag = flag;
        refresh();
    }



    @Override
    public void getFollowData() {
        // Sends the paging values and userId; userId stays null unless setUserId was called.
        iUserData.getUserFollow(String.valueOf(refreshLoadUtil.sinceId), String.valueOf(refreshLoadUtil.limit), String.valueOf(refreshLoadUtil.maxId), userId, new IDataCallBack<UserPageBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserPageBean object) {
                //如果下拉刷新
                if (refreshLoadUtil.isRefresh()) {
                    // A refresh replaces the data, so both parallel lists are emptied together
                    // before new rows are merged.
                    list.clear();
                    itemBeanList.clear();
                }
                List<UserPageItemBean> rows = object.getRows();

                //如果没有数据
                if (rows.size() <= 0 && refreshLoadUtil.isRefresh()) {
                    // Only an empty refresh reaches here; the view gets hideLoading and
                    // showDefaultView but no notifyAdapter.
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showDefaultView();
                    }

                } else {
                    // Also taken when a load-more page is empty: nothing is added and showLoadMore
                    // receives 0. For example, 4 rows after 10 loaded give list size 14 and
                    // showLoadMore(4).
                    itemBeanList.addAll(rows);
                    for (UserPageItemBean beanList : rows) {
                        list.add(beanList.getUser());
                    }
                    refreshLoadUtil.showLoadMore(object.getRows().size());
                    if (getView() != null) {
                        getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                    }
                }
            }

            @Override
            public void onError() {
                // On failure both lists keep their contents and the adapter is redrawn with the
                // existing load-more state.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getFansData() {
        // Mirrors getFollowData except for the request, so any change to the merge steps has to be
        // made in both callbacks.
        iUserData.getUserFans(String.valueOf(refreshLoadUtil.sinceId), String.valueOf(refreshLoadUtil.limit), String.valueOf(refreshLoadUtil.maxId), userId, new IDataCallBack<UserPageBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserPageBean object) {
                //如果下拉刷新
                if (refreshLoadUtil.isRefresh()) {
                    list.clear();
                    itemBeanList.clear();
                }
                List<UserPageItemBean> rows = object.getRows();

                //如果没有数据
                if (rows.size() <= 0 && refreshLoadUtil.isRefresh()) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showDefaultView();
                    }

                } else {
                    itemBeanList.addAll(rows);
                    for (UserPageItemBean beanList : rows) {
                        list.add(beanList.getUser());
                    }
                    refreshLoadUtil.showLoadMore(object.getRows().size());
                    if (getView() != null) {
                        getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                    }
                }
            }

            @Override
            public void onError() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().notifyAdapter(refreshLoadUtil.isShowLoadMore());
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void toOtherHome(int position) {
        // position indexes list, so it must come from the adapter built on this presenter.
        OthersHomeActivity.startOthersHomeActivity(context, list.get(position).getId());

    }

    @Override
    public void refresh() {
        // Called before the fetch so the helper's refresh state is already set when onSuccess
        // checks isRefresh.
        refreshLoadUtil.refresh();
        if(flag==1||flag==3){
            getFollowData();
        }else {
            getFansData();
        }
    }



    @Override
    public void loadMore() {
        // Cursor is the id of the last loaded row; needs at least one row, since get(size - 1) on
        // an empty list throws IndexOutOfBoundsException.
        refreshLoadUtil.loadMore(itemBeanList.get(itemBeanList.size()-1).getId());
        if(flag==1||flag==3){
            getFollowData();
        }else {
            getFansData();
        }

    }

    @Override
    public void follow(int position) {
        // Logs a followUser event whose page label depends on flag; flag 1 logs nothing here.
        if(flag==4){
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "用户粉丝页");
            MobclickAgent.onEvent(context,"followUser",map);
        }else if(flag==3){
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "用户关注页");
            MobclickAgent.onEvent(context,"followUser",map);
        }else if(flag==2){
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "我的粉丝列表");
            MobclickAgent.onEvent(context,"followUser",map);
        }
        // Captured before the request so onSuccess updates this object rather than whatever sits
        // at position when the reply arrives.
        UserBean user = list.get(position);
        iUserData.follow(user.getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FollowStatusBean object) {
                // Writes the returned status into the tapped user, then redraws with the current
                // load-more state.
                user.setFollowStatus(object.getFollowStatus());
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

    /**
     * These presenter-side hooks do nothing; loading is hidden through getView() in the callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void gotoHome() {
        MainActivity.startMainActivity(context,0);
    }

    @Override
    public void gotoMoreFriends() {
        MoreFriendsActivity.startMoreFriendsActivity(context);
    }

    @Override
    public void gotoVip() {
        // Signed-in users open the VIP screen; others are sent to login with true passed along.
        if(SPManager.getLogin()){
            VipActivity.startVipActivity(context);
        }else {
            LoginActivity.startLoginActivity(context,true);
        }
    }
}
