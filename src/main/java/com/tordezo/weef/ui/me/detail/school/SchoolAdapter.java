package com.tordezo.weef.ui.me.detail.school;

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
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

/**
 * School list grouped by head letter. Header rows (isIndex) show the letter and have view type
 * VIEW_INDEX; school rows have view type 0 and are the only clickable rows.
 */
public class SchoolAdapter extends BaseListAdapter {
    private static final int VIEW_INDEX = 1;
    private List<SchoolBean> mList;
    private ItemClickListener itemClickListener;

    public SchoolAdapter(Context context, List<SchoolBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mList.size() && mList.get(position).isIndex()) {
            return VIEW_INDEX;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_INDEX) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_school_index, parent, false);
            return new IndexViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_school, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tvName.setText(mList.get(position).getName());
        } else if (holder instanceof IndexViewHolder) {
            ((IndexViewHolder) holder).tvIndex.setText(mList.get(position).getHeadLetter());
        }
    }

    @Override
    protected int getItemSize() {
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });
        }
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;

        public IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
