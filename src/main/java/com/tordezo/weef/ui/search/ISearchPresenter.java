/*
 * Lists the search screen's presenter actions: load suggestions, search, cancel, set or clear the
 * query, and save or clear history.
 */
package com.tordezo.weef.ui.search;

import com.zhy.view.flowlayout.TagAdapter;

public interface ISearchPresenter
{
    void getData();

    void search(String keyword);

    void clickCancel();

    void setEditTextStr(String text);

    void clearText();

    void clearHistory(TagAdapter tagAdapter);

    void saveHistory(String name);
}
