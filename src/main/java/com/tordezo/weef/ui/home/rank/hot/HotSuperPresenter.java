/*
 * Presents a ranked list of videos, hot or expert depending on flag, that is paged from the top
 * and can also jump straight to the current user's own entry. Rows are held in three segments:
 * frontList from normal paging, middleList for the gap filled upward from the user's entry, and
 * backList from the user's entry downward. The segments are joined into list after every response.
 * refresh, loadMore, checkRanking and loadLostData each set the cursor fields and mode flags, then
 * call getData. The response handler reads those flags to decide which segment grows and what the
 * view is told.
 */
package com.tordezo.weef.ui.home.rank.hot;

import android.content.Context;
import android.util.Log;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.RankVideoBean;
import com.tordezo.weef.bean.RankVideoDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IRankData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.RankModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The view must be attached before any call that reaches getView() without a null check, such as
 * checkRanking, loadLostData and the start of loadMore paths. initDataModel must run before any
 * data request, since the models are created there.
 */
public class HotSuperPresenter extends BasePresenter<IHotSuperView> implements IHotSuperPresenter {

    private static final String TAG = "www_rank";
    private IRankData iRankData;
    private IUserData iUserData;

    /**
     * The cursors sinceId, maxId and specId are passed unchanged to the rank model. Each entry
     * point sets all three, so leftovers from the previous mode are not sent.
     */
    private String sinceId = null;
    private String maxId = "0";
    private String specId = null;
    private int type = 1;
    /**
     * The cursor of the user's own entry, taken from the refresh response extras. After each full
     * page of gap rows it is moved to that page's offset, so the next gap request continues
     * upward.
     */
    private String flag_sinceId = null;
    /**
     * Offset of the last refresh or loadMore response, which is the end of frontList. Gap requests
     * use it as their maxId bound; checkRank and gap responses never overwrite it.
     */
    private String flag_maxId = null;
    private String flag_specId = null;
    /**
     * Index in list used to scroll to the user's entry. After a refresh it is ranking minus one,
     * so ranking 7 gives index 6. After checkRank or gap loads it points at the first row of
     * backList.
     */
    private int myPosition = 0;//我的位置
    /**
     * Offset returned by the latest refresh, checkRank or loadMore response, used as maxId by the
     * next loadMore.
     */
    private String offset = "0";
    private int limit = 10;
    /**
     * Boundary index for gap loading. loadLostData(position) only requests more rows when the
     * scrolled position is at or above it.
     */
    private int newLoadPosition = 0;//从哪里滞后加载
    private boolean showLoadMore = false;//是否显示加载更多
    private int flag;
    public boolean isRefresh = true;//正常刷新
    public boolean isLoadMore = false;//正常加载
    private boolean checkRank = false;//加载查看排名
    private boolean isLoadLostData = false;//加载缺失数据
    private boolean hasLoadCheckRank = false;//已加载查看排名
    private boolean isLoadAllLostData = false;//所有缺失的数据都已加载
    /**
     * Number of rows the view reports as visible. A checkRank response shorter than visibleCount
     * minus 2 triggers an immediate gap load.
     */
    private int visibleCount = 0;

    public List<RankVideoBean> list = new ArrayList<>();//排序好的所有数据
    private List<RankVideoBean> backList = new ArrayList<>();//加载排名时加载的下面的数据
    private List<RankVideoBean> frontList = new ArrayList<>();//正常加载的数据
    private List<RankVideoBean> middleList = new ArrayList<>();//缺失的数据-排名上未加载的数据


    public HotSuperPresenter(Context context) {
        super(context);
    }

