/*
 * Drives a study ranking screen by asking the rank model for pages of rows, keeping the first
 * three rows in top3List and building list from three caches: rows read down from the top
 * (frontList), a page fetched at the user's own position (backList) and gap pages between those
 * two (middleList). refresh, loadMore, checkRanking and loadLostData each set the shared id
 * parameters and mode flags, then call getData. The getData callback files the rows by mode,
 * records the ids the next request continues from and tells the view how to redraw. initDataModel
 * must run before any request, and setVisibleCount before checkRanking, since that count decides
 * whether a gap page is fetched at once.
 */
package com.tordezo.weef.ui.home.rank.study;

import android.content.Context;
import android.util.Log;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.RankBean;
import com.tordezo.weef.bean.RankDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IRankData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.RankModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging state lives in fields that both the public actions and the getData callback read and
 * write; the callback restores only the mode flags it captured, while the ids and caches are
 * shared as they stand.
 */
public class StudyRankPresenter extends BasePresenter<IStudyRankView> implements IStudyRankPresenter {

    private static final String TAG = "www_rank";
    private IRankData iRankData;
    private IUserData iUserData;

    // 请求参数
    private String sinceId = null;           // 请求的起始id
    /**
     * "0" asks for the first page from the top; refresh puts it back to "0", while the other
     * actions overwrite it from the flag_ ids.
     */
    private String maxId = "0";               // 请求的结束时的id
    private String specId = null;           // 请求的起始的id，最新的一个id

    /**
     * The flag_ ids are copied from responses and later become request ids: flag_maxId continues
     * the front pages, flag_specId points first at the user's own position and then at the next
     * gap page, and flag_backMaxId continues after backList.
     */
    private String flag_sinceId = null;           // 请求的起始id
    private String flag_maxId = null;               // 请求的结束的id
    private String flag_specId = null;
    private String flag_backMaxId = null;           // 自己位置之后数据的结束id

    // 排名的位置
    private int myPosition = 0;
    private String offset = "0";
    /**
     * Page size; loadLostData lowers it to 10 and only refresh sets 20 again, so a loadMore that
     * follows a gap load asks for 10 rows.
     */
    private int limit = 20;
    /**
     * Highest list index for which loadLostData(position) still sends a request; it is the last
     * front index after a checkRank or front loadMore response, and frontList.size() after a gap
     * page.
     */
    private int newLoadPosition = 0;

    // 列表状态
    private boolean showLoadMore = false;   // 是否显示loading更多
    public boolean isRefresh = true;          // 是否刷新
    public boolean isLoadMore = false;        // 是否加载更多
    private boolean checkRank = false;         // 查看排名
    private boolean hasLoadCheckRank = false;  // 是否已经加载了检查排名
    private boolean isLoadLostData = false;    // 是否加载中间缺失的数据
    private boolean isLoadAllLostData = false; // 是否加载完成所有缺失的数据

    // 列表可见条目数，用于判断是否需要继续加载缺失数据
    private int visibleCount = 0;


    // 全部学习排名列表
    public List<RankBean> list = new ArrayList<>();
    // 前三名的列表
    public List<RankBean> top3List = new ArrayList<>();

    private List<RankBean> backList = new ArrayList<>();   // 后面数据的缓存
    private List<RankBean> frontList = new ArrayList<>();  // 前面数据的缓存
    private List<RankBean> middleList = new ArrayList<>(); // 中间缺失数据的缓存


    public StudyRankPresenter(Context context) {
        super(context);
    }


