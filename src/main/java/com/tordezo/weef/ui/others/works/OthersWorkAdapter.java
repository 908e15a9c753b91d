/*
 * Builds the rows of the works list for another user's page from the presenter's WorkBean list.
 * The adapter holds the same list object as the presenter. The presenter adds to or clears that
 * list, and the fragment calls notifyDataSetChanged, so no copy is ever passed around.
 * newViewHolder inflates one row layout. bindDataToViewHolder fills the row with the cover, title,
 * optional time, like and comment counts and the optional score. A tap on a row reports its
 * position to the listener that the fragment sets, which opens the work's detail screen.
 */
package com.tordezo.weef.ui.others.works;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.WorkBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.utils.SetScoreUtil;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

public class OthersWorkAdapter extends BaseListAdapter {
    List<WorkBean> mList;
    OthersWorkPresenter presenter;

    public OthersWorkAdapter(Context context, OthersWorkPresenter presenter) {
        super(context);
        // This is the presenter's list object itself, not a copy. If the presenter ever assigned a
        // new list to its field, this adapter would keep showing the old one.
        this.mList = presenter.list;
        this.presenter = presenter;
    }


    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title_time, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            WorkBean bean = mList.get(position);
            // The cover URL and a default drawable resource are handed to GlideUtil, together with
            // the row's image view.
            GlideUtil.set(mContext, bean.getCoverImgUrl(), R.drawable.default_video145x82, itemViewHolder.ivRoundImage, false, 16);
            itemViewHolder.tvTitle.setText(bean.getTitle());
            // vipScope 1 shows the creation time formatted by SetTimeUtil, and 0 hides it. For any
            // other value, the view keeps whatever visibility the recycled holder last had.
            if (bean.getVipScope() == 1) {
                String singerTime = SetTimeUtil.setTime(bean.getCreateTime());
                itemViewHolder.tvTime.setText(singerTime);
                itemViewHolder.tvTime.setVisibility(View.VISIBLE);
            } else if (bean.getVipScope() == 0) {
                itemViewHolder.tvTime.setVisibility(View.GONE);
            }
            itemViewHolder.tvFavourNum.setText(String.valueOf(bean.getLikeCount()));
            itemViewHolder.tvCommentNum.setText(String.valueOf(bean.getCommCount()));
            // hideScore 0 shows the score, styled by SetScoreUtil. Any other value hides it.
            if (bean.getHideScore() == 0) {
                itemViewHolder.tvGrade.setVisibility(View.VISIBLE);
                SetScoreUtil.setScoreStarBg(bean.getScore(), itemViewHolder.tvGrade);
            } else {
                itemViewHolder.tvGrade.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemSize() {
        // The row count is the size of the shared list, so it changes as soon as the presenter
        // appends items.
        return mList.size();
    }

    /**
     * Binds its fields in the constructor and sends taps on the whole row to the adapter's
     * listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.btn_favour)
        Button btnFavour;
        @BindView(R.id.tv_favourNum)
        TextView tvFavourNum;
        @BindView(R.id.btn_comment)
        Button btnComment;
        @BindView(R.id.tv_commentNum)
        TextView tvCommentNum;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition gives the row's current position at the time of the
                        // tap, not the position it had when it was bound.
                        itemClickListener.onClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Nullable: until setItemClickListener is called, taps do nothing.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
