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

/**
 * Grid of hot search words; each cell shows the word's name. The list passed in is kept by
 * reference, not copied.
 */
public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.HotViewHolder> {

    private Context mContext;
    private List<SearchBean.SearchItemBean> mList;
    private ItemClickListener itemClickListener;

    public HotSearchAdapter(Context context, List<SearchBean.SearchItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search, parent, false);

        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
