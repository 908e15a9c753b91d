/*
 * Lists video search results as rows with a rounded cover image, a title and a formatted play
 * count, through the hooks BaseListAdapter declares. newViewHolder inflates a row without a
 * summary and wraps it in an ItemViewHolder. bindDataToViewHolder fills it from the item at a
 * position. getItemSize reports the list size. The mContext used here is inherited, set by the
 * super(context) call. Row clicks report the adapter position to the listener current at click
 * time.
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
import com.tordezo.weef.utils.SetPlayCountUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoListAdapter extends BaseListAdapter {

    private ItemClickListener itemClickListener;
    private List<VideoBean> list;

    public SearchVideoListAdapter(Context context, List<VideoBean> list) {
        super(context);
        this.list = new ArrayList<>();
        // The caller's list is stored by reference, so its later changes are what this adapter
        // reads.
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        // This layout has an album icon but no summary view, so the bind step fills only the
        // image, title and count.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The album icon is hidden on every bind, so a reused row never shows it.
            itemViewHolder.ivAlbum.setVisibility(View.GONE);
            String headUrl = list.get(position).getCoverImgUrl();
            GlideUtil.set(mContext, headUrl, R.drawable.default_video145x82, itemViewHolder.ivRoundImage, false, 16);
            itemViewHolder.tvTitle.setText(list.get(position).getTitle());
            // The play count is formatted by SetPlayCountUtil, as in AlbumAdapter.
            itemViewHolder.tvPlayedNum.setText(SetPlayCountUtil.setPlayCount(list.get(position).getPlayCount()));
        }
    }

    @Override
    protected int getItemSize() {
        // A null list given to the constructor fails here, when the size is first read.
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.iv_album)
        ImageView ivAlbum;
        @BindView(R.id.tv_playedNum)
        TextView tvPlayedNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read when a click happens, so it may be set after the rows exist.
            // The reported position is -1 while a row is being removed.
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
