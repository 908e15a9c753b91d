/*
 * Callback through which the settings presenter shows a formatted cache size.
 */
package com.tordezo.weef.ui.me.set;

import com.tordezo.weef.base.IBaseView;

public interface ISettingView extends IBaseView {
    void setCacheSize(String s);
}
