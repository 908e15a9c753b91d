/*
 * Contract for a school list with letter-index lookup and selection by position.
 */
package com.tordezo.weef.ui.me.detail.school;

public interface ISchoolSelectPresenter {

    void initData();

    int getLetterPosition(String letter);

    void selectSchool(int position);
}
