/*
 * Shows a work's comments as rows in a recycler list, reading the same list object the presenter
 * holds, so the presenter changes the data and the adapter only renders it. Each row gets avatar,
 * name, the text or a deleted-comment tip, time, reply count, like state and count, and a VIP
 * badge. Taps on avatar, reply and like call presenter methods with the row's adapter position,
 * while row taps and long presses go to optional listeners. A position given to setFavourPosition
 * plays the like animation once, on the next bind of that row.
 */
package com.tordezo.weef.ui.work;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.CommentBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.recyclerview.ItemLongClickListener;
import com.tordezo.weef.utils.AnimUtil;
import com.tordezo.weef.utils.SetTimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseListAdapter {

    /**
     * Same instance as presenter.list; item count and binding read it directly, so changes made by
     * the presenter appear only after the adapter is notified.
     */
    List<CommentBean> list;

    WorkDetailPresenter presenter;
    /**
     * Row whose like animation should play on its next bind; -1 means none, and binding that row
     * sets it back to -1 so the animation runs once.
     */
    private int favourPosition = -1;

    public void setFavourPosition(int favourPosition) {
        this.favourPosition = favourPosition;
    }

    public CommentAdapter(Context context, WorkDetailPresenter presenter) {
        super(context);
        // The presenter must not be null and its list must already exist, since only that
        // reference is kept.
        list = presenter.list;
        this.presenter = presenter;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it; the recycler attaches it later.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        CommentBean comment = list.get(pos);

        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // comment.getUser() must be non-null here; avatar, name and the VIP badge all read it.
            GlideUtil.set(mContext, comment.getUser().getAvatar(),
                    R.drawable.default_avatar, holder.rivHead, true, 0);
            holder.tvName.setText(comment.getUser().getNickname());

            // isDelete 1 swaps the text for a grey tip; any other value shows the content in
            // black. Both branches set the color because recycled rows would otherwise keep the
            // previous row's color.
            if (comment.getIsDelete() == 1) {
                holder.tvComment.setText(mContext.getResources().getString(R.string.delete_comment_tip));
                holder.tvComment.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            } else {
                holder.tvComment.setText(comment.getContent());
                holder.tvComment.setTextColor(mContext.getResources().getColor(R.color.text_black));
            }

            holder.tvTime.setText(SetTimeUtil.setTime(comment.getCreateTime()));
            // Example: replyCount 3 shows "3条回复", while 0 shows just "回复".
            if (comment.getReplyCount() != 0) {
                holder.tvReply.setText(comment.getReplyCount() + "条回复");
            } else {
                holder.tvReply.setText("回复");
            }
            // isLike 0 gives the unliked icon; any other value counts as liked.
            if (comment.getIsLike() == 0)
                holder.ivFavour.setBackgroundResource(R.drawable.favour_normal);
            else
                holder.ivFavour.setBackgroundResource(R.drawable.favour_select);
            // Example: after setFavourPosition(2), binding row 2 plays the animation and resets
            // the field, so a later rebind of row 2 shows only the static icon.
            if (favourPosition == pos) {
                AnimUtil.showFavourAnim(holder.ivFavour, holder.ivFavourShimmer);
                favourPosition = -1;
            }
            holder.tvFavour.setText(String.valueOf(comment.getLikeCount()));

            // Deleted comments hide reply and like controls; the else branch restores them on
            // recycled rows.
            if (comment.getIsDelete() == 1) {
                holder.tvReply.setVisibility(View.GONE);
                holder.tvFavour.setVisibility(View.GONE);
                holder.ivFavour.setVisibility(View.GONE);
            } else {
                holder.tvReply.setVisibility(View.VISIBLE);
                holder.tvFavour.setVisibility(View.VISIBLE);
                holder.ivFavour.setVisibility(View.VISIBLE);
            }

            // Only 1 and 0 are handled; any other value leaves the badge as the holder's previous
            // use set it.
            if (comment.getUser().getIsVip() == 1) {
                holder.ivVip.setVisibility(View.VISIBLE);
            } else if (comment.getUser().getIsVip() == 0) {
                holder.ivVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getItemSize() {
        return list.size();
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemLongClickListener itemLongClickListener;

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Inner class so click handlers can reach the adapter's presenter, context and listeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.iv_favour)
        ImageView ivFavour;
        @BindView(R.id.iv_favourShimmer)
        ImageView ivFavourShimmer;
        @BindView(R.id.tv_favour)
        TextView tvFavour;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the click happens, not at bind time, so it follows the
            // row's current place; RecyclerView can report NO_POSITION (-1) while layout is
            // changing.
            rivHead.setOnClickListener(v -> outerAdapter().presenter.gotoOthersHome(getAdapterPosition()));
            tvReply.setOnClickListener(v -> outerAdapter().presenter.gotoReplyList(getAdapterPosition()));

            // Records an analytics event with a page attribute before asking the presenter to like
            // the comment.
            ivFavour.setOnClickListener(v -> {
                Map<String, String> map = new ArrayMap<>();
                map.put("page", "作品页");
                MobclickAgent.onEvent(outerAdapter().mContext, "click_likeCommen", map);
                outerAdapter().presenter.favourComment(getAdapterPosition());
            });

            // The listener field is read at click time, so setting it after holders exist still
            // takes effect.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null)
                    itemClickListener.onClick(getAdapterPosition());
            });

            itemView.setOnLongClickListener(v -> {
                if (itemLongClickListener != null)
                    itemLongClickListener.onLongClick(v, getAdapterPosition());
                // Returning true consumes the long press even when no listener is set.
                return true;
            });
        }

        private CommentAdapter outerAdapter() {
            return CommentAdapter.this;
        }

    }
}
