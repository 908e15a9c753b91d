/*
 * Actions the works-list screen asks its presenter to perform, by list position.
 */
package com.tordezo.weef.ui.others.works;

public interface IOthersWorkPresenter {
    void refresh();

    void loadMore();

    void gotoWorkDetail(int position);

    void comment(int position);

    void favour(int position);
}
