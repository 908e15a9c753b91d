package com.tordezo.weef.ui.video.adapter;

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
import com.tordezo.weef.bean.VideoRankUserBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.video.VideoPresenter;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

/**
 * Ranking of the works dubbed on this video: place, avatar, nickname, VIP badge, likes and time.
 * It reads the presenter's rankList directly, so a notify is all it needs after that list changes.
 */
public class VideoPeopleRankAdapter extends BaseListAdapter {
    private List<VideoRankUserBean> mList;
    private VideoPresenter presenter;
    private ItemClickListener itemClickListener;

    public VideoPeopleRankAdapter(Context context, VideoPresenter presenter) {
        super(context);
        this.mList = presenter.rankList;
        this.presenter = presenter;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_people_rank, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            VideoRankUserBean rankUser = mList.get(position);
            vh.tvRank.setText(String.valueOf(position + 1));
            GlideUtil.set(mContext, rankUser.getAvatar(), R.drawable.default_avatar, vh.rivHead, true, 0);
            vh.tvName.setText(rankUser.getNickname());
            if (rankUser.getIsVip() == 1) {
                vh.ivVip.setVisibility(View.VISIBLE);
            } else {
                vh.ivVip.setVisibility(View.GONE);
            }
            vh.tvFavour.setText(String.valueOf(rankUser.getLikeCount()));
            vh.tvTime.setText(SetTimeUtil.setTime(rankUser.getCreateTime()));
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
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_favour)
        TextView tvFavour;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });
            // The badge opens the VIP page (login first when logged out) instead of the work.
            ivVip.setOnClickListener(v -> presenter.gotoVip());
        }
    }
}
