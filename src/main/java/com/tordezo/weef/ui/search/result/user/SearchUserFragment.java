/*
 * Shows the user results for one search keyword in a vertical list. The keyword and an isOnPage
 * flag arrive through the arguments Bundle, are read in createInit, and are passed to
 * SearchUserPresenter before each getData. The adapter draws straight from the presenter's list,
 * so the presenter appends rows and then calls notifyAdapter or showDefaultView back here.
 * Scrolling near the end triggers loadMore through LoadMoreListener, and row taps go to queryUser.
 */
package com.tordezo.weef.ui.search.result.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.search.result.user.adapter.SearchUserAdapter;

public class SearchUserFragment extends BaseFragment<ISearchUserView, SearchUserPresenter> implements ISearchUserView {

    @BindView(R.id.rcv_searchUser)
    RecyclerView rcvSearchUser;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.btn_default)
    Button btnDefault;

    private SearchUserAdapter adapter;
    private LoadMoreListener loadMoreListener;
    /**
     * When false, initView starts the search at once; when true, nothing here starts it and
     * requestData must be called later.
     */
    boolean isOnPage = true;

    String keyWord;

    @Override
    public int setLayout() {
        return R.layout.fragment_search_user;
    }


    /**
     * The keys written here must match the ones createInit reads back.
     */
    public static SearchUserFragment newInstance(String keyWord, boolean isOnPage) {
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        bundle.putBoolean("isOnPage", isOnPage);
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchUserPresenter(getActivity());
    }

    @Override
    public void createInit() {
        if (getArguments() != null) {
            keyWord = getArguments().getString("keyWord");
            isOnPage = getArguments().getBoolean("isOnPage");
        }
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvSearchUser.setLayoutManager(llm);
        // Passes the presenter's own list, not a copy, so rows it appends appear after
        // notifyDataSetChanged; the presenter must already exist at this point.
        adapter = new SearchUserAdapter(getActivity(), presenter.list, presenter);
        rcvSearchUser.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                presenter.queryUser(position);
            }
        });

        loadMoreListener = new LoadMoreListener(getActivity());
        loadMoreListener.setLoadListener(() -> {
            presenter.loadMore();
        });
        rcvSearchUser.addOnScrollListener(loadMoreListener);
        if (!isOnPage) {
            requestData();
        }

    }

    @Override
    public void requestData() {
        // The keyword is set on every call, so the presenter searches the fragment's current
        // keyWord.
        presenter.setKeyWord(keyWord);
        presenter.getData();
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        rcvSearchUser.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        // Clearing the loading flag lets the next scroll to the end request another page, and
        // marking all data loaded after a short page stops further requests.
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(showLoadMore);
        if(!showLoadMore){
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        // Swaps the list for the placeholder; btnDefault is left as it is.
        rcvSearchUser.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackgroundResource(R.drawable.defalut_search_tip);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText(getResources().getString(R.string.default_search_tip));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
