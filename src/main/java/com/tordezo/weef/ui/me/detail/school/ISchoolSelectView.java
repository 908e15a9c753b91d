/*
 * View contract for showing a letter index and a chosen school.
 */
package com.tordezo.weef.ui.me.detail.school;

import com.tordezo.weef.base.IBaseView;

public interface ISchoolSelectView extends IBaseView{

    void setIndexData(String[] indexArr);

    void updateSchool(String school);
}
