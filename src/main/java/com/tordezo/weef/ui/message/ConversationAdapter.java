package com.tordezo.weef.ui.message;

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
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 私信会话列表：对方头像和名字取自融云用户缓存（没有时显示对方 id），名字下为最后一条消息（文字消息显示其内容），右侧为未读数。
 */
public class ConversationAdapter extends BaseListAdapter {
    private List<Conversation> list;
    private ItemClickListener itemClickListener;

    public ConversationAdapter(Context context, List<Conversation> list) {
        super(context);
        this.list = list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_unread)
        TextView tvUnread;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> itemClickListener.onClick(getAdapterPosition()));
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            Conversation conversation = list.get(position);
            UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId());
            if (userInfo != null) {
                itemViewHolder.tvName.setText(userInfo.getName());
                GlideUtil.set(mContext, String.valueOf(userInfo.getPortraitUri()), R.drawable.default_avatar, itemViewHolder.rivHead, true, 0);
            } else {
                itemViewHolder.tvName.setText(conversation.getTargetId());
                itemViewHolder.rivHead.setImageResource(R.drawable.default_avatar);
            }
            MessageContent latest = conversation.getLatestMessage();
            itemViewHolder.tvContent.setText(latest instanceof TextMessage ? ((TextMessage) latest).getContent() : "");
            int unread = conversation.getUnreadMessageCount();
            if (unread == 0) {
                itemViewHolder.tvUnread.setVisibility(View.GONE);
            } else {
                itemViewHolder.tvUnread.setVisibility(View.VISIBLE);
                itemViewHolder.tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            }
        }
    }

    @Override
    protected int getItemSize() {
        return list.size();
    }
}
