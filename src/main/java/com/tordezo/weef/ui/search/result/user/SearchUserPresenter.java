/*
 * Pages through user search results for one keyword and keeps them in a public list that the
 * adapter reads directly. getData asks SearchModel for the current page, appends its rows and
 * reports to the view; loadMore advances the page first. follow sends a follow request for the
 * row's user and stores the returned status on that row.
 */
package com.tordezo.weef.ui.search.result.user;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.FollowStatusBean;
import com.tordezo.weef.bean.UserDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.ISearchData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.SearchModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.others.OthersHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchUserPresenter extends BasePresenter<ISearchUserView> implements ISearchUserPresenter {

    private ISearchData iSearchData;
    private IUserData iUserData;

    private String keyWord;

    public SearchUserPresenter(Context context) {
        super(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public List<UserBean> list = new ArrayList<>();

    /**
     * Pages are 1-based; each request asks for limit rows.
     */
    private int page = 1;
    private int limit = 10;

    /**
     * Only the very first response may show the empty placeholder; later empty pages just end
     * paging.
     */
    private boolean isFirst = true;

    private boolean showLoadMore;

    @Override
    public void initDataModel() {
        iSearchData = new SearchModel();
        iUserData = new UserModel();
    }

    @Override
    public void getData() {
        iSearchData.searchUser(page, limit, keyWord, new IDataCallBack<UserDataBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserDataBean data) {
                // The view may be gone by the time the response arrives; then the rows are not
                // appended.
                if (getView() == null) {
                    return;
                }

                if (isFirst && data.getRows().size() == 0) {
                    isFirst = false;
                    getView().showDefaultView();
                } else {
                    isFirst = false;
                    // With limit 10, a full page of 10 rows means more may follow, so load-more
                    // stays on; 7 rows means this was the last page.
                    if (limit == data.getRows().size()) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                    list.addAll(data.getRows());
                    getView().notifyAdapter(showLoadMore);
                }


            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
                // Undoes the page++ from loadMore so the next attempt asks for the same page; page
                // 1 is never taken below 1.
                if (page > 1) {
                    page--;
                }
                if (getView() != null) {
                    // Notifying even on failure resets the listener's loading flag, so the user
                    // can scroll to retry.
                    getView().notifyAdapter(showLoadMore);
                }
            }
        });
    }

    @Override
    public void follow(int position) {
        iUserData.follow(list.get(position).getId(), 1, new IDataCallBack<FollowStatusBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(FollowStatusBean data) {
                // position is the row index at the time of the tap.
                list.get(position).setFollowStatus(data.getFollowStatus());
                if (getView() != null) {
                    getView().notifyAdapter(showLoadMore);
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
    public void queryUser(int position) {
        OthersHomeActivity.startOthersHomeActivity(context, list.get(position).getId());
    }

    @Override
    public void loadMore() {
        page++;
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
