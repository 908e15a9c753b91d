/*
 * Fetches pages of schoolmate or recommended users into the list the activity's adapter displays,
 * and sends single and batch follow requests for them. refresh and loadMore both go through
 * getData, which dispatches on flag, so setFlag must come first. A successful page response stores
 * the next offset, replaces or extends the list, and tells the view whether another page may
 * exist. allFollow sends every listed id and copies the returned follow states back into matching
 * entries.
 */
package com.tordezo.weef.ui.morefriends.school;

import android.content.Context;
import android.util.ArrayMap;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.SchoolDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IFriendData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.FriendModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.utils.SPManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SchoolFriendsPresenter extends BasePresenter<ISchoolFriendsView> implements ISchoolFriendsPresenter {
    IFriendData iFriendData;
    IUserData iUserData;

    /**
     * Positions given to follow and gotoOther index into this list, so they must be below its
     * size.
     */
    public List<UserBean> list = new ArrayList<>();

    /**
     * Paging cursor taken from each response and sent with the next request; refresh overwrites it
     * first.
     */
    String offset = "0";
    /**
     * A page with exactly this many rows is taken as a sign that more may follow.
     */
    int limit = 15;

    /**
     * This is read when a request is sent, not when the response arrives. It decides whether that
     * response replaces the list or appends to it.
     */
    boolean isRefresh = false;
    /**
     * Last load-more state, reused by allFollow so a batch follow leaves the footer unchanged.
     */
    boolean isShowLoadMore = false;

    int flag = 0;

    public SchoolFriendsPresenter(Context context) {
        super(context);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void initDataModel() {
        iFriendData = new FriendModel();
        iUserData = new UserModel();
    }

    @Override
    public void refresh() {
        // Earlier paging is discarded, and isRefresh makes the response replace the list instead
        // of appending.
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
        // Analytics event tagged with the list page the follow came from; the request below is
        // sent for any flag.
        if (flag == SchoolFriendsActivity.FLAG_SCHOOL) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "更多同校好友列表");
            MobclickAgent.onEvent(context, "followUser", map);
        } else if (flag == SchoolFriendsActivity.FLAG_RECOMMEND) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "更多推荐好友列表");
            MobclickAgent.onEvent(context, "followUser", map);
        }

        iUserData.follow(
            list.get(position).getId(),
            1,
            new IDataCallBack<FollowStatusBean>() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onSuccess(FollowStatusBean bean) {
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
    public void gotoOther(int position) {
        OthersHomeActivity.startOthersHomeActivity(context, list.get(position).getId());
    }

    private void getData() {
        // Any flag other than the two constants sends no request and leaves the list unchanged.
        if (flag == SchoolFriendsActivity.FLAG_SCHOOL) {
            getSchoolFriends();
        } else if (flag == SchoolFriendsActivity.FLAG_RECOMMEND) {
            getRecommendFriends();
        }
    }

    private void getSchoolFriends() {
        // Capturing isRefresh now keeps this response's replace-or-append choice even if a later
        // refresh or loadMore changes the field first.
        final boolean refresh = isRefresh;
        iFriendData.getSchoolFriends(offset, limit,
                new IDataCallBack<SchoolDataBean>() {

                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onSuccess(SchoolDataBean data) {
                        // If the screen is gone, nothing is updated, not even offset.
                        if (getView() == null) {
                            return;
                        }

                        offset = data.getOffset();
                        // Zero rows on refresh shows the empty page and leaves the list contents
                        // as they were; zero rows on loadMore appends nothing and turns load-more
                        // off.
                        if (refresh && data.getRows().size() == 0) {
                            getView().showDefaultView();
                        } else {
                            if (refresh) {
                                list.clear();
                            }

                            list.addAll(data.getRows());
                            // With limit 15, a page of 15 rows keeps load-more on; a page of 9
                            // turns it off and the view marks all data loaded.
                            if (data.getRows().size() == limit) {
                                isShowLoadMore = true;
                            } else {
                                isShowLoadMore = false;
                            }
                            getView().notifyAdapter(isShowLoadMore, false);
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

    private void getRecommendFriends() {
        // Same flow as getSchoolFriends with a different model request.
        final boolean refresh = isRefresh;
        iFriendData.getRecommendFriends(offset, limit,
                new IDataCallBack<SchoolDataBean>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(SchoolDataBean data) {
                        if (getView() == null) {
                            return;
                        }

                        offset = data.getOffset();
                        if (refresh && data.getRows().size() == 0) {
                            getView().showDefaultView();
                        } else {
                            if (refresh) {
                                list.clear();
                            }
                            list.addAll(data.getRows());
                            if (data.getRows().size() == limit) {
                                isShowLoadMore = true;
                            } else {
                                isShowLoadMore = false;
                            }
                            getView().notifyAdapter(isShowLoadMore, false);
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
    public void allFollow() {
        if (flag == SchoolFriendsActivity.FLAG_RECOMMEND) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "更多推荐好友列表");
            MobclickAgent.onEvent(context, "followAllUser", map);
        } else if (flag == SchoolFriendsActivity.FLAG_SCHOOL) {
            Map<String, String> map = new ArrayMap<>();
            map.put("page", "更多同校好友列表");
            MobclickAgent.onEvent(context, "followAllUser", map);
        }

        // Ids are sent in list order; an empty list still sends a zero-length array.
        long[] ls = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ls[i] = list.get(i).getId();
        }
        iUserData.batchFollow(
            ls,
            1,
            new IListDataCallBack<UserBean>() {

                @Override
                public void onBegin() {
                }

                @Override
                public void onSuccess(List<UserBean> list) {
                    // The parameter shadows the field, hence the qualified name. Each returned
                    // user is matched by id and only its follow status is copied; unmatched ids
                    // are skipped and the first match ends the search.
                    for (UserBean u : list) {
                        for (UserBean friend : SchoolFriendsPresenter.this.list) {
                            if (u.getId() == friend.getId()) {
                                friend.setFollowStatus(u.getFollowStatus());
                                break;
                            }
                        }
                    }
                    if (getView() != null) {
                        // true disables follow-all; isShowLoadMore keeps the footer as the last
                        // page left it.
                        getView().notifyAdapter(isShowLoadMore, true);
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
    public void gotoVip() {
        // Users who are not logged in go to the login screen instead.
        if (SPManager.getLogin()) {
            VipActivity.startVipActivity(context);
        } else {
            LoginActivity.startLoginActivity(context, true);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
