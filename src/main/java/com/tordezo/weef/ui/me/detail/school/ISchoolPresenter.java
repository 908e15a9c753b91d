/*
 * Contract for a presenter that walks province, city and area selection and updates by list index.
 */
package com.tordezo.weef.ui.me.detail.school;

public interface ISchoolPresenter {

    void initData();

    void selectProvince();

    void selectCity();

    void selectArea();

    void updateData(int index);
}
