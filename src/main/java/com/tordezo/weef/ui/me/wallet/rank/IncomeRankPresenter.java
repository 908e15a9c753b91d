/*
 * Loads a paged income ranking through the wallet model and keeps the rows in the public list that
 * the view renders. Each entry point (refresh, loadMore, checkRanking and the two loadLostData
 * variants) sets the cursor fields and mode booleans, then calls getData, whose single callback
 * branches on those booleans. The flag_ fields carry cursors from one response to the next
 * request: flag_maxId continues normal paging, and flag_specId holds the user's own offset for
 * jumping and gap filling. initDataModel must run before any load, and setFlag picks the type sent
 * with each request.
 */
package com.tordezo.weef.ui.me.wallet.rank;

import android.content.Context;
import android.util.Log;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.ScholarshipDataBean;
import com.tordezo.weef.bean.UserRankBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IWalletData;
import com.tordezo.weef.model.impl.WalletModel;
import com.tordezo.weef.ui.me.invite.InviteActivity;

import java.util.ArrayList;
import java.util.List;

public class IncomeRankPresenter extends BasePresenter<IIncomeRankView> implements IIncomeRankPresenter {


    /**
     * Set only in initDataModel; getData dereferences it without a check.
     */
    private IWalletData iWalletData;
    private static final String TAG = "www_rank";

    /**
     * Cursors sent with the next request; each entry point rewrites the ones it needs before
     * calling getData.
     */
    private String sinceId = null;
    private String maxId = "0";
    private String specId = null;
    /**
     * Cursors taken from earlier responses and copied into the request fields above by loadMore,
     * checkRanking and loadLostData.
     */
    private String flag_sinceId = null;
    private String flag_maxId = null;
    private String flag_specId = null;
     private int flag;
    private int type = 0;
    public List<UserRankBean> list = new ArrayList<>();
    /**
     * Read from the response extras on refresh only.
     */
    private int myRanking = 0; // 我的实际排名
    private String offset = "0";// 自己的offset
    /**
     * Page size: 12 on refresh, 4 or 8 for gap fills; loadMore and checkRanking keep whatever the
     * last call set.
     */
    private int limit = 12;
    /**
     * Ranking of the row at the edge of the jumped-to window; loadLostData(int) fetches more rows
     * when the view reaches this ranking.
     */
    private int newRanking = 0;
    /**
     * True when the last page-type load returned exactly limit rows.
     */
    private boolean showLoadMore = false;

    public boolean isRefresh = true;//是否是加载头部数据，true 默认，false，排名变化
    public boolean isLoadMore = false;

    private boolean checkRank = false;



    /**
     * Set once a checkRanking page has arrived; until then loadLostData(int) never fetches.
     */
    private boolean hasLoadCheckRank = false;

    private boolean loadLostDataFirst = true;
    private boolean isLoadLostData = false;
    /**
     * True when a gap fill returned fewer than limit rows, so the gap is closed.
     */
    private boolean isLoadAllLostData = false;
    /**
     * Set when a checkRanking page was too short, so the follow-up fill scrolls the view to the
     * user's row.
     */
    boolean isLoadMorePageData = false;
    
    /**
     * Rows that fit on screen; a checkRanking page with fewer than visibleCount - 2 rows triggers
     * an extra fill.
     */
    private int visibleCount = 0;

    public IncomeRankPresenter(Context mContext) {
        super(mContext);
    }

