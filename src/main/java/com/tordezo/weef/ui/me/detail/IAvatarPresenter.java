/*
 * Declares a presenter interface for the avatar screen with no methods.
 */
package com.tordezo.weef.ui.me.detail;

public interface IAvatarPresenter {
}
