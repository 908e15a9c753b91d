/*
 * Feeds a home-screen grid of function entries into a RecyclerView. Each entry's type code, 1 to
 * 4, picks a label string, an icon and the way its mark is shown. Every row is inflated from one
 * layout, and the nested holder binds its views. The holder's click handler reads the adapter's
 * listener field at click time, so a listener set after rows exist still works. The list is kept
 * by reference, so changes to it show only after the adapter is notified.
 */
package com.tordezo.weef.ui.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.weef.R;
import com.tordezo.weef.bean.FunctionBean;
import com.tordezo.weef.recyclerview.ItemClickListener;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<FunctionBean> mList;
    private Resources resources;
    private ItemClickListener itemClickListener;


    /**
     * Resources are fetched once here and reused for every string and drawable lookup in
     * onBindViewHolder.
     */
    public FunctionAdapter(Context context, List<FunctionBean> mList) {
        this.mContext = context;
        this.mList = mList;
        resources = mContext.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout's root layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_function, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Types 1 and 4 show their mark as an unread dot drawn left of the label and keep the
        // badge hidden; types 2 and 3 show it as badge text instead. Each branch sets both the dot
        // and the badge, which matters because a recycled holder keeps whatever its last position
        // showed. Any other type sets nothing, so that row keeps the recycled or freshly inflated
        // state.
        if (mList.get(position).getType() == 1) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.tvFunction.setText(resources.getString(R.string.home_sign));
            itemViewHolder.tvNew.setVisibility(View.INVISIBLE);
            itemViewHolder.ivIcon.setBackground(resources.getDrawable(R.drawable.home_signin_normal));
            if (mList.get(position).isShowMark()) {
                itemViewHolder.tvFunction.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.home_function_unread_shape), null, null, null);
            }else {
                itemViewHolder.tvFunction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        } else if (mList.get(position).getType() == 2) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.tvFunction.setText(resources.getString(R.string.home_rank));
            itemViewHolder.tvFunction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            itemViewHolder.ivIcon.setBackground(resources.getDrawable(R.drawable.home_rank_normal));
            if (mList.get(position).isShowMark()) {
                // INVISIBLE rather than GONE keeps the badge's space in the row whether or not it
                // is shown.
                itemViewHolder.tvNew.setVisibility(View.VISIBLE);
                itemViewHolder.tvNew.setText("上榜啦");
            }else {
                itemViewHolder.tvNew.setVisibility(View.INVISIBLE);
            }
        } else if (mList.get(position).getType() == 3) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.tvFunction.setText(resources.getString(R.string.home_shop));
            itemViewHolder.tvFunction.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            itemViewHolder.ivIcon.setBackground(resources.getDrawable(R.drawable.home_shop_normal));
            if (mList.get(position).isShowMark()) {
                itemViewHolder.tvNew.setVisibility(View.VISIBLE);
                itemViewHolder.tvNew.setText("NEW");
            }else {
                itemViewHolder.tvNew.setVisibility(View.INVISIBLE);
            }
        } else if (mList.get(position).getType() == 4) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            itemViewHolder.tvFunction.setText(resources.getString(R.string.home_task));
            itemViewHolder.tvNew.setVisibility(View.INVISIBLE);
            itemViewHolder.ivIcon.setBackground(resources.getDrawable(R.drawable.home_task_normal));
            if (mList.get(position).isShowMark()) {
                itemViewHolder.tvFunction.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.home_function_unread_shape), null, null, null);
            }else {
                itemViewHolder.tvFunction.setCompoundDrawablesWithIntrinsicBounds( null,null, null, null);
            }
        }


    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here on the first layout pass.
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_function)
        TextView tvFunction;
        @BindView(R.id.tv_new)
        TextView tvNew;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at tap time, so it reflects moves since binding. It can
            // be RecyclerView.NO_POSITION (-1) while the row is being removed, and that value
            // reaches the listener unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
