/*
 * Loads contacts who have not joined, page by page, into the public list the adapter draws from,
 * and sends invites. refresh and loadMore set isRefresh and call getData. Its callback replaces or
 * extends the list, stores the server's offset and tells the view whether another page may exist.
 * sendInviteMessage marks a row invited after a send succeeds, so its button greys out.
 */
package com.tordezo.weef.ui.morefriends.invite;

import android.content.Context;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AddressIdBean;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.InviteDataBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IFriendData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.FriendModel;
import com.tordezo.weef.model.impl.UserModel;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsPresenter extends BasePresenter<IInviteFriendsView> implements IInviteFriendsPresenter {
    IUserData iUserData;
    IFriendData iFriendData;

    public List<AddressIdBean> list = new ArrayList<>();
    /**
     * Paging cursor, replaced on each successful page by the offset the server returns.
     */
    private String offset = "0";
    private int limit = 15;
    private boolean isRefresh = false;
    /**
     * Last page-size verdict, kept so an error reply can restore the same load-more state.
     */
    private boolean showLoadMore = false;

    public InviteFriendsPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iFriendData = new FriendModel();
        iUserData = new UserModel();
    }

    @Override
    public void refresh() {
        // Empties the cursor to ask for the first page again.
        offset = "";
        isRefresh = true;
        getData();
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        getData();
    }

    @Override
    public void follow(int position) {
        iUserData.follow(list.get(position).getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onSuccess(FollowStatusBean data) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void sendInviteMessage(int position) {
        // An already-invited row gets a toast and no request is sent.
        if (list.get(position).getIsInvited() == 1) {
            ToastUtil.show("每个好友每三天可邀请一次！");
            return;
        }
        final AddressIdBean bean = list.get(position);
        iFriendData.sendMessage(bean.getId(), new ICallBack() {
            @Override
            public void onSuccess() {
                // The flag is set before the view check, so the row stays marked even if the
                // screen is gone.
                bean.setIsInvited(1);
                if (getView() == null) {
                    return;
                }
                getView().changeInviteStatus();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getData() {
        // Copies the mode now, so a refresh or loadMore started before this reply arrives cannot
        // change how the reply is applied.
        final boolean refresh = isRefresh;
        iFriendData.getNoJoinAddressFriends(offset, limit, new IDataCallBack<InviteDataBean>() {
            @Override
            public void onSuccess(InviteDataBean data) {
                if (getView() == null) {
                    return;
                }
                offset = data.getOffset();
                // A refresh with no rows shows the empty state and leaves the list as it was. An
                // empty later page falls through, adds nothing and stops paging.
                if (refresh && data.getRows().size() == 0) {
                    getView().showDefaultView();
                } else {
                    if (refresh)
                        list.clear();
                    list.addAll(data.getRows());
                    // A full page suggests more rows remain: with limit 15, a page of 15 rows
                    // keeps paging on and a page of 9 turns it off.
                    if (data.getRows().size() == limit)
                        showLoadMore = true;
                    else
                        showLoadMore = false;
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onError() {
                // Stops the spinner and releases paging; offset is kept, so the next try asks again.
                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
                }
            }

            @Override
            public void onBegin() {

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
