/*
 * Adapter that draws each withdrawal record as one row showing amount, creation time and status.
 * It keeps the list object it is given rather than copying it, and reads rows and size from it on
 * every bind. Changes made to that list therefore show after the next redraw.
 */
package com.tordezo.weef.ui.me.withdraw.record;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.WithdrawBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;

import java.util.List;

public class WithdrawRecordAdapter extends BaseListAdapter {

    private List<WithdrawBean> list;

    public WithdrawRecordAdapter(Context context, List<WithdrawBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only item rows are filled and any other holder type is left untouched; position is used
        // directly as the index into list.
        if (holder instanceof ItemViewHolder) {
            WithdrawBean withdrawBean = list.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // The amount is followed by the yuan unit character, e.g. a bonus of 50 reads as 50元.
            itemViewHolder.tvMoney.setText(withdrawBean.getBonusNum() + "元");
            itemViewHolder.tvTime.setText(withdrawBean.getCreateTime());

            // Status codes 1, 2 and 3 each set their own label and text colour.
            if (withdrawBean.getStatus() == 1) {
                itemViewHolder.tvStatus.setText("已申请");
                itemViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.score_excellent));
            } else if (withdrawBean.getStatus() == 2) {
                itemViewHolder.tvStatus.setText("已到账");
                itemViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_green));
            } else if (withdrawBean.getStatus() == 3) {
                itemViewHolder.tvStatus.setText("提现失败");
                itemViewHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_black));
            }
        }
    }

    @Override
    protected int getItemSize() {
        // Counts only records, so the row count follows the shared list as it grows or is cleared.
        return list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        /**
         * Binds the three text views from this row's layout once, so each later bind only sets
         * text and colour.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
