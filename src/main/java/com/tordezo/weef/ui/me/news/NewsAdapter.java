package com.tordezo.weef.ui.me.news;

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
import com.tordezo.weef.bean.NewsBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

/**
 * Adapter over the news list shared with the presenter.
 */
public class NewsAdapter extends BaseListAdapter  {
    private ItemClickListener itemClickListener;
    private List<NewsBean> list;

    public NewsAdapter(Context context, List<NewsBean> list) {
        super(context);
        // The list is kept by reference. The caller appends to it and then notifies the adapter.
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup viewGroup) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_news, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(root);
        return holder;
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            GlideUtil.set(mContext,
                    list.get(i).getImgUrl(),
                    R.drawable.default_video145x82,
                    holder.rivImg,
                    false, 16);
            holder.tvName.setText(list.get(i).getTitle());
            // Status 0, 1 and 2 each set label, text color and border. Any other value sets none
            // of them.
            if(list.get(i).getStatus()==0){
                holder.tvStatus.setText("已结束");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                holder.tvStatus.setBackgroundResource(R.drawable.round_grey_stroke_shape);
            }else if(list.get(i).getStatus()==1){
                holder.tvStatus.setText("进行中");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvStatus.setBackgroundResource(R.drawable.wallet_round_red_stroke_shape);
            }else if(list.get(i).getStatus()==2){
                holder.tvStatus.setText("即将开始");
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_green));
                holder.tvStatus.setBackgroundResource(R.drawable.round_green_stroke_shape);
            }
        }
    }

    @Override
    protected int getItemSize() {
        // Number of news items in the shared list.
        return list.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Row holder. ButterKnife binds its three views when the holder is created.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.riv_img)
        ImageView rivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(view -> {
                // Clicks before a listener is set are ignored. The position passed on indexes the
                // shared list.
                if(itemClickListener!=null){
                    itemClickListener.onClick(getAdapterPosition());
                }
            });
        }

    }
}
