/*
 * Shows the user's saved words as a pull-to-refresh, load-more list with swipe-to-delete rows and
 * an edit mode for choosing several words to delete at once. The activity is the passive view of a
 * presenter/view pair. Clicks, refreshes and scroll-to-end events go to BookPresenter, which calls
 * back through IBookView to redraw. The adapter reads the presenter's list and deleteList
 * directly, so the presenter owns all row and selection state. The activity only toggles
 * visibility and notifies the adapter. initView needs the presenter to exist already, because the
 * adapter constructor reads presenter.list.
 */
package com.tordezo.weef.ui.me.book;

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

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.view.FixSwipeRefreshLayout;

public class BookActivity extends BaseActivity<IBookView, BookPresenter> implements IBookView {
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rcv_book)
    RecyclerView rcvBook;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Bottom bar holding select-all and delete. notifyAdapter also reads its visibility as the
     * edit-mode flag.
     */
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.srl_book)
    FixSwipeRefreshLayout srlBook;

    private BookAdapter bookAdapter;
    private LoadMoreListener loadMoreListener;
    /**
     * Row swipe handler. The same instance goes to the adapter, whose row delete button acts only
     * while a row is swiped open, and it is detached during edit mode.
     */
    private SwipeItemTouchListener swipeItemTouchListener;

    @Override
    public int setLayout(int id) {
        return R.layout.activity_book;
    }

    @Override
    public void initPresenter() {
        presenter = new BookPresenter(this);
    }

    @Override
    public void initView() {
        // The toolbar starts with the edit icon. Both the icon and the text button toggle edit
        // mode through the presenter, whose isEditShowing decides the direction.
        initToolbar(getResources().getString(R.string.me_book), R.drawable.common_edit, "");
        ibn_toolbarRight.setOnClickListener(v -> presenter.showOrHideEdit());
        tv_toolbarRight.setOnClickListener(v -> presenter.showOrHideEdit());

        srlBook.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlBook.setOnRefreshListener(()-> presenter.refresh());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL , false);
        rcvBook.setLayoutManager(layoutManager);
        // The adapter keeps a reference to presenter.list, so later clears and appends in the
        // presenter show up after a notify.
        bookAdapter = new BookAdapter(this, presenter);
        rcvBook.setAdapter(bookAdapter);
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> presenter.loadMore());
        // Scroll events drive paging through the load listener. notifyAdapter resets its loading
        // flag after each page arrives.
        srlBook.setRecyclerView(rcvBook);
        rcvBook.addOnScrollListener(loadMoreListener);
        // One instance serves as the RecyclerView touch listener and as the adapter's open-row
        // check.
        swipeItemTouchListener = new SwipeItemTouchListener(this);
        rcvBook.addOnItemTouchListener(swipeItemTouchListener);
        bookAdapter.setListener(swipeItemTouchListener);
        cbAll.setOnClickListener(v -> presenter.checkAll());
        tvDelete.setOnClickListener(v -> presenter.muldelete());
    }

    @Override
    public void initData() {
        // First load: the presenter resets the offset to "0" and replaces the list.
        presenter.refresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only stops the refresh spinner, because showLoading does nothing here.
        srlBook.setRefreshing(false);
    }

    /**
     * Starts this screen with an explicit intent and no extras.
     */
    public static void startBookActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context, BookActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // The edit entry comes back after every load outside edit mode, since showDefaultView hides
        // it when the list is empty.
        if (constraint.getVisibility() != View.VISIBLE) {
            ibn_toolbarRight.setVisibility(View.VISIBLE);
        }
        // Stops the spinner. The loading flag is cleared next so that the next scroll to the end
        // can start another load.
        srlBook.setRefreshing(false);
        //每次都需要设为false
        loadMoreListener.setLoadingData(false);
        //showLoadMore 是否还有更多数据
        bookAdapter.setShowLoadMore(showLoadMore);
        // A short page, such as 7 rows when the limit is 20, arrives as false and marks all data
        // loaded, so scrolling stops requesting pages.
        if (showLoadMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEdit() {
        // Edit mode: the text button now reads cancel, the bottom bar appears and rows show
        // checkboxes.
        ibn_toolbarRight.setVisibility(View.GONE);
        tv_toolbarRight.setText(getResources().getString(R.string.cancel));
        tv_toolbarRight.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.VISIBLE);
        bookAdapter.setEdit(true);
        bookAdapter.notifyDataSetChanged();
        // An open swiped row is closed and the swipe listener detached, so rows can't be swiped
        // while selecting. hideEdit attaches it again.
        if (swipeItemTouchListener.isOpen()) {
            swipeItemTouchListener.close();
        }
        rcvBook.removeOnItemTouchListener(swipeItemTouchListener);
    }

    @Override
    public void hideEdit() {
        ibn_toolbarRight.setVisibility(View.VISIBLE);
        tv_toolbarRight.setVisibility(View.GONE);
        constraint.setVisibility(View.GONE);
        bookAdapter.setEdit(false);
        bookAdapter.notifyDataSetChanged();
        // Attached again here. showEdit and hideEdit must alternate, or the listener would be
        // added twice.
        rcvBook.addOnItemTouchListener(swipeItemTouchListener);
    }

    @Override
    public void showDeleteCount(int deleteSize) {
        // With nothing selected, the delete button is disabled and dimmed to 0.3 alpha. Otherwise
        // the count is formatted into the label; for example, 3 selected passes 3 into
        // draft_delete.
        if (deleteSize == 0) {
            tvDelete.setEnabled(false);
            tvDelete.setAlpha(0.3f);
            tvDelete.setText(getResources().getString(R.string.delete));
        } else {
            tvDelete.setEnabled(true);
            tvDelete.setAlpha(1f);
            tvDelete.setText(String.format(getResources().getString(R.string.draft_delete), deleteSize));
        }
    }

    @Override
    public void setAllChecked(boolean isChecked) {
        // Sets only the box itself. Rows are not redrawn, because a per-row change already drove
        // this call.
        cbAll.setChecked(isChecked);
    }
    /**
     * Unlike setAllChecked, this also redraws every row, which shows the presenter's selection.
     */
    @Override
    public void notifyAllCheck(boolean isChecked) {
        cbAll.setChecked(isChecked);
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        // Empty state: hides the list and the edit icon and shows the placeholder image and text.
        ibn_toolbarRight.setVisibility(View.GONE);
        rcvBook.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_book_tip));
        tvDefault.setText(getResources().getString(R.string.default_book_tip));
    }
}
