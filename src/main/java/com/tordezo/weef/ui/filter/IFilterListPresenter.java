/*
 * Operations the filter screen invokes: filtered reload, paging, data fetch and opening an item's
 * detail screen.
 */
package com.tordezo.weef.ui.filter;

import java.util.Map;

public interface IFilterListPresenter {

    void getUserLevel();

    void refresh(int sort, int level, int pronunciation, int speed, Map<Integer, Integer> tags);

    void loadMore();

    void getData();

    void getTags();

    void gotoAlbumDetail(int position);

    void gotoVideoDetail(int position);
}