    /**
     * Read only in the checkRank response, where fewer rows than visibleCount - 2 start a gap load
     * straight away.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    @Override
    public void initDataModel() {
        // getData and getAvatar call these models, so they stay null until this runs.
        iRankData = new RankModel();
        iUserData = new UserModel();
    }

    @Override
    public void loadData() {

    }

    /**
     * frontList is emptied here, but list keeps the old rows on screen until the response rebuilds
     * it.
     */
    @Override
    public void refresh() {
        // -------------请求参数--------------
        sinceId = null;
        maxId = "0";
        specId = null;
        offset = "0";
        limit = 20;

        // -------------列表状态--------------
        isRefresh = true;        // 是否刷新
        isLoadMore = false;      // 是否加载更多
        checkRank = false;       // 是否查看排名
        hasLoadCheckRank = false; // 是否已经请求了检查排名
        isLoadLostData = false;
        isLoadAllLostData = false;

        backList.clear();
        frontList.clear();
        middleList.clear();
        getData();
    }

    @Override
    public void getAvatar() {
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                // The stored avatar path is appended to a fixed storage base before the view gets
                // it.
                String userImgUrl = "http://oss-bucket.example/" + userBean.getAvatar();
                if (getView() != null) {
                    getView().updateAvatar(userImgUrl);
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
    public void loadMore() {
        // After checkRanking has loaded the user's area, paging continues after the end of
        // backList; before that it continues after the end of frontList.
        maxId = hasLoadCheckRank ? flag_backMaxId : flag_maxId;
        sinceId = null;
        specId = null;
        isRefresh = false;       // 是否刷新
        isLoadMore = true;      // 是否加载更多
        checkRank = false;       // 是否查看排名
        isLoadLostData = false;
        getData();
    }

    /**
     * The current user is looked for in top3List first and then in list; only if absent is a page
     * requested at flag_specId, the id the last refresh reported for the user, with maxId and
     * sinceId cleared.
     */
    @Override
    public void checkRanking() {
        // 我自己已经加载没
        boolean hasLoad = false;

        isRefresh = false;       // 是否刷新
        isLoadMore = false;      // 是否加载更多
        checkRank = true;        // 是否查看排名


        for (RankBean rankData : top3List) {
            if (rankData.getUserId() == SPManager.getCurrentUserId()) {
                hasLoad = true;
                break;
            }
        }

        // 如果前三名没自己，看列表有没有
        if (!hasLoad) {
            for (RankBean rankData : list) {
                if (rankData.getUserId() == SPManager.getCurrentUserId()) {
                    hasLoad = true;
                    break;
                }
            }
        }


        if (hasLoad) {
            // 滚动到自己的位置
            getView().scrollPosition(myPosition + 4);

        } else {
            // 还没加载到自己，从自己的位置id开始加载
            specId = flag_specId;
            maxId = null;
            sinceId = null;

            getData();
        }
    }

    /**
     * Positions past the end of list, or past newLoadPosition, or any position before checkRanking
     * has loaded, only tell the view to update its scroll state.
     */
    @Override
    public void loadLostData(int position) {
        isRefresh = false;       // 是否刷新
        checkRank = false;       // 是否查看排名
        isLoadMore = false;      // 是否加载更多
        isLoadLostData = true;

        // 超过列表个数不请求
        if (position >= list.size()) {
            getView().updateScrollState();
            return;
        }

        // 若已经加载了排名并且不大于新的位置
        if (hasLoadCheckRank && position <= newLoadPosition) {
            Log.i(TAG, "position: " + position);
            Log.i(TAG, "loadLostData: ");
            // Requests the 10 rows from flag_specId toward flag_maxId, the end of the front pages,
            // to fill the gap above the user's position.
            sinceId = flag_specId;
            maxId = flag_maxId;
            specId = null;
            limit = 10;
            getData();
        } else {
            getView().updateScrollState();
        }
    }

    /**
     * Sends the gap request without a position check; the checkRank response uses it.
     */
    public void loadLostData() {
        isRefresh = false;       // 是否刷新
        checkRank = false;       // 是否查看排名
        isLoadMore = false;      // 是否加载更多
        isLoadLostData = true;

        sinceId = flag_specId;
        maxId = flag_maxId;
        specId = null;
        limit = 10;
        getData();

    }

    /**
     * The request uses whatever sinceId, maxId, specId and limit hold now, so callers set them
     * first.
     */
    public void getData() {
        final boolean reqRefresh = isRefresh;
        final boolean reqLoadMore = isLoadMore;
        final boolean reqCheckRank = checkRank;
        final boolean reqLoadLostData = isLoadLostData;
        iRankData.getStudyRank(sinceId, maxId, specId, limit, new IDataCallBack<RankDataBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(RankDataBean data) {

                // The mode flags are restored to the values they had when the request was sent,
                // so a newer request does not change how this response is handled.
                isRefresh = reqRefresh;
                isLoadMore = reqLoadMore;
                checkRank = reqCheckRank;
                isLoadLostData = reqLoadLostData;
                if (isRefresh){
                    List<RankBean> rows = data.getRows();
                    top3List.clear();

                    // 如果小于前三
                    if (rows.size() <= 3) {
                        for (int i = 0; i < rows.size(); i++) {
                            top3List.add(rows.get(i));
                        }
                        // With three rows or fewer, everything goes to the podium. The list is
                        // emptied and the adapter notified before the method returns.
                        rows.clear();
                        list.clear();
                        showLoadMore = false;
                        if (getView() != null) {
                            getView().fillDataToTop3();
                            getView().notifyAdapter(showLoadMore, isLoadAllLostData, false, 0);
                        }
                        return;
                    }else {
                        for (int i = 0; i < 3; i++) {
                            top3List.add(rows.get(i));
                        }
                        // Removing from rows edits the list returned by data.getRows(), so every
                        // later getRows() in this callback sees only the rows below the podium: 20
                        // rows leave 17.
                        rows.remove(0);
                        rows.remove(0);
                        rows.remove(0);

                        if (getView() != null)
                            getView().fillDataToTop3();

                        if (data.getRows() != null && data.getRows().size() != 0) {

                            if (data.getExtras() != null) {
                                flag_specId = data.getExtras().getMyOffsetId();
                                // myPosition is stored as rank minus 4, so rank 10 becomes 6.
                                myPosition = data.getExtras().getMyRanking() - 4;
                                if (getView() != null)
                                    getView().updateMyRanking(data.getExtras().getMyRanking());
                            } else {
                                // 没有自己的情况下显示0
                                if (getView() != null)
                                    getView().updateMyRanking(0);
                            }

                        } else {
                            if (getView() != null)
                                getView().showDefaultView();
                            return;
                        }
                    }
                }

                // 是否要显示loading更多
                if (isRefresh || isLoadMore || checkRank) {
                    // A refresh page counts the three podium rows too: with limit 20, 17 remaining
                    // rows plus 3 equal 20, so more may follow.
                    if (isRefresh && data.getRows().size() + 3 == limit) {
                        showLoadMore = true;
                    } else if (data.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                }

                if (isRefresh) {
                    offset = data.getOffset();
                    // Refresh emptied frontList beforehand, so this page becomes its whole
                    // content.
                    frontList.addAll(data.getRows());

                } else if (checkRank) {
                    offset = data.getOffset();
                    hasLoadCheckRank = true;
                    flag_backMaxId = data.getOffset();
                    // newLoadPosition marks the last front index, above which a gap still exists;
                    // myPosition becomes the list index of the first backList row while middleList
                    // is empty.
                    newLoadPosition = frontList.size() - 1;

                    backList.addAll(data.getRows());
                    myPosition = frontList.size();

                    Log.i(TAG, "checkRank: " + myPosition);
                } else if (isLoadMore) {
                    offset = data.getOffset();

                    if (hasLoadCheckRank) {
                        backList.addAll(data.getRows());
                        flag_backMaxId = data.getOffset();
                    } else {
                        frontList.addAll(data.getRows());
                        newLoadPosition = frontList.size() - 1;
                    }

                } else if (isLoadLostData) {
                    // Each new gap page is put before the gap rows already held, keeping
                    // middleList in list order.
                    List<RankBean> cache = new ArrayList<>();

                    cache.addAll(middleList);
                    middleList.clear();

                    if (data.getRows() != null)
                        middleList.addAll(data.getRows());

                    middleList.addAll(cache);
                    // myPosition becomes frontList.size() + middleList.size(), the list index of
                    // the first backList row after this gap page.
                    newLoadPosition = frontList.size();
                    myPosition = frontList.size() + middleList.size();

                    Log.i(TAG, "isLoadLostData: " + myPosition);

                }

                // list is always rebuilt from scratch as front, then middle, then back rows.
                list.clear();
                list.addAll(frontList);
                list.addAll(middleList);
                list.addAll(backList);


                if (isLoadLostData) {
                    // A short page ends the gap: with limit 10, 7 rows mark it done, while a full
                    // page moves flag_specId to the response offset for the next gap page.
                    if (data.getOffset() == null || data.getRows() == null || data.getRows().size() != limit) {
                        isLoadAllLostData = true;
                    } else {
                        flag_specId = data.getOffset();
                        isLoadAllLostData = false;
                    }
                }

                // 如果是加载检查排名，并且返回的数据少于可见条目数减2，继续加载缺失的数据
                if (checkRank) {
                    // With visibleCount 10 the threshold is 8, so 5 rows start a gap load and the
                    // adapter is notified only by that gap response.
                    if (data.getRows().size() < (visibleCount - 2)) {
                        loadLostData();
                    } else {
                        if (getView() != null) {
                            getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                        }
                    }
                } else {

                    // Only pages read from the top, or by load-more before the user's position is
                    // loaded, move flag_maxId. loadMore continues from this id or flag_backMaxId.
                    if (!isLoadLostData && !(isLoadMore && hasLoadCheckRank))    // 不要在加载缺失的数据中又一次保存上次的id
                        flag_maxId = data.getOffset();

                    // Refresh and load-more redraw without scrolling; gap pages redraw and scroll
                    // to myPosition.
                    if (isRefresh || isLoadMore) {
                        if (getView() != null) {
                            getView().notifyAdapter(showLoadMore, isLoadAllLostData, false, 0);
                        }
                    } else if (isLoadLostData) {
                        if (getView() != null) {
                            getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                        }
                    } else if (checkRank){
                        if (getView() != null) {
                            getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                        }
                    }

                }

            }

            @Override
            public void onError() {
                // Stops the refresh spinner and releases paging, so the user can ask again.
                if (getView() != null) getView().notifyAdapter(showLoadMore, isLoadAllLostData, false, 0);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void gotoSignIn() {
        SignInActivity.startSignInActivity(context);
    }

    @Override
    public void gotoOthersHome(int position) {
        // The position indexes list, not top3List, so it must be below list.size().
        OthersHomeActivity.startOthersHomeActivity(context,list.get(position).getUserId());
    }

    @Override
    public void gotoRank1Home() {
        // Each podium jump checks the size first, since a refresh with fewer than three rows
        // leaves top3List short.
        if (top3List.size() > 0)
            OthersHomeActivity.startOthersHomeActivity(context,top3List.get(0).getUserId());
    }

    @Override
    public void gotoRank2Home() {
        if (top3List.size() > 1)
            OthersHomeActivity.startOthersHomeActivity(context,top3List.get(1).getUserId());
    }

    @Override
    public void gotoRank3Home() {
        if (top3List.size() > 2)
            OthersHomeActivity.startOthersHomeActivity(context,top3List.get(2).getUserId());
    }

    @Override
    public void gotoMyHome() {
        // The user's own page opens through the same activity, with the stored current user id.
        OthersHomeActivity.startOthersHomeActivity(context,SPManager.getCurrentUserId());
    }

    @Override
    public void gotoLogin() {
        LoginActivity.startLoginActivity(context, true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
