/*
 * Shows the replies under a comment in a RecyclerView, reading rows directly from the presenter's
 * list. Each bind fills a recycled row holder: avatar, name, VIP badge, the reply text with any
 * quoted source reply, time, and like state and count. Taps on the avatar and like icon go to the
 * presenter, with an analytics event logged for likes, while row clicks and long presses go to
 * optional listeners. A like animation is played once for the position set through
 * setFavourPosition.
 */
package com.tordezo.weef.ui.work.reply;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class CommentReplyAdapter extends BaseListAdapter {

    /**
     * The same object as presenter.list, so the presenter's changes show up here once the adapter
     * is notified.
     */
    List<CommentBean> list;
    CommentReplyPresenter presenter;
    /**
     * -1 means no animation is pending; bindDataToViewHolder consumes the value.
     */
    private int favourPosition = -1;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private boolean isFromMsg;

    public CommentReplyAdapter(Context context, CommentReplyPresenter presenter) {
        super(context);
        this.presenter = presenter;
        // presenter.list must already be non-null, or getItemSize throws on the first layout.
        list = presenter.list;
    }

    /**
     * Set this before notifying a change at that position; the next bind of that row plays the
     * like animation and resets the value.
     */
    public void setFavourPosition(int favourPosition) {
        this.favourPosition = favourPosition;
    }

    /**
     * Only chooses the page value sent with the like analytics event.
     */
    public void setFromMsg(boolean fromMsg) {
        isFromMsg = fromMsg;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentBean bean = list.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            GlideUtil.set(mContext, bean.getUser().getAvatar(), R.drawable.default_avatar,
                    viewHolder.rivHead, true, 0);
            viewHolder.tvName.setText(bean.getUser().getNickname());
            if (bean.getUser().getIsVip() == 1) {
                viewHolder.ivVip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivVip.setVisibility(View.GONE);
            }

            // A deleted reply shows a placeholder text, and its reply and like controls are hidden
            // further down.
            if (bean.getIsDelete() == 1) {
                viewHolder.tvComment.setText(mContext.getResources().getString(R.string.delete_comment_tip));
            } else if (bean.getReplySource() != null) {
                String str = bean.getContent() + "//@" +
                        bean.getReplySource().getUser().getNickname() + "：";
                if (bean.getReplySource().getIsDelete() == 1) {
                    str = str + "该条回复走丢了...";
                    SpannableString spanStr = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                    // The colored span starts two characters after the content to skip "//" and
                    // ends where the appended tail begins. For content "hi" and nickname "Bo", it
                    // covers characters 4 to 7, which is "@Bo：".
                    spanStr.setSpan(span, bean.getContent().length() + 2,
                            str.length() - "该条回复走丢了...".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvComment.setText(spanStr);
                } else if (bean.getReplySource().getIsDelete() == 0) {
                    str = str + bean.getReplySource().getContent();
                    SpannableString spanStr = new SpannableString(str);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_blue));
                    spanStr.setSpan(span, bean.getContent().length() + 2,
                            str.length() - bean.getReplySource().getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tvComment.setText(spanStr);
                }
            } else {
                viewHolder.tvComment.setText(bean.getContent());
            }
            String time = SetTimeUtil.setTime(bean.getCreateTime());
            viewHolder.tvTime.setText(time);
            // The icon is set in both branches because holders are recycled and may still show an
            // earlier row's state.
            if (bean.getIsLike() == 0) {
                viewHolder.ivFavour.setBackgroundResource(R.drawable.favour_normal);
            } else {
                viewHolder.ivFavour.setBackgroundResource(R.drawable.favour_select);
            }
            // The animation runs once; resetting the position stops it from replaying when this
            // row is bound again.
            if (favourPosition == position) {
                AnimUtil.showFavourAnim(viewHolder.ivFavour, viewHolder.ivFavourShimmer);
                favourPosition = -1;
            }
            // With zero likes the row shows a label instead of "0".
            if (bean.getLikeCount() != 0) {
                viewHolder.tvFavour.setText(String.valueOf(bean.getLikeCount()));
            } else {
                viewHolder.tvFavour.setText(mContext.getResources().getString(R.string.work_favour));
            }

            // Visibility is set in both branches so a recycled row from a deleted reply gets its
            // controls back.
            if (bean.getIsDelete() == 1) {
                viewHolder.tvReply.setVisibility(View.GONE);
                viewHolder.tvFavour.setVisibility(View.GONE);
                viewHolder.ivFavour.setVisibility(View.GONE);
            } else {
                viewHolder.tvReply.setVisibility(View.VISIBLE);
                viewHolder.tvFavour.setVisibility(View.VISIBLE);
                viewHolder.ivFavour.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected int getItemSize() {
        return list.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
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
            // The position is read at click time, not captured at bind, so it reflects any moves
            // made since the row was bound.
            rivHead.setOnClickListener(v -> getAdapter().presenter.gotoOthersHome(getAdapterPosition()));
            // The analytics event records which page the like came from, and then the presenter
            // handles the like itself.
            ivFavour.setOnClickListener(v -> {
                if (getAdapter().isFromMsg) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "带作品评论页");
                    MobclickAgent.onEvent(getAdapter().mContext, "click_likeCommen", map);
                } else {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "评论页");
                    MobclickAgent.onEvent(getAdapter().mContext, "click_likeCommen", map);
                }
                getAdapter().presenter.favourCommentReply(getAdapterPosition());
            });
            itemView.setOnClickListener(v -> {
                if (getAdapter().itemClickListener != null) {
                    getAdapter().itemClickListener.onClick(getAdapterPosition());
                }
            });
            // Returning true consumes the long press even when no listener is set, so no click
            // follows it.
            itemView.setOnLongClickListener(v -> {
                if (getAdapter().itemLongClickListener != null) {
                    getAdapter().itemLongClickListener.onLongClick(v, getAdapterPosition());
                }
                return true;
            });
        }

        /**
         * ItemViewHolder is an inner class, which gives the row's listeners access to the
         * adapter's presenter, context and listeners.
         */
        private CommentReplyAdapter getAdapter() {
            return CommentReplyAdapter.this;
        }
    }
}
