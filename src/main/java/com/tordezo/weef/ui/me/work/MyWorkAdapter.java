/*
 * Draws each work in the presenter's list as a row, reading presenter.list directly so that, after
 * notifyDataSetChanged, the rows reflect the presenter's changes without copying the list.
 * BaseListAdapter drives the work through newViewHolder, bindDataToViewHolder and getItemSize. Row
 * taps go to the item click listener the activity sets. A tap on the delete label asks the
 * presenter to delete the row, but only while the swipe listener reports an open row.
 */
package com.tordezo.weef.ui.me.work;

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
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.utils.SetScoreUtil;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

public class MyWorkAdapter extends BaseListAdapter {
    private MyWorkPresenter presenter;
    private List<WorkBean> list;
    /**
     * Set by the activity; while it is null, taps on the delete label are ignored.
     */
    private SwipeItemTouchListener listener;
    /**
     * While this is null, row taps do nothing.
     */
    private ItemClickListener itemClickListener;

    public void setListener(SwipeItemTouchListener listener) {
        this.listener = listener;
    }

    public MyWorkAdapter(Context context, MyWorkPresenter presenter) {
        super(context);
        this.presenter = presenter;
        // The adapter shares the presenter's list object instead of copying it. The presenter only
        // clears, fills and removes from that list, so this reference stays current.
        this.list = presenter.list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_work, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding fills only ItemViewHolder rows; any other holder is left as it is.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The position indexes the shared list directly, so it must be below list.size().
            WorkBean bean = list.get(position);
            GlideUtil.set(mContext, bean.getCoverImgUrl(),
                    R.drawable.default_video145x82, viewHolder.ivRoundImage,false,16);
            viewHolder.tvTitle.setText(bean.getTitle());
            viewHolder.tvTime.setText(SetTimeUtil.setTime(bean.getCreateTime()));
            // The like and comment buttons are disabled, so the row shows their counts without
            // letting the user act on them.
            viewHolder.btnFavour.setEnabled(false);

            viewHolder.tvFavourNum.setText(String.valueOf(bean.getLikeCount()));
            viewHolder.btnComment.setEnabled(false);
            viewHolder.tvCommentNum.setText(String.valueOf(bean.getCommCount()));

            // A vipScope of 1 shows the star score and 0 hides it; any other value leaves whatever
            // visibility the recycled view last had.
            if (bean.getVipScope() == 1) {
                viewHolder.tvScore.setVisibility(View.VISIBLE);
                SetScoreUtil.setScoreStarBg(bean.getScore(), viewHolder.tvScore);
            } else if (bean.getVipScope() == 0) {
                viewHolder.tvScore.setVisibility(View.GONE);
            }
            viewHolder.tvPlayedNum.setText(String.valueOf(bean.getPlayCount()));
            // The private flag wins over the hide-score flag: a work with both set to 1 shows only
            // the private icon.
            if (bean.getIsSecret() == 1) {
                viewHolder.ivFlag.setVisibility(View.VISIBLE);
                viewHolder.ivFlag.setBackground(
                        mContext.getResources().getDrawable(R.drawable.dub_preview_private_white));
            } else if (bean.getHideScore() == 1) {
                viewHolder.ivFlag.setVisibility(View.VISIBLE);
                viewHolder.ivFlag.setBackground(
                        mContext.getResources().getDrawable(R.drawable.dub_preview_hide_score_white));
            } else {
                viewHolder.ivFlag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemSize() {
        // Counts the works in the shared list, so the count follows the presenter's additions and
        // removals.
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.tv_playedNum)
        TextView tvPlayedNum;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_favour)
        Button btnFavour;
        @BindView(R.id.tv_favourNum)
        TextView tvFavourNum;
        @BindView(R.id.btn_comment)
        Button btnComment;
        @BindView(R.id.tv_commentNum)
        TextView tvCommentNum;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A delete needs an open swiped row. It uses the holder's current adapter position,
            // not the position at bind time, so it stays correct after earlier rows have been
            // removed.
            tvDelete.setOnClickListener(v -> {
                if (getOuterAdapter().listener != null) {
                    if (getOuterAdapter().listener.isOpen()) {
                        getOuterAdapter().presenter.delete(this.getAdapterPosition());
                    }
                }
            });
            // Row clicks pass the current adapter position to the activity's listener, which
            // decides whether to close a swipe or open the detail screen.
            itemView.setOnClickListener((View v) -> {
                if (getOuterAdapter().itemClickListener != null) {
                    getOuterAdapter().itemClickListener.onClick(this.getAdapterPosition());
                }
            });
        }

        /**
         * Gives the row's listener lambdas access to the enclosing adapter's fields.
         */
        private MyWorkAdapter getOuterAdapter() {
            return MyWorkAdapter.this;
        }

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
