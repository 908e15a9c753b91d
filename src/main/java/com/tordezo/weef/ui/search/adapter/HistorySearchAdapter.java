/*
 * Feeds a RecyclerView one row per search history item, and each row shows the item's name in a
 * TextView inflated from item_history_city. The constructor stores the caller's list by reference,
 * so clearList and outside changes to the public mList change what the adapter reports. Row taps
 * go to an optional ItemClickListener, set after construction, as adapter positions.
 */
package com.tordezo.weef.ui.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.SearchBean;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchAdapter.HistoryViewHolder> {

    private Context mContext;
    public List<SearchBean.SearchItemBean> mList;
    private ItemClickListener itemClickListener;

    /**
     * Empties the list in place, so the caller's list is emptied too, because it is the same
     * instance.
     */
    public void clearList() {
        mList.clear();
    }

    public HistorySearchAdapter(Context context, List<SearchBean.SearchItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_city, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.tvCityName.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cityName)
        TextView tvCityName;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is attached once per holder, not once per bind, so the position
            // is read at click time through getAdapterPosition rather than captured.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(getAdapterPosition());
                    }
                }
            });
        }

    }
}
