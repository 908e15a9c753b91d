/*
 * Loads the address-book friends and keeps them in two public lists that the adapters read
 * directly: noJoinList for contacts to invite and joinList for contacts already joined. refresh
 * resets offset to "0" and makes the next page replace joinList. loadMore keeps the offset the
 * server last returned, so the next page is appended. getData applies each page and calls
 * notifyAdapter. Follow-all and invite actions update the same list objects before the view
 * redraws.
 */
package com.tordezo.weef.ui.morefriends.adress;

import android.content.Context;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AddressBean;
import com.tordezo.weef.bean.AddressIdBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IFriendData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.FriendModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.morefriends.invite.InviteFriendsActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class AddressFriendsPresenter extends BasePresenter<IAddressFriendsView> implements IAddressFriendsPresenter {

    private IFriendData iFriendData;
    /**
     * Each page replaces its contents, so only the latest page's invite list is kept.
     */
    public List<AddressIdBean> noJoinList = new ArrayList<>();
    /**
     * Grows by one page per loadMore and is cleared only by a refresh that returns data.
     */
    public List<UserBean> joinList = new ArrayList<>();
    private IUserData iUserData;
    /**
     * Paging cursor returned by the server; "0" asks for the first page.
     */
    private String offset = "0";
    private int limit = 10;
    private boolean isRefresh = false;
    /**
     * Remembered between pages so allFollow can redraw without changing the load-more state.
     */
    private boolean showLoadMore = false;

    public AddressFriendsPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iFriendData = new FriendModel ();
        iUserData = new UserModel ();
    }

    @Override
    public void upload() {
        if (SPManager.getUploadContactsTime() == 0){//没有上传过通讯录信息
            uploadAddress ();
            return;
        }
        long time = SPManager.getUploadContactsTime();
        // 1000*60*60*24*15 = 1,296,000,000 ms, or 15 days, which fits in an int. An upload 16 days
        // ago triggers a new upload; one 3 days ago only fetches data.
        if (System.currentTimeMillis () - time > 1000 * 60 * 60 * 24 * 15){
            uploadAddress ();
        }else {
            getData ();
        }
    }

    public void uploadAddress(){
        iFriendData.uploadAddress(new ICallBack() {
            @Override
            public void onSuccess() {
                // The time is stored only after a successful upload, so a failed upload is
                // attempted again on the next call to upload.
                SPManager.putUploadContactsTime(System.currentTimeMillis ());
                // refresh rather than getData, so paging restarts from the first page.
                refresh ();
            }

            @Override
            public void onBegin() {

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
    public void refresh() {
        offset = "0";
        isRefresh = true;
        getData ();
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        getData ();
    }

    private void getData(){
        iFriendData.getAddressFriends(offset, limit, new IDataCallBack<AddressBean>() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                // When a refresh brings both lists back empty, the default view is shown and the
                // existing lists are left untouched. An empty later page ends paging below.
                if (isRefresh && addressBean.getNoJoinUser().size() == 0 && addressBean.getJoinUser().size() == 0){
                    if (getView() != null){
                        getView().showDefaultView();
                    }
                    return;
                }
                // The invite list is replaced on every page, load-more pages included.
                noJoinList.clear();
                noJoinList.addAll(addressBean.getNoJoinUser());
                if (isRefresh){
                    joinList.clear();
                }
                joinList.addAll(addressBean.getJoinUser());
                offset = addressBean.getOffset();
                // A full page of limit (10) joined users means more may exist: 10 returned enables
                // load-more, 9 disables it.
                if (addressBean.getJoinUser().size() == limit){
                    showLoadMore = true;
                }else {
                    showLoadMore = false;
                }

                if (getView() != null){
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onBegin() {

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
    public void follow(int position) {
        // The position indexes joinList, and the result is not written back to it.
        iUserData.follow(joinList.get(position).getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(FollowStatusBean followStatusBean) {

            }
        });
    }

    @Override
    public void gotoOther(int position) {
        OthersHomeActivity.startOthersHomeActivity(context,joinList.get(position).getId());
    }

    @Override
    public void gotoInviteFriend() {
        InviteFriendsActivity.startInviteFriendsActivity(context);
    }

    @Override
    public void allFollow() {
        // Collects the ids of the joined users loaded so far, across all pages; an empty joinList
        // sends an empty array.
        long[] ls = new long[joinList.size()];
        for (int i = 0; i < joinList.size(); i++) {
            ls[i] = joinList.get(i).getId();
        }
        iUserData.batchFollow(ls, 1, new IListDataCallBack<UserBean>() {
            @Override
            public void onSuccess(List<UserBean> list) {
                // Copies each returned follow status onto the joinList entry with the same id;
                // returned users with no match are ignored.
                for (UserBean userBean1 : list) {
                    for (UserBean userBean : joinList) {
                        if (userBean1.getId() == userBean.getId()){
                            userBean.setFollowStatus(userBean1.getFollowStatus());
                            break;
                        }
                    }
                }

                if (getView() != null){
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onBegin() {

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
    public void sendInviteMessage(int position) {
        if (noJoinList.get(position).getIsInvited() == 1){
            ToastUtil.show("每个好友每三天可邀请一次！");
            return;
        }
        // Keeps the bean itself because noJoinList may be replaced by another page before the
        // callback runs.
        final AddressIdBean bean = noJoinList.get(position);
        iFriendData.sendMessage(bean.getId(), new ICallBack() {
            @Override
            public void onSuccess() {
                bean.setIsInvited(1);
                if (getView() != null){
                    getView().changeInviteStatus();
                }
            }

            @Override
            public void onBegin() {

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
    public void gotoVip() {
        // Opens the VIP screen only when logged in; otherwise it opens the login screen.
        if (SPManager.getLogin()){
            VipActivity.startVipActivity(context);
        }else {
            LoginActivity.startLoginActivity(context,true);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
