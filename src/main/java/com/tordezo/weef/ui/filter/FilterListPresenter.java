/*
 * Drives a paged, filterable list of videos (flag 1) or albums (flag 0) for one section. refresh,
 * or getUserLevel through it, stores the filters and restarts at page 1. loadMore advances the
 * page, and both then call getData, whose first call fetches the filter tags for the view before
 * any list data. Pages accumulate in the shared list, which VideoListAdapter reads directly, and
 * each non-empty result ends with notifyAdapter. initDataModel must run before any loading, since
 * the models start out null.
 */
package com.tordezo.weef.ui.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.TagsTotalBean;
import com.tordezo.weef.bean.VideoDataBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IAlbumData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.IVideoData;
import com.tordezo.weef.model.impl.AlbumModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.model.impl.VideoModel;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterListPresenter extends BasePresenter<IFilterListView> implements IFilterListPresenter {

    /**
     * Selects the source: 1 loads videos, 0 loads albums; any other value makes getData do
     * nothing.
     */
    private int flag;

    private IAlbumData iAlbumData;

    private IVideoData iVideoData;

    private IUserData iUserData;

    private long sectionId;

    /**
     * Filter values from the last refresh; a 0 is sent to the model as null.
     */
    private int sort = 0;

    private int level = 0;

    private int pronunciation = 0;

    private int speed = 0;

    /**
     * Comma-joined tag filter built in refresh; the data methods turn an empty value into null
     * before sending it.
     */
    private String tags = "";

    /**
     * Holds the items of every loaded page. It is package-visible so VideoListAdapter reads this
     * same instance, and this class only clears and refills it, so the adapter's reference stays
     * current.
     */
    List<VideoBean> list = new ArrayList<>();

    private int page = 1;

    /**
     * Page size; a page with exactly this many rows turns load-more on.
     */
    private int limit = 20;

    /**
     * Taken from the extras of the first video page and sent back with the later pages; reset to
     * "0" on each refresh and never sent for albums.
     */
    private String factor = "0";

    /**
     * True while the pending request is a refresh, so its result replaces the list instead of
     * being appended.
     */
    private boolean isRefresh = false;

    private boolean showLoadMore = false;

    public FilterListPresenter(Context context) {
        super(context);
    }

    public void setFlag(int flag) {
        this.flag = flag;

    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void initDataModel() {
        // Every loading method dereferences these models, so this must run first.
        iAlbumData = new AlbumModel();
        iVideoData = new VideoModel();
        iUserData = new UserModel();
    }


    @Override
    public void getUserLevel() {
        // Logged-in users start with their locally stored profile level as the level filter. On a
        // read error, or when logged out, refresh runs with level 0 and no tags.
        if (SPManager.getLogin()) {
            iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
                @Override
                public void onSuccess(UserBean bean) {
                    int level = bean.getLevel();
                    refresh(0, level, 0, 0, new ArrayMap<>());
                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError() {
                    refresh(0, 0, 0, 0, new ArrayMap<>());
                }
            });
        } else refresh(0, 0, 0, 0, new ArrayMap<>());
    }

    @Override
    public void refresh(int sort, int level, int pronunciation, int speed, Map<Integer, Integer> map) {
        page = 1;
        isRefresh = true;
        factor = "0";
        this.sort = sort;
        this.level = level;
        this.pronunciation = pronunciation;
        this.speed = speed;
        // Builds "key_value,key_value" from the selected tags; values containing "00000" are skipped
        String tagStr = "";
        for (Integer key : map.keySet()) {
            if (!String.valueOf(map.get(key)).contains("00000")) {
                String valueStr = String.valueOf(map.get(key));
                // Drops the first five characters of the value. For example, key 3 with value
                // 1000012 has no "00000" and yields "3_12". A value shorter than five characters
                // makes substring throw.
                String keyStr = valueStr.substring(5, valueStr.length());
                tagStr += key + "_" + keyStr + ",";
            }
        }
        if (!TextUtils.isEmpty(tagStr)) {
            tagStr = tagStr.substring(0, tagStr.length() - 1);
        }
        Log.i("tagStr", tagStr);
        tags = tagStr;
        getData();
    }

    @Override
    public void loadMore() {
        // Reuses the filters stored by the last refresh; only the page and the append mode change.
        page++;
        isRefresh = false;
        getData();
    }

    /**
     * Cleared on the first getData, so the filter tags are fetched only once per presenter.
     */
    private boolean isFirst = true;

    @Override
    public void getData() {
        if (isFirst) {
            isFirst = false;
            // The tag request runs first and the list request is chained after it on both success
            // and error. So the first page is loaded even if the tags fail, and on success
            // showFilter is called first.
            if (flag == 1) {
                iVideoData.getTags(new IListDataCallBack<TagsTotalBean>() {

                    @Override
                    public void onSuccess(List<TagsTotalBean> list) {
                        if (getView() != null)
                            getView().showFilter(list);
                        getVideoData();
                    }

                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError() {
                        getVideoData();
                    }
                });
            } else if (flag == 0) {
                iAlbumData.getTags(new IListDataCallBack<TagsTotalBean>() {
                    @Override
                    public void onSuccess(List<TagsTotalBean> list) {
                        if (getView() != null)
                            getView().showFilter(list);
                        getAlbumData();
                    }

                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError() {
                        getAlbumData();
                    }
                });
            }

        } else {
            if (flag == 1) {
                getVideoData();
            } else if (flag == 0) {
                getAlbumData();
            }
        }

    }

    public void getAlbumData() {
        // Album lists use only sort, level and tags; pronunciation, speed and factor are not sent.
        String sort_new = sort == 0 ? null : String.valueOf(sort);
        String del_new = level == 0 ? null : String.valueOf(level);
        // TextUtils.isEmpty treats null as empty, so once stored as null the field stays null
        // until the next refresh.
        tags = TextUtils.isEmpty(tags) ? null : tags;
        iAlbumData.getFilterAlbumList(sectionId, page, limit, sort_new, del_new, tags, new IListDataCallBack<VideoBean>() {
            @Override
            public void onSuccess(List<VideoBean> subList) {
                // An empty first page shows the empty state and leaves the old list and adapter
                // untouched. An empty later page appends nothing and turns load-more off.
                if (isRefresh && subList.size() == 0) {
                    if (getView() != null)
                        getView().showDefault();
                } else {
                    if (isRefresh)
                        list.clear();
                    list.addAll(subList);
                    // Example: with limit 20, a page of 20 rows keeps load-more on, and a page of
                    // 7 turns it off.
                    if (subList.size() == limit) {
                        showLoadMore = true;
                    } else showLoadMore = false;

                    if (getView() != null) {
                        getView().notifyAdapter(showLoadMore);
                    }
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // Nothing happens here, so a failed request leaves the list and the load-more state as
            // they were.
            @Override
            public void onError() {

            }
        });
    }

    public void getVideoData() {
        String sort_new = sort == 0 ? null : String.valueOf(sort);
        String del_new = level == 0 ? null : String.valueOf(level);
        // Pronunciation is passed as level_new and speed as type_new, in the positions after sort
        // and level.
        String level_new = pronunciation == 0 ? null : String.valueOf(pronunciation);
        String type_new = speed == 0 ? null : String.valueOf(speed);
        tags = TextUtils.isEmpty(tags) ? null : tags;
        iVideoData.getVideoList(sectionId, page, limit, sort_new, del_new, level_new, type_new, tags, factor, new IDataCallBack<VideoDataBean>() {
            @Override
            public void onSuccess(VideoDataBean bean) {
                List<VideoBean> rows = bean.getRows();
                if (isRefresh && rows.size() == 0) {
                    if (getView() != null)
                        getView().showDefault();
                } else {
                    // Only a refresh captures a new factor, and only when extras are present;
                    // later pages keep sending that value.
                    if (isRefresh) {
                        if (bean.getExtras() != null)
                            factor = bean.getExtras().getFactor();
                        list.clear();
                    }
                    list.addAll(rows);
                    if (rows.size() == limit) {
                        showLoadMore = true;
                    } else showLoadMore = false;

                    if (getView() != null) {
                        getView().notifyAdapter(showLoadMore);
                    }
                }
            }

            @Override
            public void onBegin() {
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError() {
            }
        });
    }


    @Override
    public void getTags() {

    }

    @Override
    public void gotoAlbumDetail(int position) {
        // The position indexes the shared list, so it must come from an adapter showing that same
        // list.
        AlbumDetailActivity.startAlbumDetailActivity(context, list.get(position).getId());
    }

    @Override
    public void gotoVideoDetail(int position) {
        VideoActivity.startVideoActivity(context, list.get(position).getId());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
