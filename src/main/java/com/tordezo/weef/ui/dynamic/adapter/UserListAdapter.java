package com.tordezo.weef.ui.dynamic.adapter;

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
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.dynamic.concern.ConcernPresenter;
import com.tordezo.weef.ui.dynamic.hot.HotPresenter;

import java.util.List;

/**
 * Horizontal strip of recommended users: avatar, nickname and VIP badge. It reads the presenter's
 * recommendUsers list directly, so a notify is all it needs after that list changes.
 */
public class UserListAdapter extends BaseListAdapter {
    private List<UserBean> mList;
    private ItemClickListener itemClickListener;

    public UserListAdapter(Context context, ConcernPresenter presenter) {
        super(context);
        this.mList = presenter.recommendUsers;
    }

    public UserListAdapter(Context context, HotPresenter presenter) {
        super(context);
        this.mList = presenter.recommendUsers;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            UserBean userBean = mList.get(position);
            GlideUtil.set(mContext, userBean.getAvatar(), R.drawable.default_avatar, vh.rivHead, true, 0);
            vh.tvName.setText(userBean.getNickname());
            if (userBean.getIsVip() == 1) {
                vh.ivVip.setVisibility(View.VISIBLE);
            } else {
                vh.ivVip.setVisibility(View.GONE);
            }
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
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });
        }
    }
}
