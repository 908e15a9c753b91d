/*
 * Hosts the favourites list and forwards toolbar taps, pull-to-refresh, scroll-to-bottom, row
 * taps, the select-all box and the batch delete button to a MyFavouritePresenter, which redraws
 * through the IMyFavouriteView methods. The adapter reads the presenter's own list and selection
 * directly, so the presenter must update them before calling notifyAdapter or notifyAllCheck.
 * Swiping rows open and edit mode exclude each other: entering edit mode closes any open row and
 * removes the swipe touch listener, and leaving it adds the listener back. The first load starts
 * from initData through refresh.
 */
package com.tordezo.weef.ui.me.favourite;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.MobileInfoUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.view.FixSwipeRefreshLayout;

public class MyFavouriteActivity extends BaseActivity<IMyFavouriteView, MyFavouritePresenter> implements IMyFavouriteView {

    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.srl_favourite)
    FixSwipeRefreshLayout srlFavourite;
    @BindView(R.id.rcv_favourite)
    RecyclerView rcvFavourite;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    private MyFavouriteAdapter adapter;
    private LoadMoreListener loadMoreListener;
    /**
     * Shared with the adapter so a row's delete tap can tell whether a row is swiped open; it is
     * detached from the RecyclerView while editing.
     */
    private SwipeItemTouchListener swipeItemTouchListener;

    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_my_favourite;
    }

    @Override
    public void initPresenter() {
        presenter = new MyFavouritePresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_collect), R.drawable.common_edit, "");
        // Both right-hand toolbar widgets toggle edit mode: the icon is visible outside edit mode
        // and the text, set to cancel, inside it.
        ibn_toolbarRight.setOnClickListener(v -> presenter.showOrHideEdit());
        tv_toolbarRight.setOnClickListener(v -> presenter.showOrHideEdit());

        srlFavourite.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlFavourite.setOnRefreshListener(() -> presenter.refresh());
        srlFavourite.setRecyclerView(rcvFavourite);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvFavourite.setLayoutManager(manager);
        adapter = new MyFavouriteAdapter(this, presenter);
        // Edit-mode rows use this width minus 8dp on each side; for example 1080 px at density 3
        // gives 1080 − 24×2 = 1032 px.
        adapter.setWidth(MobileInfoUtil.getScreenWidth(this));
        rcvFavourite.setAdapter(adapter);

        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> {
            presenter.loadMore();
        });
        rcvFavourite.addOnScrollListener(loadMoreListener);

        swipeItemTouchListener = new SwipeItemTouchListener(this);
        rcvFavourite.addOnItemTouchListener(swipeItemTouchListener);

        adapter.setListener(swipeItemTouchListener);
        adapter.setItemClickListener(position -> {
            // 当其他条目展开时，屏蔽item的点击事件
            if (swipeItemTouchListener.isOpen()) {
                swipeItemTouchListener.close();
                return;
            }
            presenter.gotoVideoOrAlbum(position);
        });
        cbAll.setOnClickListener(v -> {
            presenter.checkAll();
        });
        tvDelete.setOnClickListener(v -> {
            presenter.muldelete();
        });
    }

    @Override
    public void initData() {
        // The first load goes through refresh, the same path as a pull-to-refresh.
        presenter.refresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only the pull spinner is stopped here; the load-more flag is cleared in notifyAdapter.
        srlFavourite.setRefreshing(false);
    }

    @Override
    public void notifyAdapter(boolean hasMore) {
        // Re-enables the edit icon that showDefaultView disabled and faded.
        ibn_toolbarRight.setEnabled(true);
        ibn_toolbarRight.setAlpha(1.0f);
        // The empty state is left only when it is showing and the presenter's list has items
        // again; an empty result keeps it.
        if (llDefault.getVisibility() == View.VISIBLE && !presenter.list.isEmpty()) {
            ibn_toolbarRight.setVisibility(View.VISIBLE);
            rcvFavourite.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
        }
        srlFavourite.setRefreshing(false);
        // Clearing the busy flag lets the next scroll to the bottom call loadMore again.
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(hasMore);
        // Equivalent to setLoadAllData(!hasMore), so the listener and the footer always agree on
        // whether more pages exist.
        if (hasMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        // A full rebind is needed because the adapter has no per-item change information; it just
        // reads presenter.list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEdit() {
        ibn_toolbarRight.setVisibility(View.GONE);
        tv_toolbarRight.setText(getResources().getString(R.string.cancel));
        tv_toolbarRight.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.VISIBLE);
        adapter.setEdit(true);
        adapter.notifyDataSetChanged();

        // An open row is closed before the listener is removed, since once detached the listener
        // no longer receives the touches that would close it.
        if (swipeItemTouchListener.isOpen()){
            swipeItemTouchListener.close();
        }
        rcvFavourite.removeOnItemTouchListener(swipeItemTouchListener);
    }

    @Override
    public void hideEdit() {
        ibn_toolbarRight.setVisibility(View.VISIBLE);
        tv_toolbarRight.setVisibility(View.GONE);
        constraint.setVisibility(View.GONE);
        adapter.setEdit(false);
        adapter.notifyDataSetChanged();

        // Removing first keeps the listener from being registered twice, since hideEdit also runs
        // from showDefaultView when edit mode is already off and RecyclerView accepts duplicate
        // touch listeners.
        rcvFavourite.removeOnItemTouchListener(swipeItemTouchListener);
        rcvFavourite.addOnItemTouchListener(swipeItemTouchListener);
    }

    @Override
    public void showDeleteCount(int count) {
        // Zero disables the delete button, fades it to 30% and shows the plain label; any other
        // count is formatted into the label, for example 3 fills draft_delete with 3.
        if (count == 0) {
            tvDelete.setEnabled(false);
            tvDelete.setAlpha(0.3f);
            tvDelete.setText(getResources().getString(R.string.delete));
        } else {
            tvDelete.setEnabled(true);
            tvDelete.setAlpha(1.0f);
            tvDelete.setText(String.format(getResources().getString(R.string.draft_delete), count));
        }
    }

    @Override
    public void setAllChecked(boolean isChecked) {
        // Only the box changes here; rows are not rebound, unlike notifyAllCheck.
        cbAll.setChecked(isChecked);
    }

    @Override
    public void notifyAllCheck(boolean isAllChecked) {
        cbAll.setChecked(isAllChecked);
        // Each bind reads the presenter's selection, so notifyDataSetChanged updates the visible
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        // Edit mode is ended first so its bottom bar and row checkboxes are gone before the list
        // is hidden.
        hideEdit();
        // Disabled and faded as well as hidden; notifyAdapter restores all three once data
        // arrives.
        ibn_toolbarRight.setEnabled(false);
        ibn_toolbarRight.setAlpha(0.3f);
        ibn_toolbarRight.setVisibility(View.GONE);
        rcvFavourite.setVisibility(View.GONE);

        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_favourite_tip));
        tvDefault.setText(getResources().getString(R.string.default_favourite_tip));
    }

    /**
     * Opens the screen with an explicit intent and no extras; the screen loads its own data.
     */
    public static void startMyFavouriteActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyFavouriteActivity.class);
        context.startActivity(intent);
    }
}
