/*
 * Renders the search page as a list of sections, and each SearchBean in mList becomes a history
 * section or a hot section according to its type. A history section shows its item names as tags
 * in a TagFlowLayout, with a delete button that passes the tag adapter to the presenter's
 * clearHistory. A hot section shows a title and a two-column grid built by HotSearchAdapter.
 * Tapping a history tag or a hot entry gives that entry's name to the presenter twice: first to
 * fill the edit text, then to run the search.
 */
package com.tordezo.weef.ui.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.SearchBean;
import com.tordezo.weef.ui.search.SearchPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SearchBean> mList;
    public static final int VIEW_HISTORY = 1;
    public static final int VIEW_HOT = 2;
    private SearchPresenter presenter;

    public SearchAdapter(Context context, List<SearchBean> list, SearchPresenter presenter) {
        this.mContext = context;
        this.mList = list;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets the history layout. Every other value gets the hot layout, including the 0
        // that getItemViewType returns for unrecognized types.
        if (viewType == VIEW_HISTORY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_history, parent, false);

            return new HistoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_search_hot, parent, false);

            return new HotViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder realHolder, int position) {
        // Child adapters and listeners are rebuilt on every bind, so a recycled holder shows the
        // section at its current position.
        if (realHolder instanceof HistoryViewHolder) {
            HistoryViewHolder holder = (HistoryViewHolder) realHolder;
            TagAdapter adapter = new TagAdapter<SearchBean.SearchItemBean>(mList.get(position).getList()) {
                @Override
                public View getView(FlowLayout parent, int position, SearchBean.SearchItemBean o) {

                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_history_city, holder.tfl_history, false);
                    textView.setText(o.getName());
                    return textView;
                }
            };
            holder.tfl_history.setAdapter(adapter);

            holder.ibnDelete.setOnClickListener(v -> {
                presenter.clearHistory(adapter);
            });
        } else if (realHolder instanceof HotViewHolder) {
            HotViewHolder holder = (HotViewHolder) realHolder;
            holder.tvHotName.setText(mList.get(position).getName());
            // Two spans put two hot entries in each row, so five entries fill three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            holder.rcvHot.setLayoutManager(layoutManager);
            HotSearchAdapter adapter = new HotSearchAdapter(mContext, mList.get(position).getList());
            holder.rcvHot.setAdapter(adapter);
            // The lambda captures this bind's section position, and pos indexes into that
            // section's items. For position 1 and pos 3 it searches the name of the fourth item in
            // section 1.
            adapter.setItemClickListener(pos -> {
                String name = mList.get(position).getList().get(pos).getName();
                presenter.setEditTextStr(name);
                presenter.search(name);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The section's own type field picks the layout, and values other than 1 and 2 map to 0.
        if (mList.get(position).getType() == VIEW_HISTORY) {
            return VIEW_HISTORY;
        } else if (mList.get(position).getType() == VIEW_HOT) {
            return VIEW_HOT;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tfl_history)
        TagFlowLayout tfl_history;

        @BindView(R.id.ibn_delete)
        ImageButton ibnDelete;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tfl_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // getAdapterPosition finds the section at click time, because this listener is
                    // set once per holder; position here is the tag's index inside that section.
                    String text = mList.get(getAdapterPosition())
                            .getList().get(position).getName();
                    presenter.setEditTextStr(text);
                    presenter.search(text);
                    return true;
                }
            });
        }

    }

    public class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hotName)
        TextView tvHotName;
        @BindView(R.id.rcv_hot)
        RecyclerView rcvHot;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
