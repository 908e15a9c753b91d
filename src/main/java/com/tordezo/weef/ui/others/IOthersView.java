/*
 * The callbacks the presenter uses to push a loaded profile, a follow state, an unfollow prompt
 * and a remark name to the screen.
 */
package com.tordezo.weef.ui.others;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.bean.basic.UserBean;

public interface IOthersView extends IBaseView {

    void bindFragment(UserBean bean);

    void showUnFollowTip();

    void updateFollowStatus(int followStatus);

    void updateName(String remarkName);
}
