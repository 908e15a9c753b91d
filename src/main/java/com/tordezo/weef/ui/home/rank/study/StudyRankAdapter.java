/*
 * Binds a list of RankBean rows to the study ranking list, showing each user's avatar, place,
 * nickname, check-in day count and VIP badge. BaseListAdapter calls newViewHolder and
 * bindDataToViewHolder, and uses getItemSize for the row count. The adapter keeps the list it was
 * given rather than a copy, so changes to it show after a notify call. Tapping a row reports its
 * position through the listener from setItemClickListener; tapping the VIP badge opens the VIP
 * screen.
 */
package com.tordezo.weef.ui.home.rank.study;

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
import com.tordezo.weef.bean.RankBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.me.vip.VipActivity;

import java.util.List;

public class StudyRankAdapter extends BaseListAdapter {
    private List<RankBean> list;
    private ItemClickListener itemClickListener;
    boolean isEdit = false;
    boolean isAllCheck = false;

    public StudyRankAdapter(Context context, List<RankBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rank_study, parent, false);
        return new StudyRankAdapter.ItemViewHolder(v);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof StudyRankAdapter.ItemViewHolder) {
            RankBean rankBean = list.get(position);
            StudyRankAdapter.ItemViewHolder itemViewHolder = (StudyRankAdapter.ItemViewHolder) holder;
            GlideUtil.set(mContext, rankBean.getAvatar(), R.drawable.default_avatar, itemViewHolder.rivHead, true,0);
            // list starts at rank 4; the top three are shown separately
            itemViewHolder.tvOrder.setText(String.valueOf(position+4));
            itemViewHolder.tvName.setText(rankBean.getNickname());
            itemViewHolder.tvDay.setText(rankBean.getCheckinDay() + "天");
            // Only 1 and 0 change the badge; any other value keeps the visibility from the
            // holder's previous binding.
            if (rankBean.getIsVip()==1){
                itemViewHolder.ivVip.setVisibility(View.VISIBLE);
            }else if (rankBean.getIsVip()==0){
                itemViewHolder.ivVip.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Counts data rows only, so with 10 rows the shown places run from 4 to 13.
     */
    @Override
    protected int getItemSize() {
        return list.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets rows be tapped before any listener is set.
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, and that value is passed on as it is.
                    if (getAdapter().itemClickListener != null) {
                        getAdapter().itemClickListener.onClick(getAdapterPosition());
                    }
                }
            });
            // The badge has its own listener, so tapping it opens the VIP screen instead of firing
            // the row click.
            ivVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VipActivity.startVipActivity(mContext);
                }
            });
        }

        /**
         * The field is read at tap time, so a listener set later with setItemClickListener still
         * applies to holders created earlier.
         */
        private StudyRankAdapter getAdapter() {
            return StudyRankAdapter.this;
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
