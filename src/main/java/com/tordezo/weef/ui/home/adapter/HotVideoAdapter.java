/*
 * Shows a list of VideoBean items as rounded cover images with a title and a play count, and
 * reports taps by adapter position to an optional ItemClickListener. The row layout is chosen when
 * a holder is created, from the item count and the size flag given to the constructor. Binding
 * then fills the holder's views from the list entry at that position. The list is held by
 * reference and not copied here, so its current size is what getItemCount reports.
 */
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
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.utils.SetPlayCountUtil;

import java.util.List;

public class HotVideoAdapter extends RecyclerView.Adapter<HotVideoAdapter.ItemViewHolder> {
    /**
     * Only FLAG_BIG is tested below, so any other flag value, FLAG_SMALL included, gets the small
     * layout.
     */
    public static final int FLAG_SMALL = 145;//小图
    public static final int FLAG_BIG = 175;//大图
    private List<VideoBean> mList;
    private Context mContext;
    /**
     * When true, each row shows the ivAlbum view; otherwise that view is hidden.
     */
    private boolean isAlbum = false;
    private int flag; // 记录大图还是小图
    private ItemClickListener itemClickListener;

    public HotVideoAdapter(Context context, List<VideoBean> list, boolean isAlbum, int flag) {
        this.mContext = context;
        this.mList = list;
        this.isAlbum = isAlbum;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // A list of exactly one item gets the large layout. The check runs only when a holder is
        // created, so holders made earlier keep the layout they were inflated with if the list
        // size changes later.
        if (getItemCount() == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title_large, parent, false);
        } else {
            view = flag == FLAG_BIG ? LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title, parent, false) : LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title_small, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String imgUrl = null;
        if (isAlbum) {
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous row's state.
            holder.ivAlbum.setVisibility(View.VISIBLE);
            imgUrl = mList.get(position).getCoverImgUrl();
        } else {
            holder.ivAlbum.setVisibility(View.GONE);
            imgUrl = mList.get(position).getCoverImgUrl();
        }
        if (flag == FLAG_BIG) {
            GlideUtil.set(mContext, imgUrl, R.drawable.default_video145x82, holder.ivRoundImage, false, 16);
        } else {
            GlideUtil.set(mContext, imgUrl, R.drawable.default_video145x82, holder.ivRoundImage, false, 16);
        }
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvPlayedNum.setText(SetPlayCountUtil.setPlayCount(mList.get(position).getPlayCount()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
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
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later moves. While a layout is pending it can be RecyclerView.NO_POSITION, and that
            // value is passed on unchanged.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
