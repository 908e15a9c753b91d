/*
 * Drives the search screen: it loads hot words and search history into a list of sections, saves
 * and clears history, and runs searches through a search model whose results come back in
 * callbacks. The public list is shared with the activity's adapter, so edits to it are shown by
 * calling notifyAdapter on the view when one is attached. Sections are told apart by type: 2 for
 * hot words and 1 for history. The isResultShow flag records whether the result pane is up; a
 * successful search sets it and clearing the text resets it.
 */
package com.tordezo.weef.ui.search;

import android.app.Activity;
import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.HistoryBean;
import com.tordezo.weef.bean.HotSearchDataBean;
import com.tordezo.weef.bean.HotSearchWordBean;
import com.tordezo.weef.bean.SearchBean;
import com.tordezo.weef.bean.SearchResultBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.ISearchData;
import com.tordezo.weef.model.impl.SearchModel;
import com.tordezo.weef.ui.search.result.SearchResultFragment;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> implements ISearchPresenter
{
    private ISearchData iSearchData;

    /**
     * After getData, the hot-word section comes before the history section.
     */
    public List<SearchBean> list = new ArrayList<>();

    /**
     * Page and limit are passed unchanged to every search; nothing here alters them, so each
     * search asks for page 1 with limit 20.
     */
    private int page = 1;

    private int limit = 20;

    /**
     * True while the result fragment is shown; clearText uses it to avoid switching views when the
     * list is already visible.
     */
    private boolean isResultShow;

    public SearchPresenter(Context context)
    {
        super(context);
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void initDataModel()
    {
        // Every method below calls through iSearchData, so this has to run first.
        iSearchData = new SearchModel();
    }

    @Override
    public void clearHistory(TagAdapter tagAdapter)
    {
        iSearchData.clearHistory(new ICallBack()
        {
            @Override
            public void onBegin()
            {

            }

            @Override
            public void onSuccess()
            {
                // Only history sections (type 1) are removed. Using the iterator's remove avoids
                // the concurrent-modification error that list.remove inside the loop would raise.
                Iterator<SearchBean> iterator = list.iterator();
                while(iterator.hasNext())
                {
                    if(iterator.next().getType() == 1)
                    {
                        iterator.remove();
                    }
                }
                // The tag adapter keeps its own items, so the list is notified too: the history row goes.
                tagAdapter.notifyDataChanged();
                if(getView() != null)
                {
                    getView().notifyAdapter();
                }
            }

            @Override
            public void onError()
            {

            }

            @Override
            public void onFinish()
            {

            }
        });
    }

    @Override
    public void saveHistory(String name)
    {
        // The returned list replaces the history section's items outright rather than being
        // appended to them.
        iSearchData.saveHistoryData(name, new IListDataCallBack<SearchBean.SearchItemBean>()
        {
            @Override
            public void onBegin()
            {

            }

            @Override
            public void onSuccess(List<SearchBean.SearchItemBean> list1)
            {
                boolean isSearch = true;
                // Looks for an existing history section; the first one found is updated and the
                // loop stops.
                for(int i = 0; i < list.size(); i++)
                {
                    if(list.get(i).getType() == 1)
                    {
                        list.get(i).setList(list1);
                        isSearch = false;
                        break;
                    }
                }

                // If there is no history section yet, for example on the first search with an
                // empty history, a new one is appended at the end of the list.
                if(isSearch)
                {
                    SearchBean searchBean = new SearchBean();
                    searchBean.setType(1);
                    searchBean.setName("历史搜索");
                    searchBean.setList(list1);
                    list.add(searchBean);
                }

                if(getView() != null)
                {
                    getView().notifyAdapter();
                }
            }

            @Override
            public void onError()
            {

            }

            @Override
            public void onFinish()
            {

            }
        });
    }

    @Override
    public void getData()
    {
        iSearchData.getHotWordData(new IDataCallBack<HotSearchDataBean>()
        {
            @Override
            public void onBegin()
            {

            }

            @Override
            public void onSuccess(HotSearchDataBean hotSearchDataBean)
            {
                // Without an attached view the result is dropped, so neither section is added.
                if(getView() == null)
                {
                    return;
                }

                // The extras word becomes the query box hint, which the activity searches when the
                // box is submitted empty.
                if(hotSearchDataBean.getExtras() != null)
                {
                    getView().setEditTextHint(hotSearchDataBean.getExtras().getWord());
                }

                List<HotSearchWordBean> hotSearchWordBeanList = hotSearchDataBean.getRows();
                SearchBean hotSearchBean = new SearchBean();
                List<SearchBean.SearchItemBean> itemList = new ArrayList<>();
                // Each hot word becomes one item that holds only its name.
                for(HotSearchWordBean wordBean :hotSearchWordBeanList)
                {
                    SearchBean.SearchItemBean itemBean = new SearchBean.SearchItemBean();
                    itemBean.setName(wordBean.getWord());
                    itemList.add(itemBean);
                }

                hotSearchBean.setType(2);
                hotSearchBean.setName("大家都在搜");
                hotSearchBean.setList(itemList);
                list.add(hotSearchBean);
                // History is fetched only after the hot words arrive, so here the hot-word section
                // always comes before history. The notifyAdapter call in this inner callback also
                // shows the hot-word section.
                iSearchData.getHistoryData(new IListDataCallBack<HistoryBean>()
                {
                    @Override
                    public void onBegin()
                    {

                    }

                    @Override
                    public void onSuccess(List<HistoryBean> list1)
                    {
                        // An empty history adds no section, so saveHistory creates one later.
                        if(list1.size() > 0)
                        {
                            SearchBean recorderBean = new SearchBean();

                            List<SearchBean.SearchItemBean> itemList = new ArrayList<>();
                            for(HistoryBean historyBean : list1)
                            {
                                SearchBean.SearchItemBean itemBean = new SearchBean.SearchItemBean();
                                itemBean.setName(historyBean.getName());
                                itemList.add(itemBean);
                            }

                            recorderBean.setType(1);
                            recorderBean.setName("历史搜索");
                            recorderBean.setList(itemList);
                            list.add(recorderBean);
                        }

                        if(getView() != null)
                        {
                            getView().notifyAdapter();
                        }
                    }

                    @Override
                    public void onError()
                    {
                    }

                    @Override
                    public void onFinish()
                    {

                    }
                });
            }

            @Override
            public void onError()
            {

            }

            @Override
            public void onFinish()
            {

            }
        });
    }

    @Override
    public void search(String keyword)
    {
        // The callback captures keyword and hands it to the result fragment along with the rows.
        iSearchData.searchData(page, limit, keyword, new IDataCallBack<SearchResultBean>()
        {
            @Override
            public void onBegin()
            {

            }

            @Override
            public void onSuccess(SearchResultBean searchResultBean)
            {
                // The flag is set before the fragment is built, so a later clearText switches back
                // to the list even if the view was detached when the result arrived.
                isResultShow = true;
                ArrayList topics = (ArrayList) searchResultBean.getExtras().getTopics();
                ArrayList<VideoBean> videoDate = (ArrayList) searchResultBean.getRows();
                ArrayList shownTopics = new ArrayList<>();
                // show at most the first three topics
                if(topics.size() > 3)
                {
                    shownTopics.add(topics.get(0));
                    shownTopics.add(topics.get(1));
                    shownTopics.add(topics.get(2));
                }
                else
                {
                    shownTopics.addAll(topics);
                }

                // The fragment receives the trimmed topics, the rows, the keyword and hasMore from
                // the extras.
                SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(shownTopics,
                        videoDate, keyword, searchResultBean.getExtras().isHasMore());
                if(getView() != null)
                {
                    getView().showResult(searchResultFragment);
                }
            }

            @Override
            public void onError()
            {

            }

            @Override
            public void onFinish()
            {

            }
        });
    }

    /**
     * The cast requires the presenter's context to be an Activity; the activity passes itself in
     * initPresenter, so this closes the search screen.
     */
    @Override
    public void clickCancel()
    {
        ((Activity)context).finish();
    }

    @Override
    public void setEditTextStr(String text)
    {
        // The text is saved to history first, then placed in the box with the cursor at its end.
        saveHistory(text);
        getView().setEditTextStr(text);
    }

    @Override
    public void clearText()
    {

        // Acts only when results are showing; clearing the text while the list is visible changes
        // nothing.
        if(isResultShow)
        {
            getView().showNormal();
            isResultShow = false;
        }

    }


}
