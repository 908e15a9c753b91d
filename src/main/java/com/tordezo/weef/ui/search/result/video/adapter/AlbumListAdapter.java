/*
 * Shows VideoBean items as rounded cover, title, summary and play-count rows, through the hooks
 * BaseListAdapter declares. newViewHolder inflates the row and builds an AlbumViewHolder.
 * bindDataToViewHolder fills it from the item at a position. getItemSize reports the list size.
 * The caller's list is stored by reference. Row clicks report the adapter position to whichever
 * listener is set at click time.
 */
package com.tordezo.weef.ui.search.result.video.adapter;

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
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.ArrayList;

public class AlbumListAdapter extends BaseListAdapter {

    public AlbumListAdapter(Context context, ArrayList<VideoBean> list) {
        super(context);
        // These assign this class's private mContext and mList. Inside this class, the names
        // resolve to these fields even if BaseListAdapter has fields of the same name.
        this.mContext = context;
        this.mList = list;
    }

    private Context mContext;
    private ArrayList<VideoBean> mList;
    private ItemClickListener itemClickListener;

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title_content, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unchanged.
        if (holder instanceof AlbumViewHolder) {
            AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
            String headUrl = mList.get(position).getCoverImgUrl();

            GlideUtil.set(mContext, headUrl, R.drawable.default_video145x82, albumViewHolder.ivRoundImage, false, 16);
            albumViewHolder.tvTitle.setText(mList.get(position).getTitle());
            albumViewHolder.tvContent.setText(mList.get(position).getSummary());
            // Shows the plain count with no formatting: 12345 is displayed as "12345".
            albumViewHolder.tvPlayedNum.setText(String.valueOf(mList.get(position).getPlayCount()));
        }
    }

    @Override
    protected int getItemSize() {
        // The size is read from the shared list on each call, so items the caller adds or removes
        // change the count.
        return mList.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.tv_playedNum)
        TextView tvPlayedNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // itemClickListener is checked at click time, so setting it after the rows exist still
            // works. A null listener makes clicks do nothing.
            itemView.setOnClickListener(view -> {
                if (null != itemClickListener) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
