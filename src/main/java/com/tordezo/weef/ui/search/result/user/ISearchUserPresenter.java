/*
 * Operations the search-user screen asks of its presenter: load, paginate, follow, open.
 */
package com.tordezo.weef.ui.search.result.user;

public interface ISearchUserPresenter {

    void getData();

    void follow(int position);

    void queryUser(int position);

    void loadMore();
}
