/*
 * Empty marker interface for the task screen's presenter, declaring no methods.
 */
package com.tordezo.weef.ui.home.task;

public interface ITaskPresenter {
}
