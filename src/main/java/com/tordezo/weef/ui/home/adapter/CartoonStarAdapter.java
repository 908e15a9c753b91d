package com.tordezo.weef.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.CartoonStarBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

/**
 * Grid of cartoon-star albums, cover and name each. The list is kept by reference, not copied.
 */
public class CartoonStarAdapter extends BaseListAdapter {
    private List<CartoonStarBean> mList;
    private ItemClickListener itemClickListener;

    public CartoonStarAdapter(Context context, List<CartoonStarBean> list) {
        super(context);
        this.mList = list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cartoon_star, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            GlideUtil.set(mContext, mList.get(position).getCoverImgUrl(), R.drawable.default_video145x82, vh.ivRoundImage, false, 16);
            vh.tvTitle.setText(mList.get(position).getTitle());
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
        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });
        }
    }
}
