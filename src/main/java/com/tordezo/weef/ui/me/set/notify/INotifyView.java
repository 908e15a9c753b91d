/*
 * Receives four notification switch states from the server, where 1 means on.
 */
package com.tordezo.weef.ui.me.set.notify;

import com.tordezo.weef.base.IBaseView;

public interface INotifyView extends IBaseView{
    void updateNotifyStatus(int liking, int comment, int observe, int fans);
}
