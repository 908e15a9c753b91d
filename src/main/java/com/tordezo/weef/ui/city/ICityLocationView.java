package com.tordezo.weef.ui.city;

import com.tordezo.weef.base.IBaseView;

/**
 * View callbacks the city picker's presenter can invoke.
 */
public interface ICityLocationView extends IBaseView {
    void clearText(); // 清空搜索框
}
