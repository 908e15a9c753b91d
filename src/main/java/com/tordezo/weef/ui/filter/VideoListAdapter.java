/*
 * Shows a presenter's items as rows with a cover image, title and play count, plus an album badge
 * shown or hidden for the whole adapter. It reads the presenter's own list instance, so the
 * presenter fills that list and then asks for a redraw. Row clicks are forwarded as positions to
 * an optional listener.
 */
package com.tordezo.weef.ui.filter;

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
import com.tordezo.weef.ui.album.detail.AlbumDetailPresenter;
import com.tordezo.weef.utils.SetPlayCountUtil;

import java.util.List;

public class VideoListAdapter extends BaseListAdapter {

    private List<VideoBean> mList;

    private boolean isAlbum = false;

    /**
     * Both constructors keep a reference to the presenter's list rather than a copy, so
     * getItemSize follows whatever the presenter adds or clears.
     */
    public VideoListAdapter(Context context, AlbumDetailPresenter presenter, boolean isAlbum) {
        super(context);
        this.mList = presenter.list;
        this.isAlbum = isAlbum;
    }

    public VideoListAdapter(Context context, FilterListPresenter presenter, boolean isAlbum) {
        super(context);
        this.mList = presenter.list;
        this.isAlbum = isAlbum;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            // Visibility is set on both branches because holders are reused across rows.
            if (isAlbum) vh.ivAlbum.setVisibility(View.VISIBLE);
            else vh.ivAlbum.setVisibility(View.GONE);
            String url = mList.get(position).getCoverImgUrl();
            GlideUtil.set(mContext, url, R.drawable.default_video145x82, vh.ivRoundImage, false, 16);
            vh.tvTitle.setText(mList.get(position).getTitle());
            vh.tvPlayedNum.setText(SetPlayCountUtil.setPlayCount(mList.get(position).getPlayCount()));
        }
    }

    @Override
    protected int getItemSize() {
        return mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_playedNum)
        TextView tvPlayedNum;
        @BindView(R.id.iv_album)
        ImageView ivAlbum;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition gives the row's position at click time, and the presenter uses
            // that to index its list; clicks are dropped while no listener is set.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });
        }
    }

    /**
     * Optional; set it after construction to receive row clicks.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
