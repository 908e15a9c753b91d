/*
 * View contract for the province, city and area school picker.
 */
package com.tordezo.weef.ui.me.detail.school;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.SchoolBean;

import java.util.ArrayList;

public interface ISchoolView extends IBaseView{

    void updateProvince(String province);

    void updateCity(String city);

    void updateArea(String area);

    void notifyAdapter();

    /**
     * Shows a school list for the area that was picked.
     */
    void showSchoolView(ArrayList<SchoolBean> schoolBeans);

    void showDefaultView();
}