    public void setVisibleCount(int count) {
        this.visibleCount = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    @Override
    public void initDataModel() {
        iRankData = new RankModel();
        iUserData = new UserModel();
    }

    @Override
    public void refresh() {//下拉刷新
        // Resets every cursor and mode, and empties all three segments. list itself is only
        // rebuilt when the response arrives.
        sinceId = null;
        maxId = "0";
        specId = null;
        offset = "0";
        limit = 10;
        isRefresh = true;
        isLoadMore = false;
        checkRank = false;
        hasLoadCheckRank = false;
        isLoadLostData = false;
        isLoadAllLostData = false;
        backList.clear();
        frontList.clear();
        middleList.clear();
        getData();
    }

    @Override
    public void loadMore() {//开始上拉加载
        // Continues from the last response's offset. After a checkRank this is the end of
        // backList, so new rows follow the user's entry.
        maxId = offset;
        sinceId = null;
        specId = null;
        isRefresh = false;
        isLoadMore = true;
        checkRank = false;
        isLoadLostData = false;
        getData();
    }

    @Override
    public void checkRanking() {//查看我的排名

        isRefresh = false;
        isLoadMore = false;
        checkRank = true;
        isLoadLostData = false;
        boolean isExit = false;

        // If the user's entry is already loaded, the view just scrolls to myPosition. Otherwise
        // the entry is fetched by specId.
        for (RankVideoBean rankVideoBean : list) {
            if (rankVideoBean.getUser().getId() == SPManager.getCurrentUserId()) {
                isExit = true;
                break;
            }
        }

        if (isExit) {
            getView().scrollPosition(myPosition);
        } else {
            specId = flag_specId;
            maxId = null;
            sinceId = null;
            getData();
        }

    }

    @Override
    public void loadLostData(int position) {//加载缺失的数据

        isRefresh = false;
        checkRank = false;
        isLoadMore = false;
        isLoadLostData = true;

        // A position past the end of list, or any position while no checkRank load has happened,
        // only updates the view's scroll state. No request is made in those cases.
        if (position >= list.size()) {
            getView().updateScrollState();
            return;
        }

        if (hasLoadCheckRank) {
            // Example: with 20 front rows and no gap rows yet, newLoadPosition is 19. A position
            // of 19 or less fetches the 10 rows just above the user's entry.
            if (position <= newLoadPosition) {//当前位置和加载查看我的排名时的初始位置比较
                Log.i(TAG, "position: " + position);
                Log.i(TAG, "loadLostData: ");
                sinceId = flag_specId;
                maxId = flag_maxId;
                specId = null;
                limit = 10;
                getData();
            } else {
                getView().updateScrollState();
            }
        } else {
            getView().updateScrollState();
        }
    }

    /**
     * Unconditional variant of the gap load, called by the response handler when a checkRank page
     * is too short to fill the screen.
     */
    public void loadLostData() {//加载缺失的数据

        isRefresh = false;
        checkRank = false;
        isLoadMore = false;
        isLoadLostData = true;

        sinceId = flag_specId;
        maxId = flag_maxId;
        specId = null;
        limit = 10;
        getData();
    }

    @Override
    public void gotoDub() {
        MainActivity.startMainActivity(context, 0);
    }

    @Override
    public void gotoWork(int position) {
        // position must be a valid index into list, which holds all three segments in display
        // order.
        WorkDetailActivity.startWorkDetailActivity(context, list.get(position).getId());
    }

    @Override
    public void updateAvatar() {
        // The user record is read from the model's local store. The avatar path is turned into a
        // full photo address. The view check guards against a response arriving after the view has
        // gone.
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                String photo_url = "http://media.example/" + userBean.getAvatar();
                if (getView() != null) getView().updateAvatar(photo_url);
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
    public void gotoLogin() {
        LoginActivity.startLoginActivity(context, true);
    }

    /**
     * Any flag other than 1 or 2, including the default 0, sends no request and leaves the view
     * untouched. setFlag must be called first.
     */
    private void getData() {

        if (flag == 1) {
            getHotData();
        } else if (flag == 2) {
            getExpertData();
        }
    }

    private void getHotData() {//获取热门数据
        // These locals copy the mode flags at send time, and onSuccess restores them before use.
        final boolean reqRefresh = isRefresh;
        final boolean reqLoadMore = isLoadMore;
        final boolean reqCheckRank = checkRank;
        final boolean reqLoadLostData = isLoadLostData;
        iRankData.getHotRank(sinceId, maxId, specId, limit, type, new IDataCallBack<RankVideoDataBean>() {

            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(RankVideoDataBean rankBean) {

                // The mode flags are restored to the values they had when the request was sent,
                // so a newer request does not change how this response is handled.
                isRefresh = reqRefresh;
                isLoadMore = reqLoadMore;
                checkRank = reqCheckRank;
                isLoadLostData = reqLoadLostData;
                if (isRefresh) {
                    // An empty first page shows the default view and returns before list is
                    // rebuilt or the view is notified.
                    if (rankBean.getRows() == null || rankBean.getRows().size() == 0) {
                        if (getView() != null) getView().showDefaultView();
                        return;
                    } else {
                        if (rankBean.getExtras() != null) {//我的视频数据
                            flag_specId = rankBean.getExtras().getMyOffsetId();
                            myPosition = rankBean.getExtras().getMyRanking() - 1;
                            if (getView() != null) getView().updateMyRanking(rankBean.getExtras().getMyRanking());
                        } else {
                            if (getView() != null) getView().updateMyRanking(0);
                        }
                    }
                }

                if (isRefresh || isLoadMore || checkRank) {//设置是否应该加载更多（正常刷新，正常加载，加载我的排名时都应该判断）
                    // A full page means more rows may follow. With limit 10, 10 rows set
                    // showLoadMore to true and 7 rows set it to false. Gap loads leave
                    // showLoadMore unchanged.
                    if (rankBean.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                }

                if (isRefresh) {//刷新数据
                    offset = rankBean.getOffset();
                    frontList.clear(); // the first show refreshes twice (lazy load, then onResume)
                    frontList.addAll(rankBean.getRows());
                } else if (checkRank) {//查看我的排名
                    offset = rankBean.getOffset();
                    hasLoadCheckRank = true;
                    // newLoadPosition becomes the last front index and myPosition the first back
                    // index. With 20 front rows, they are 19 and 20.
                    newLoadPosition = frontList.size() - 1;
                    backList.addAll(rankBean.getRows());
                    myPosition = frontList.size();
                    Log.i(TAG, "checkRank: " + myPosition);
                } else if (isLoadMore) {//加载更多数据
                    offset = rankBean.getOffset();
                    // Once the user's entry has been loaded, later pages belong below it.
                    // Appending them to frontList would put them in the unloaded gap.
                    if (hasLoadCheckRank) {//加载更多的数据就放在查看我排名的数据后面
                        backList.addAll(rankBean.getRows());
                    } else {//加载更多的数据
                        frontList.addAll(rankBean.getRows());
                        newLoadPosition = frontList.size() - 1;
                    }
                } else if (isLoadLostData) {//加载缺失数据

                    // The new page holds rows just above the previous gap rows, so it is placed
                    // before them. Example: with 20 front rows, two pages of 10 make middleList 20
                    // rows, newLoadPosition 20 and myPosition 40.
                    List<RankVideoBean> tempList = new ArrayList<>();
                    tempList.addAll(middleList);
                    middleList.clear();

                    if (rankBean.getRows() != null) middleList.addAll(rankBean.getRows());

                    middleList.addAll(tempList);

                    newLoadPosition = frontList.size();
                    myPosition = frontList.size() + middleList.size();

                    Log.i(TAG, "isLoadLostData: " + myPosition);
                }

                // The display order is always front, gap, back. list is rebuilt from scratch, so
                // any rows a caller added to it directly are dropped.
                list.clear();
                list.addAll(frontList);
                list.addAll(middleList);
                list.addAll(backList);

                if (isLoadLostData) {

                    // A full page with a non-null offset means more gap rows may remain above, and
                    // the next gap request starts from that offset. A short page, or no offset,
                    // marks the gap as fully loaded.
                    if (rankBean.getOffset() != null && rankBean.getRows() != null && rankBean.getRows().size() == limit) {//更新全部加载提示
                        flag_specId = rankBean.getOffset();
                        isLoadAllLostData = false;
                    } else {
                        isLoadAllLostData = true;
                    }

                }

                if (checkRank) {
                    // Example: with visibleCount 10, a checkRank page of 8 or more rows notifies
                    // the view with myPosition. A page of 5 rows instead starts a gap load, whose
                    // own response notifies the view.
                    if (rankBean.getRows().size() >= (visibleCount - 2)) {
                        if (getView() != null) getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                    } else {
                        loadLostData();
                    }
                } else {
                    // Only refresh and loadMore reach here with isLoadLostData false, so
                    // flag_maxId always marks the end of frontList.
                    if (!isLoadLostData) {
                        flag_maxId = rankBean.getOffset();
                    }

                    // Plain paging notifies with false and 0. Gap loads pass true and myPosition
                    // so the view can keep its place at the user's entry.
                    if (isRefresh || isLoadMore) {
                        if (getView() != null) getView().notifyAdapter(showLoadMore, isLoadAllLostData, false, 0);
                    } else {
                        if (isLoadLostData) {
                            if (getView() != null)
                                getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                        } else {
                            if (checkRank && getView() != null)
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

    /**
     * Mirrors getHotData step for step, but requests the expert ranking. Any change to the
     * response handling has to be made in both methods.
     */
    private void getExpertData() {//获取专家数据
        final boolean reqRefresh = isRefresh;
        final boolean reqLoadMore = isLoadMore;
        final boolean reqCheckRank = checkRank;
        final boolean reqLoadLostData = isLoadLostData;
        iRankData.getExpertRank(sinceId, maxId, specId, limit, type, new IDataCallBack<RankVideoDataBean>() {

            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(RankVideoDataBean rankBean) {

                // The mode flags are restored from the values captured at send time, as in
                // getHotData.
                isRefresh = reqRefresh;
                isLoadMore = reqLoadMore;
                checkRank = reqCheckRank;
                isLoadLostData = reqLoadLostData;
                if (isRefresh) {
                    if (rankBean.getRows() == null || rankBean.getRows().size() == 0) {
                        if (getView() != null) getView().showDefaultView();
                        return;
                    } else {
                        if (rankBean.getExtras() != null) {//我的视频数据
                            flag_specId = rankBean.getExtras().getMyOffsetId();
                            myPosition = rankBean.getExtras().getMyRanking() - 1;
                            if (getView() != null) getView().updateMyRanking(rankBean.getExtras().getMyRanking());
                        } else {
                            if (getView() != null) getView().updateMyRanking(0);
                        }
                    }
                }

                if (isRefresh || isLoadMore || checkRank) {//设置是否应该加载更多（正常刷新，正常加载，加载我的排名时都应该判断）
                    if (rankBean.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                }

                // This block updates the segments exactly as getHotData does. Refresh replaces
                // frontList, while checkRank and later pages grow backList. Gap pages are
                // prepended to middleList.
                if (isRefresh) {//刷新数据
                    offset = rankBean.getOffset();
                    frontList.clear(); // the first show refreshes twice (lazy load, then onResume)
                    frontList.addAll(rankBean.getRows());
                } else if (checkRank) {//查看我的排名
                    offset = rankBean.getOffset();
                    hasLoadCheckRank = true;
                    newLoadPosition = frontList.size() - 1;
                    backList.addAll(rankBean.getRows());
                    myPosition = frontList.size();
                    Log.i(TAG, "checkRank: " + myPosition);
                } else if (isLoadMore) {//加载更多数据
                    offset = rankBean.getOffset();
                    if (hasLoadCheckRank) {//加载更多的数据就放在查看我排名的数据后面
                        backList.addAll(rankBean.getRows());
                    } else {//加载更多的数据
                        frontList.addAll(rankBean.getRows());
                        newLoadPosition = frontList.size() - 1;
                    }
                } else if (isLoadLostData) {//加载缺失数据

                    List<RankVideoBean> tempList = new ArrayList<>();
                    tempList.addAll(middleList);
                    middleList.clear();

                    if (rankBean.getRows() != null) middleList.addAll(rankBean.getRows());

                    middleList.addAll(tempList);

                    newLoadPosition = frontList.size();
                    myPosition = frontList.size() + middleList.size();

                    Log.i(TAG, "isLoadLostData: " + myPosition);
                }

                list.clear();
                list.addAll(frontList);
                list.addAll(middleList);
                list.addAll(backList);

                // The gap-completion rule is the same here: only a full page with an offset moves
                // flag_specId upward and leaves more gap rows to load.
                if (isLoadLostData) {

                    if (rankBean.getOffset() != null && rankBean.getRows() != null && rankBean.getRows().size() == limit) {//更新全部加载提示
                        flag_specId = rankBean.getOffset();
                        isLoadAllLostData = false;
                    } else {
                        isLoadAllLostData = true;
                    }

                }

                // The same visibleCount minus 2 threshold decides between notifying the view and
                // loading gap rows at once.
                if (checkRank) {
                    if (rankBean.getRows().size() >= (visibleCount - 2)) {
                        if (getView() != null) getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                    } else {
                        loadLostData();
                    }
                } else {
                    if (!isLoadLostData) {
                        flag_maxId = rankBean.getOffset();
                    }

                    if (isRefresh || isLoadMore) {
                        if (getView() != null) getView().notifyAdapter(showLoadMore, isLoadAllLostData, false, 0);
                    } else {
                        if (isLoadLostData) {
                            if (getView() != null)
                                getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, myPosition);
                        } else {
                            if (checkRank && getView() != null)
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

    private void sortData() {
        for (int i = 0; i < list.size(); i++) {
            int min = i;
            for (int j = i + 1; j < list.size(); j++) {
                if (list.get(j).getRanking() < list.get(min).getRanking()) {
                    min = j;
                }
            }
            if (i != min) {
                RankVideoBean temp = list.get(i);
                list.set(i, list.get(min));
                list.set(min, temp);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
