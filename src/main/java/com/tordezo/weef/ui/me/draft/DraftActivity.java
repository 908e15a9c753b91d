/*
 * Shows the user's saved drafts in a swipe-to-refresh list with load-more paging, swipe-open rows
 * and an edit mode for multi-select deletion. The activity is the view half of a presenter pair.
 * Each user action (refresh, reaching the end of the list, row tap, check, select-all, delete,
 * toolbar toggle) is forwarded to DraftPresenter, which calls back into the IDraftView methods
 * here to redraw. The adapter reads the presenter's own list and deletion set, so after the
 * presenter changes them the activity only needs to call notifyDataSetChanged. A DraftMessageEvent
 * with flag 2 defers a full reload until the next onResume.
 */
package com.tordezo.weef.ui.me.draft;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.MobileInfoUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.event.DraftMessageEvent;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.view.FixSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftActivity extends BaseActivity<IDraftView, DraftPresenter> implements
        IDraftView{

    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rcv_draft)
    RecyclerView rcvDraft;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.constraint)
    ConstraintLayout constraint;
    @BindView(R.id.srl_draft)
    FixSwipeRefreshLayout srlDraft;

    private DraftAdapter adapter;
    /**
     * Shared with the adapter so row buttons can ask whether a row is swiped open; it is detached
     * from the list while edit mode is on.
     */
    private SwipeItemTouchListener swipeItemTouchListener;

    private LoadMoreListener loadMoreListener;
    /**
     * Set by an event with flag 2 and consumed in onResume, so a reload requested while another
     * screen is in front runs once, when this one becomes visible again.
     */
    private boolean refreshData = false;

    @Override
    public int setLayout(int layoutId) {
        return R.layout.activity_draft;
    }

    @Override
    public void initPresenter() {
        presenter = new DraftPresenter(this);
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_draft),
                R.drawable.common_edit, "");
        // The icon, shown outside edit mode, and the text button, shown as a cancel label inside
        // it, both go through the same presenter toggle.
        ibn_toolbarRight.setOnClickListener(view -> presenter.showOrHideEdit());
        tv_toolbarRight.setOnClickListener(view -> presenter.showOrHideEdit());

        srlDraft.setColorSchemeColors(getResources().getColor(R.color.text_green));
        srlDraft.setOnRefreshListener(() -> presenter.refresh());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rcvDraft.setLayoutManager(layoutManager);
        adapter = new DraftAdapter(this, presenter);
        adapter.setWidth(MobileInfoUtil.getScreenWidth(this));
        rcvDraft.setAdapter(adapter);
        srlDraft.setRecyclerView(rcvDraft);

        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(() -> presenter.loadMore());
        rcvDraft.addOnScrollListener(loadMoreListener);

        swipeItemTouchListener = new SwipeItemTouchListener(this);
        rcvDraft.addOnItemTouchListener(swipeItemTouchListener);
        adapter.setListener(swipeItemTouchListener);

        // A tap first closes a swiped-open row. Only when no row is open does it log an analytics
        // event and open the draft for dubbing.
        adapter.setItemClickListener((position) -> {
            if (swipeItemTouchListener.isOpen()) {
                swipeItemTouchListener.close();
            } else {
                Map<String, String> map = new ArrayMap<>();
                map.put("page", "草稿箱");
                MobclickAgent.onEvent(this, "toDub", map);
                presenter.gotoDub(position);
            }
        });

        cbAll.setOnClickListener(view -> presenter.checkAll());

        tvDelete.setOnClickListener(view -> presenter.muldelete());
    }

    @Override
    public void initData() {
        // Also rerun from onResume when refreshData has been set.
        presenter.refresh();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        srlDraft.setRefreshing(false);
    }

    /**
     * Called when the presenter has a page of data. The edit icon is restored only outside edit
     * mode, because the edit bar in constraint is visible exactly while editing. The loading flag
     * is cleared on every result, and isShowLoadMore false marks all data as loaded on the scroll
     * listener.
     */
    @Override
    public void notifyAdapter(boolean isShowLoadMore) {
        if (constraint.getVisibility() != View.VISIBLE) {
            ibn_toolbarRight.setVisibility(View.VISIBLE);
        }
        rcvDraft.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        srlDraft.setRefreshing(false);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(isShowLoadMore);
        if (isShowLoadMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Entering edit mode swaps the toolbar icon for a cancel label, shows the delete bar and
     * redraws rows with checkboxes. An open swiped row is closed before the touch listener is
     * removed, because once the listener is detached nothing would close it.
     */
    @Override
    public void showEdit() {
        ibn_toolbarRight.setVisibility(View.GONE);
        tv_toolbarRight.setText(getResources().getString(R.string.cancel));
        tv_toolbarRight.setVisibility(View.VISIBLE);
        constraint.setVisibility(View.VISIBLE);

        adapter.setEdit(true);
        adapter.notifyDataSetChanged();

        if (swipeItemTouchListener.isOpen()) {
            swipeItemTouchListener.close();
        }
        rcvDraft.removeOnItemTouchListener(swipeItemTouchListener);
    }

    /**
     * Reverses showEdit and reattaches the swipe listener so rows can be swiped again.
     */
    @Override
    public void hideEdit() {
        ibn_toolbarRight.setVisibility(View.VISIBLE);
        tv_toolbarRight.setVisibility(View.GONE);
        constraint.setVisibility(View.GONE);

        adapter.setEdit(false);
        adapter.notifyDataSetChanged();

        rcvDraft.addOnItemTouchListener(swipeItemTouchListener);
    }

    /**
     * With zero selected, the delete button is disabled, dimmed to 30% and shows the plain label.
     * With, say, 3 selected, it is enabled at full opacity and the draft_delete format string is
     * filled with 3.
     */
    @Override
    public void showDeleteCount(int number) {
        if (number == 0) {
            tvDelete.setEnabled(false);
            tvDelete.setAlpha(0.3f);
            tvDelete.setText(getResources().getString(R.string.delete));
        } else {
            tvDelete.setEnabled(true);
            tvDelete.setAlpha(1.0f);
            tvDelete.setText(String.format(getResources().getString(R.string.draft_delete),
                    number));
        }
    }

    @Override
    public void setAllChecked(boolean isChecked) {
        cbAll.setChecked(isChecked);
    }

    /**
     * Unlike setAllChecked, this also redraws every row, which shows the presenter's selection.
     */
    @Override
    public void notifyAllCheck(boolean isChecked) {
        cbAll.setChecked(isChecked);
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty state: the list and the edit icon are hidden, since there is nothing to edit.
     */
    @Override
    public void showDefaultView() {
        ibn_toolbarRight.setVisibility(View.GONE);
        rcvDraft.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setBackground(getResources().getDrawable(R.drawable.default_draft_tip));
        tvDefault.setText(getResources().getString(R.string.default_draft));
    }

    public static void startDraftActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DraftActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (refreshData) {
            // The flag is cleared before reloading, so one event causes exactly one refresh.
            refreshData = false;
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy, so this check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so refreshData is only read and written on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftRefreshMessageEvent(DraftMessageEvent msgEvent) {
        Log.i("event bus draft", "onMessageEvent: ");
        // flag 2 marks the list for reloading on the next resume
        if (msgEvent.getFlag() == 2)
            refreshData = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
