/*
 * Actions the city picker's view can request from its presenter.
 */
package com.tordezo.weef.ui.city;

public interface ICityLocationPresenter {

    void getData();

    void clear();
    /*将定位得到的城市设置为首项*/
    void setLocation(int position);
}
