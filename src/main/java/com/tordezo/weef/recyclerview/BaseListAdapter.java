package com.tordezo.weef.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * List adapter with a load-more footer. Subclasses supply the rows through newViewHolder,
 * bindDataToViewHolder and getItemSize; the footer ("正在加载…") is one extra last row shown while
 * setShowLoadMore(true) says more pages exist. setLoadMoreMode(false) turns the footer off for
 * good, for lists that never page. Callers notify the adapter after changing either flag.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -1;

    protected Context mContext;

    private boolean isShowLoadMore = false;

    private boolean isLoadMoreMode = true;

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent);

    /**
     * Called for data rows only, position being the row's index in the subclass's data.
     */
    protected abstract void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    protected abstract int getItemSize();

    public void setShowLoadMore(boolean showLoadMore) {
        this.isShowLoadMore = showLoadMore;
    }

    public void setLoadMoreMode(boolean loadMoreMode) {
        this.isLoadMoreMode = loadMoreMode;
    }

    private boolean hasFooter() {
        return isLoadMoreMode && isShowLoadMore;
    }

    @Override
    public int getItemCount() {
        return getItemSize() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getItemSize()) {
            return TYPE_FOOTER;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(createFooterView());
        }
        return newViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FooterViewHolder)) {
            bindDataToViewHolder(holder, position);
        }
    }

    /**
     * In a grid the footer takes the whole row.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    private LinearLayout createFooterView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout footer = new LinearLayout(mContext);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
        footer.addView(progressBar);
        TextView textView = new TextView(mContext);
        textView.setText("正在加载…");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(13);
        textView.setPadding((int) (8 * density), 0, 0, 0);
        footer.addView(textView);
        return footer;
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
