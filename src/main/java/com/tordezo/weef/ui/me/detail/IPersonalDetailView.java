/*
 * Declares the callbacks a personal-detail screen implements on top of IBaseView. Some methods
 * open an editor or a selection dialog for one profile field. fillData and fillShippingAddress
 * fill the screen from beans, and each update method refreshes one displayed field with a new
 * string value.
 */
package com.tordezo.weef.ui.me.detail;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.bean.basic.UserBean;

public interface IPersonalDetailView extends IBaseView {
    //编辑姓名
    void alterName();

    //编辑性别
    void alterSex();

    //编辑标签
    void alterRemark();

    //选择或编辑幼儿园
    void showKindergartenDialog();

    //选择或编辑学校
    void showSchoolSelectDialog();


    //选择年级
    void showGradeSelectDialog();

    //修改年级
    void alterGrade();

    //编辑生日
    void alterBirthday();

    //填充用户数据
    void fillData(UserBean user);

    //选择收货地址
    void fillShippingAddress(ShippingAddressBean shippingAddressBean);

    //更新姓名
    void updateName(String name);

    //更新性别
    void updateSex(String sex);

    //更新标签
    void updateRemark(String remark);

    //更新生日
    void updateBirthday(String birthday);

    //更新年级
    void updateGrade(String grade);



    //更新级别
    void updateLevel(String level);

    //更新学校，审核中
    void updateSchool(String school);

}
