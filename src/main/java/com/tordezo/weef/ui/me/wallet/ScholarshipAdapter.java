/*
 * Shows scholarship detail rows in a RecyclerView on top of BaseListAdapter, which relies on
 * newViewHolder, bindDataToViewHolder and getItemSize. The adapter stores the list reference it
 * was given, not a copy. Whoever owns that list adds items to it and then notifies the adapter.
 */
package com.tordezo.weef.ui.me.wallet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.ScholarshipDetailBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;

import java.util.List;

public class ScholarshipAdapter extends BaseListAdapter {
	private List<ScholarshipDetailBean> list;

	public ScholarshipAdapter(Context context, List<ScholarshipDetailBean> list) {
		super(context);
		this.list = list;
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_scholarship_detail, parent, false);
		return new ItemViewHolder(itemView);
	}

	@Override
	protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Holders of any other type that the base adapter hands in are left as they are.
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			itemViewHolder.tvTaskName.setText(list.get(position).getTaskName());
			itemViewHolder.tvCreateTime.setText(list.get(position).getCreateTime());
			// A positive bonus gets a leading plus sign and the score_excellent color. Zero or a
			// negative bonus shows the number as it is, in text_green. For a bonus of 5 the text
			// is +5元 and the span covers index 2 to 3.
			if (list.get(position).getBonusNum() > 0) {
				String str = "+"+list.get(position).getBonusNum() + "元";
				SpannableString spannableString = new SpannableString(str);
				// Only the final currency character is shrunk, to three quarters of the normal
				// size.
				spannableString.setSpan(new RelativeSizeSpan(0.75f), str.length()-1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				itemViewHolder.tvBonusNum.setText(spannableString);
				itemViewHolder.tvBonusNum.setTextColor(mContext.getResources().getColor(R.color.score_excellent));
			} else {
				String str = list.get(position).getBonusNum() + "元";
				SpannableString spannableString = new SpannableString(str);
				spannableString.setSpan(new RelativeSizeSpan(0.75f), str.length()-1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				itemViewHolder.tvBonusNum.setText(spannableString);
				itemViewHolder.tvBonusNum.setTextColor(mContext.getResources().getColor(R.color.text_green));
			}
		}
	}

	@Override
	protected int getItemSize() {
		return list.size();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_taskName)
		TextView tvTaskName;
		@BindView(R.id.tv_createTime)
		TextView tvCreateTime;
		@BindView(R.id.tv_bonusNum)
		TextView tvBonusNum;

		public ItemViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
