/*
 * Renders each draft as a row with a cover, a private or hidden-score badge, title, time and
 * progress text, plus an upload button and score for previews. The adapter holds no data of its
 * own. It reads the presenter's list and deleteList, and row buttons call presenter methods with
 * the holder's current position. An edit flag set by the activity switches rows between checkbox
 * mode and swipe mode. The shared swipe listener decides whether a row's delete button deletes the
 * draft or opens it.
 */
package com.tordezo.weef.ui.me.draft;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.util.DensityUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.recyclerview.SwipeItemTouchListener;
import com.tordezo.weef.utils.SetScoreUtil;
import com.tordezo.weef.utils.SetTimeUtil;

import java.util.List;

public class DraftAdapter extends BaseListAdapter {

    /**
     * Same object as presenter.list, so the presenter's changes show up once the activity calls
     * notifyDataSetChanged.
     */
    private List<VoiceDub> list;

    /**
     * Screen width in pixels, given by the activity and used only to size rows in edit mode.
     */
    private int width = 0;
    private ItemClickListener itemClickListener;

    private boolean isEdit = false;
    private SwipeItemTouchListener listener;

    private DraftPresenter presenter;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setListener(SwipeItemTouchListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * The list reference is captured once here; if the presenter later pointed its list at a new
     * object, this adapter would keep the old one.
     */
    public DraftAdapter(Context context, DraftPresenter presenter) {
        super(context);
        list = presenter.list;
        this.presenter = presenter;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_draft_work, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder itemholder, int position) {

        if (itemholder instanceof ItemViewHolder) {
            final VoiceDub dub = list.get(position);
            ItemViewHolder holder = (ItemViewHolder) itemholder;
            GlideUtil.set(mContext, dub.getCoverImg(), R.drawable.default_avatar, holder.ivRoundImage,
                    true, 0);
            // The private badge takes precedence: a draft that is both private and score-hidden
            // shows only the private badge. Every branch sets visibility because holders are
            // recycled.
            if (dub.getIsSecret() == 1) {
                holder.ivFlag.setBackground(mContext.getResources().getDrawable(R.drawable.dub_preview_private));
                holder.ivFlag.setVisibility(View.VISIBLE);
            } else if (dub.getHideScore() == 1) {
                holder.ivFlag.setBackground(mContext.getResources().getDrawable(R.drawable.dub_preview_hide_score));
                holder.ivFlag.setVisibility(View.VISIBLE);
            } else {
                holder.ivFlag.setVisibility(View.GONE);
            }

            holder.tvTitle.setText(dub.getTitle());
            holder.tvTime.setText(SetTimeUtil.setTime(dub.getTime()));
            holder.tvPlan.setText(dub.getPlan());

            if(dub.isPreview() ){//预览，显示分数，上传按钮显示
                holder.ibnUpload.setVisibility(View.VISIBLE);
                // Only a vipScope of 1 draws the score stars into tvGrade.
                if(dub.getVipScope() == 1){
                    holder.tvGrade.setVisibility(View.VISIBLE);
                    SetScoreUtil.setScoreStarBg(dub.getScore(), holder.tvGrade);
                }else{
                    holder.tvGrade.setVisibility(View.GONE);
                }
                holder.tvGrade.setVisibility(View.VISIBLE);
            }else{//隐藏分数和上传按钮
                holder.ibnUpload.setVisibility(View.GONE);
                holder.tvGrade.setVisibility(View.GONE);
            }

            // In edit mode the row gets a fixed width of the screen minus 8dp on each side. On a
            // 1080px screen where 8dp is 24px, that is 1080 - 48 = 1032px. Outside edit mode the
            // row matches its parent. The height is 98dp in both modes.
            if (isEdit) {
                holder.cbSelect.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = holder.cslItem.getLayoutParams();
                params.width = width - DensityUtils.dip2px(mContext, 8) * 2;
                params.height = DensityUtils.dip2px(mContext, 98);
                holder.cslItem.setLayoutParams(params);
            } else {
                holder.cbSelect.setVisibility(View.GONE);
                holder.cbSelect.setChecked(false);

                ViewGroup.LayoutParams params = holder.cslItem.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = DensityUtils.dip2px(mContext, 98);
                holder.cslItem.setLayoutParams(params);
            }

            // Every bind shows the row's own selection, which select-all also fills.
            holder.cbSelect.setChecked(presenter.deleteList.contains(dub));
        }
    }

    @Override
    protected int getItemSize() {
        return list.size();
    }

    /**
     * Not static, so click handlers read the adapter's presenter, listener and itemClickListener
     * at click time, and setters called after the holder is created still take effect.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.csl_item)
        ConstraintLayout cslItem;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ibn_upload)
        ImageButton ibnUpload;
        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_plan)
        TextView tvPlan;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            final ItemViewHolder holder = this;
            ButterKnife.bind(this, itemView);
            // getAdapterPosition is read at click time, not bind time, so the index matches the
            // presenter's list after inserts or removals.
            ibnUpload.setOnClickListener(view -> {
                presenter.upload(holder.getAdapterPosition());
            });

            // Delete acts only while some row is swiped open; otherwise a tap on it opens the
            // draft, like a row tap.
            tvDelete.setOnClickListener(view -> {
                if (listener != null && listener.isOpen()) {
                    presenter.delete(holder.getAdapterPosition());
                } else {
                    presenter.gotoDub(holder.getAdapterPosition());
                }
            });
            // Every check change is reported to the presenter with the row's position, including
            // changes made by setChecked during binding.
            cbSelect.setOnCheckedChangeListener((button, isChecked) -> {
                presenter.check(holder.getAdapterPosition(), isChecked);
            });

            // Row taps go through the activity's listener, which closes an open swipe instead of
            // navigating.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(holder.getAdapterPosition());
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
