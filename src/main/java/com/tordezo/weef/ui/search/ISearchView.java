/*
 * Lets the presenter drive the search screen: switch between the suggestion list and results,
 * refresh the list, and set the query text or hint.
 */
package com.tordezo.weef.ui.search;

import com.tordezo.weef.base.IBaseView;
import com.tordezo.weef.ui.search.result.SearchResultFragment;

public interface ISearchView extends IBaseView
{

    void showNormal();

    void showResult(SearchResultFragment searchResultFragment);

    void setEditTextStr(String text);

    void notifyAdapter();

    void setEditTextHint(String word);
}
