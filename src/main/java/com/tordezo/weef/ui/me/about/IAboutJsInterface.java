/*
 * Declares the two actions the about page's JavaScript bridge provides: rating the app and
 * checking for an update.
 */
package com.tordezo.weef.ui.me.about;

public interface IAboutJsInterface {
    void commentApp();
    void updateApp();
}
