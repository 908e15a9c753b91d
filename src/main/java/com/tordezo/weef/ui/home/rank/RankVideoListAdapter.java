package com.tordezo.weef.ui.home.rank;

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
import com.tordezo.weef.bean.RankVideoBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.home.rank.hot.HotSuperPresenter;

import java.util.List;

/**
 * Ranked works: cover, rank number, title and author. The presenter's list may skip ranks while a
 * gap is still unloaded, so the number comes from each row's ranking, not its position.
 */
public class RankVideoListAdapter extends BaseListAdapter {
    private List<RankVideoBean> mList;
    private ItemClickListener itemClickListener;

    public RankVideoListAdapter(Context context, HotSuperPresenter presenter) {
        super(context);
        this.mList = presenter.list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_video, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            RankVideoBean rankVideoBean = mList.get(position);
            GlideUtil.set(mContext, rankVideoBean.getCoverImgUrl(), R.drawable.default_video145x82, vh.ivRoundImage, false, 16);
            vh.tvRank.setText(String.valueOf(rankVideoBean.getRanking()));
            vh.tvTitle.setText(rankVideoBean.getTitle());
            GlideUtil.set(mContext, rankVideoBean.getUser().getAvatar(), R.drawable.default_avatar, vh.rivHead, true, 0);
            vh.tvName.setText(rankVideoBean.getUser().getNickname());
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
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.riv_head)
        ImageView rivHead;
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
}
