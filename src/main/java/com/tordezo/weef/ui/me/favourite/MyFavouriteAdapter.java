/*
 * Renders favourites as rows over the presenter's own list and selection set, and sends delete
 * taps, checkbox changes and row taps back by adapter position. The list field is the same object
 * as presenter.list, read once in the constructor, so the presenter must change that list in place
 * rather than replace it. Edit mode, set by the activity, shows a checkbox per row and narrows the
 * row content; rows only change after the activity calls notifyDataSetChanged.
 */
package com.tordezo.weef.ui.me.favourite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.util.DensityUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.FavouriteBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.utils.SetPlayCountUtil;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

public class MyFavouriteAdapter extends BaseListAdapter {
    private MyFavouritePresenter presenter;
    private SwipeItemTouchListener listener;
    private List<FavouriteBean> list;
    /**
     * Screen width in pixels from the activity; until setWidth runs it is 0.
     */
    private int width = 0;
    private boolean isEdit = false;
    private ItemClickListener itemClickListener;

    public MyFavouriteAdapter(Context context, MyFavouritePresenter presenter) {
        super(context);
        this.presenter = presenter;
        list = presenter.list;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setListener(SwipeItemTouchListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_favourite_work, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Reads straight from the presenter's list, so position must be within its current
            // size.
            FavouriteBean bean = list.get(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            GlideUtil.set(mContext, bean.getCoverImgUrl(),
                    R.drawable.default_video145x82,
                    viewHolder.ivRoundImage, false, 16);

            viewHolder.tvTitle.setText(bean.getTitle());
            // 根据topicId来判断是单个视频还是专辑
            if (bean.getTopicId() != 0){
                viewHolder.ivAlbum.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivAlbum.setVisibility(View.INVISIBLE);
            }
            viewHolder.tvPlayedNum.setText(SetPlayCountUtil.setPlayCount(bean.getCount()));
            viewHolder.tvTime.setText(SetTimeUtil.setTime(bean.getCreateTime()));

            //编辑状态
            if (isEdit) {
                viewHolder.cbSelect.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = viewHolder.cslItem.getLayoutParams();
                // Subtracts 8dp of margin on each side; for example 720 px at density 2 gives 720
                // − 16×2 = 688 px. The height is a fixed 98dp in both modes.
                layoutParams.width = width - DensityUtils.dip2px(mContext, 8.0f) * 2;
                layoutParams.height = DensityUtils.dip2px(mContext, 98.0f);
                viewHolder.cslItem.setLayoutParams(layoutParams);
            } else {
                viewHolder.cbSelect.setVisibility(View.GONE);
                viewHolder.cbSelect.setChecked(false);
                ViewGroup.LayoutParams layoutParams = viewHolder.cslItem.getLayoutParams();
                // Outside edit mode the row content takes the full parent width again, undoing the
                // narrowed width a recycled holder may carry.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = DensityUtils.dip2px(mContext, 98.0f);
                viewHolder.cslItem.setLayoutParams(layoutParams);
            }

            // A rebound row shows its own selection, which select-all also fills. setChecked
            // fires the holder's listener, and presenter.check takes a row only once.
            viewHolder.cbSelect.setChecked(presenter.deleteList.contains(bean));

        }
    }

    @Override
    protected int getItemSize() {
        // The count is the shared list's size, so it changes as soon as the presenter edits that
        // list.
        return list.size();
    }

    /**
     * An inner class so its click handlers can reach the adapter's presenter, swipe listener and
     * item click listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.csl_item)
        ConstraintLayout cslItem;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.iv_album)
        ImageView ivAlbum;
        @BindView(R.id.tv_playedNum)
        TextView tvPlayedNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 0 is View.VISIBLE, so the delete handler is attached only when the inflated layout
            // shows tv_delete.
            if (tvDelete.getVisibility() == 0) {
                tvDelete.setOnClickListener(v -> {
                    // item侧滑展开时删除，否则跳转
                    if (listener != null && listener.isOpen()) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout
                        // is pending, and then the tap is ignored.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            presenter.delete(position);
                        }
                    } else {
                        presenter.gotoVideoOrAlbum(getAdapterPosition());
                    }
                });
            }

            // The position is read when the event fires, so it follows rows inserted or removed
            // after this holder was created.
            cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                presenter.check(getAdapterPosition(), isChecked);
            });

            // itemClickListener is null until the activity sets it, and a tap before then is
            // ignored.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * The activity's handler first closes any swiped-open row and opens an entry only when none is
     * open.
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
