/*
 * Fills the rows of the income rank list from a list of UserRankBean that the adapter shares with
 * its caller instead of copying. The overrides supply new holders, the item count and row binding.
 * Each row shows the avatar, the place, the nickname, the invite total and the profit total.
 */
package com.tordezo.weef.ui.me.wallet.rank;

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
import com.tordezo.weef.bean.UserRankBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;

import java.util.List;

/**
 * 分页器实现加载更多的具体adapter。也可以自己写自己的加载更多。
 */

public class IncomeRankAdapter extends BaseListAdapter {

  private List<UserRankBean> list;

  public IncomeRankAdapter(Context context, List<UserRankBean> data) {
    super(context);
    list = data;
  }

  @Override protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_scholarship_rank, parent, false);
    return new ItemViewHolder(view);
  }

  @Override protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder,
      int position) {
    // Holders of any other type are left untouched.
    if (holder instanceof ItemViewHolder) {
      UserRankBean data = list.get(position);
      ItemViewHolder viewHolder = (ItemViewHolder) holder;
      GlideUtil.set(mContext, data.getAvatar(), R.drawable.default_avatar, viewHolder.rivHead,
          true, 0);
      // Rows are recycled, so the text is cleared first and each branch sets the background;
      // without this, a medal row could keep a number from an earlier row and a numbered row could
      // keep a medal.
      viewHolder.tvOrder.setText("");
      // Positions 0, 1 and 2 get a medal picked by position, not by the ranking field; from
      // position 3 on, the ranking value is shown as text.
      if (position == 0) {
        viewHolder.tvOrder.setBackground(mContext.getResources().getDrawable(R.drawable.income_rank1));
      } else if (position == 1) {
        viewHolder.tvOrder.setBackground(mContext.getResources().getDrawable(R.drawable.income_rank2));
      } else if (position == 2) {
        viewHolder.tvOrder.setBackground(mContext.getResources().getDrawable(R.drawable.income_rank3));
      } else {
        viewHolder.tvOrder.setBackground(null);
        viewHolder.tvOrder.setText(String.valueOf(data.getRanking()));
      }
      viewHolder.tvName.setText(data.getNickname());
      viewHolder.tvNum.setText(String.valueOf(data.getInviteTotal()));
      viewHolder.tvIncome.setText(String.valueOf(data.getProfitTotal()));
    }
  }

  @Override protected int getItemSize() {
    // Reads the shared list on each call, so items its owner adds are counted after the next
    // notify.
    return list.size();
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_order) TextView tvOrder;
    @BindView(R.id.riv_head) ImageView rivHead;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_income) TextView tvIncome;

    public ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
