package com.tordezo.weef.ui.message.newfans;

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
import com.tordezo.weef.bean.NewFansBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.utils.SetFollowUtil;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

/**
 * Rows of NewFansOrVisitorPresenter.list: avatar, name, VIP badge, time, new-dot and the follow
 * button. A row click goes to itemClickListener, the follow button to presenter.follow.
 */
public class NewFansOrVisitorAdapter extends BaseListAdapter {
    private NewFansOrVisitorPresenter presenter;
    /**
     * The presenter's own list, which it only clears and appends to.
     */
    private List<NewFansBean> list;
    private ItemClickListener itemClickListener;

    public NewFansOrVisitorAdapter(Context mContext, NewFansOrVisitorPresenter presenter) {
        super(mContext);
        this.presenter = presenter;
        this.list = presenter.list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.iv_isNew)
        ImageView ivIsNew;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_follow)
        TextView tvFollow;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> itemClickListener.onClick(getAdapterPosition()));
            tvFollow.setOnClickListener(view -> presenter.follow(getAdapterPosition()));
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_fans, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            NewFansBean newFansBean = list.get(position);
            UserBean user = newFansBean.getUser();
            GlideUtil.set(mContext, user.getAvatar(), R.drawable.default_avatar, itemViewHolder.rivHead, true, 0);
            itemViewHolder.tvName.setText(user.getNickname());
            itemViewHolder.ivVip.setVisibility(user.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            itemViewHolder.tvTime.setText(SetTimeUtil.setTime(newFansBean.getCreateTime()));
            itemViewHolder.ivIsNew.setVisibility(newFansBean.isNew() ? View.VISIBLE : View.GONE);
            SetFollowUtil.setFollow(user.getFollowStatus(), itemViewHolder.tvFollow);
        }
    }

    @Override
    protected int getItemSize() {
        return list.size();
    }
}
