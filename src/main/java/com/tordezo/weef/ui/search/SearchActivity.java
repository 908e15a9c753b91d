/*
 * Hosts the search screen: a query box, a cancel button, a list of suggestion sections and a
 * container that receives the result fragment. The list's adapter is built over the presenter's
 * own list, so the presenter edits that data and then calls notifyAdapter to redraw it. Submitting
 * from the keyboard saves the query to history and starts a search. The presenter answers with
 * showResult, and clearing the box returns to the list through showNormal.
 */
package com.tordezo.weef.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.ui.search.adapter.SearchAdapter;
import com.tordezo.weef.ui.search.result.SearchResultFragment;
import com.tordezo.weef.view.ClearEditText;

public class SearchActivity extends BaseActivity<ISearchView, SearchPresenter> implements ISearchView
{
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rcv_search)
    RecyclerView rcvSearch;
    @BindView(R.id.constraint_search)
    ConstraintLayout constraintSearch;

    private SearchAdapter searchAdapter;

    @Override
    public void initPresenter()
    {
        presenter = new SearchPresenter(this);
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
    public void initView()
    {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvSearch.setLayoutManager(manager);
        // The adapter gets presenter.list itself along with the presenter, so it has to be created
        // after initPresenter has run. Items the presenter adds later appear once notifyAdapter is
        // called.
        searchAdapter = new SearchAdapter(this, presenter.list, presenter);
        rcvSearch.setAdapter(searchAdapter);

        etSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Keeps the cursor at the end after every edit, including text set from code.
                etSearch.setSelection(etSearch.getText().length());
            }
        });
        // Clearing the box switches back to the suggestion list only when results are showing; the
        // presenter makes that choice.
        etSearch.setClearListener(() -> presenter.clearText());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's search action is handled; returning false lets any other
                // action take its default path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    String str = etSearch.getText().toString().trim();
                    // With a blank query, the hint is searched instead and written into the box;
                    // getData fills the hint with a hot word. For example, empty input with hint W
                    // saves W to history and searches W.
                    if (TextUtils.isEmpty(str))
                    {
                        str = etSearch.getHint().toString();
                        etSearch.setText(str);
                    }
                    presenter.saveHistory(str);
                    presenter.search(str);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData()
    {
        presenter.getData();
    }

    @Override
    public void notifyAdapter()
    {
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public int setLayout(int layoutId)
    {
        // The argument is ignored; the screen always uses the same layout.
        return R.layout.activity_search;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view)
    {
        if (view.getId() == R.id.tv_cancel)
        {
            presenter.clickCancel();
        }
    }

    public void showNormal()
    {
        constraintSearch.setVisibility(View.GONE);
        rcvSearch.setVisibility(View.VISIBLE);
    }

    public void showResult(SearchResultFragment searchResultFragment)
    {
        // Hides the soft keyboard so it does not cover the results; if the manager is null, this
        // step is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        constraintSearch.setVisibility(View.VISIBLE);
        rcvSearch.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace drops any earlier result fragment in the container, so repeated searches show
        // only the latest one.
        transaction.replace(R.id.constraint_search, searchResultFragment, "SearchFriendFragment");
        transaction.commit();
    }

    @Override
    public void setEditTextStr(String text)
    {
        etSearch.setText(text);
        // Moves the cursor after the inserted text; text must not be null because its length is
        // read.
        etSearch.setSelection(text.length());
    }

    @Override
    public void setEditTextHint(String word)
    {
        etSearch.setHint(word);
    }

    public static void startSearchActivity(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        context.startActivity(intent);
    }
}
