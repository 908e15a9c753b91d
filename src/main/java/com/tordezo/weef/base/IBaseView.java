package com.tordezo.weef.base;

/**
 * Root of every view interface of the MVP screens.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();
}