    public void setVisibleCount(int count){
        visibleCount = count;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initDataModel() {
        iWalletData = new WalletModel();
    }

    @Override
    public void refresh() {
        // Clears every cursor and mode flag so the callback treats the result as a new first page
        // and replaces the list.
        sinceId = null;
        maxId = "0";
        specId = null;
        offset = "0";
        limit = 12;

        isRefresh = true;
        isLoadMore = false;
        checkRank = false;

        hasLoadCheckRank = false;
        loadLostDataFirst = true;
        isLoadLostData = false;
        isLoadMorePageData = false;

        getData();
    }

    @Override
    public void loadMore() {
        // Continues from the offset of the last response that was not a gap fill.
        maxId = flag_maxId;
        sinceId = null;
        specId = null;
        isRefresh = false;
        isLoadMore = true;
        checkRank = false;
        isLoadLostData = false;
        isLoadMorePageData = false;
        getData();

    }

    @Override
    public void checkRanking() {
        isRefresh = false;
        isLoadMore = false;
        checkRank = true;

        // If my ranking is past the last loaded row, fetch a page starting at my offset. Otherwise
        // just scroll to it: rankings start at 1, positions at 0. This needs list to be non-empty,
        // or get(size - 1) throws.
        if (myRanking > list.get(list.size() - 1).getRanking()) {
            specId = flag_specId;
            maxId = null;
            sinceId = null;
            getData();
        } else {
            getView().scrollPosition(myRanking - 1);
        }

    }

    @Override
    public void loadLostData(int position) {
        isRefresh = false;
        checkRank = false;
        isLoadMore = false;
            isLoadLostData = true;
            isLoadMorePageData = false;


        // Past the end there is nothing to fill, so the view only updates its scroll state.
        if (position >= list.size()) {
            getView().updateScrollState();
            return;
        }
        // Fetches only after a jump, when the row at position holds the boundary ranking; the
        // request lies between the jump-window cursor (flag_specId) and the page cursor
        // (flag_maxId), four rows at a time.
        if (hasLoadCheckRank && list.get(position).getRanking() == newRanking) {
            Log.i(TAG, "position: " + position);
            Log.i(TAG, "loadLostData: ");
            sinceId = flag_specId;
            maxId = flag_maxId;
            specId = null;
            limit = 4;
            getData();

        } else {
            getView().updateScrollState();

        }
    }

    /**
     * Called from the callback when a checkRanking page is short; it leaves isLoadMorePageData set
     * so the result scrolls to the user's row.
     */
    public void loadLostData(){
        isRefresh =false;
        checkRank =false;
        isLoadMore =false;
        isLoadLostData = true;
        sinceId = flag_specId;
        maxId = flag_maxId;
        specId = null;
        limit = 8;
        getData();

    }

    @Override
    public void gotoInvite() {

        InviteActivity.startInviteActivity(context);
    }


    private void getData() {

        // Any flag other than 1 or 2 leaves type at its previous value, initially 0.
        if (flag == 1) {
            type = 1;
        } else if (flag == 2) {
            type = 2;
        }

        iWalletData.getScholarshipRank(sinceId, maxId, specId, limit, type, new IDataCallBack<ScholarshipDataBean>() {

            @Override
            public void onSuccess(ScholarshipDataBean scholarshipDataBean) {

                // The view may have gone away while the request was in flight.
                if (getView() == null) {
                    return;
                }

                if (isRefresh) {

                    list.clear();

                    if (scholarshipDataBean.getRows() == null || scholarshipDataBean.getRows().size() == 0) {
                        getView().showDefaultView();
                        getView().notifyAdapter(false,false,false,0);
                    }
                    // The extras supply the user's offset id, used later by checkRanking, and the
                    // ranking shown in the header.
                    if (scholarshipDataBean.getExtras() != null) {
                        flag_specId = scholarshipDataBean.getExtras().getMyOffsetId();
                        myRanking = scholarshipDataBean.getExtras().getMyRanking();
                        newRanking = myRanking;
                        getView().updateMyRanking(scholarshipDataBean.getExtras().getMyRanking());
                    }else {
                       getView().updateMyRanking(0);
                    }


                }

                if (scholarshipDataBean.getRows() == null) {
                    return;
                }

                list.addAll(scholarshipDataBean.getRows());


                // An empty refresh stops here, before the load-more flag is computed.
                if (isRefresh && scholarshipDataBean.getRows().size() == 0) {
                    getView().showDefaultView();
                    return;
                }

                // Gap fills leave showLoadMore as it was.
                if (isRefresh || isLoadMore || checkRank) {
                    if (scholarshipDataBean.getRows().size() == limit) {
                        showLoadMore = true;
                    } else {
                        showLoadMore = false;
                    }
                }

                if (isLoadLostData) {
                    // A full page means more gap rows may remain: with limit 4, four rows keep
                    // isLoadAllLostData false and three set it true.
                    if (scholarshipDataBean.getRows().size() == limit) {
                        isLoadAllLostData = false;
                    } else {
                        isLoadAllLostData = true;
                    }

                    if (scholarshipDataBean.getRows().size() != 0) {
                        // Moves the boundary to the last fetched row, so the next fill starts when
                        // the view reaches it.
                        newRanking = scholarshipDataBean.getRows().get(scholarshipDataBean.getRows().size() - 1).getRanking();
                        Log.i(TAG, "newRanking: " + newRanking);
                    }
                    if (scholarshipDataBean.getOffset() != null) {
                        flag_specId = scholarshipDataBean.getOffset();
                    }

                    // Gap rows are appended after the jumped-to window, so sorting restores
                    // ranking order.
                    sortData();

                }

                if (checkRank) {

                    // The window's first row becomes the boundary where the gap above it begins.
                    newRanking = scholarshipDataBean.getRows().get(0).getRanking();
                    Log.i(TAG, "newRanking: " + newRanking);
                    hasLoadCheckRank = true;
                    // Index of the first new row: 24 rows after adding 12 gives 12.
                    int newStart = list.size() - scholarshipDataBean.getRows().size();
                    if (scholarshipDataBean.getOffset() != null) {
                        offset = scholarshipDataBean.getOffset();
                    }

                    // With visibleCount 10, 8 or more rows are shown at once; 5 rows first trigger
                    // an 8-row fill.
                    if (scholarshipDataBean.getRows().size() >= visibleCount - 2) {
                        getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, newStart);
                    } else {
                        isLoadMorePageData = true;
                        loadLostData();
                    }
                } else {

                    // Gap fills do not move the page cursor, so loadMore still continues after the
                    // last normal page.
                    if (!isLoadLostData) {
                        flag_maxId = scholarshipDataBean.getOffset();
                    }
                    if (isLoadMorePageData){

                        int pos = 0;

                        // Keeps the last index whose ranking equals myRanking; stays 0 when none
                        // matches.
                        for (int i = 0; i < list.size(); i++) {
                            if (myRanking == list.get(i).getRanking()) {
                                pos = i;
                            }

                        }
                        getView().notifyAdapter(showLoadMore, isLoadAllLostData, true, pos);

                    }else {
                        getView().notifyAdapter(showLoadMore, isLoadAllLostData, false,0);
                    }

                }

            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * In-place selection sort, ascending by ranking: each pass swaps the smallest remaining
     * ranking into position i, O(n²) comparisons.
     */
    private void sortData() {
        int min;
        for (int i = 0; i < list.size(); i++) {
            min = i;
            for (int j = i + 1; j < list.size(); j++){
                if (list.get(j).getRanking() < list.get(min).getRanking()){
                    min = j;
                }
            }
            if (i != min){
                UserRankBean temp = list.get(i);
                list.set(i,list.get(min));
                list.set(min,temp);

            }
        }
    }
}
