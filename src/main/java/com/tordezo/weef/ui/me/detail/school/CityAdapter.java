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
import com.tordezo.weef.bean.CitySelectBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

/**
 * One level of the province / city / area chain; each row shows the region's name. The list is
 * kept by reference, and the presenter swaps its contents from level to level.
 */
public class CityAdapter extends BaseListAdapter {
    private List<CitySelectBean> mList;
    private ItemClickListener itemClickListener;

    public CityAdapter(Context context, List<CitySelectBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CityViewHolder) {
            ((CityViewHolder) holder).tvCityName.setText(mList.get(position).getName());
        }
    }

    @Override
    protected int getItemSize() {
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cityName)
        TextView tvCityName;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });
        }
    }
}
