/*
 * Shows a list of VideoBean items as rows, each with a rounded cover image, title, summary and
 * play count. onCreateViewHolder inflates one row layout and wraps it in an AlbumViewHolder. The
 * holder finds its views through ButterKnife and sets a row click handler. onBindViewHolder fills
 * those views from the item at the given position. The caller's list is kept by reference, so the
 * row count follows whatever that list holds. The click listener can be set at any time, because
 * each click reads the field when it happens.
 */
package com.tordezo.weef.ui.search.result.video.adapter;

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
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.utils.SetPlayCountUtil;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private Context mContext;
    private ArrayList<VideoBean> mList;
    private ItemClickListener itemClickListener;

    public AlbumAdapter(Context context, ArrayList<VideoBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The final false leaves the view unattached; RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_round_rect_img_title_content, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {

        String headUrl = mList.get(position).getCoverImgUrl();
        // The default video drawable is passed as the placeholder for the cover image, the image
        // at getCoverImgUrl.
        GlideUtil.set(mContext, headUrl, R.drawable.default_video145x82, holder.ivRoundImage, false, 16);

        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvContent.setText(mList.get(position).getSummary());
        // The raw play count goes through SetPlayCountUtil before display, unlike
        // AlbumListAdapter, which shows the plain number.
        holder.tvPlayedNum.setText(SetPlayCountUtil.setPlayCount(mList.get(position).getPlayCount()));
    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list, so a null list passed to the constructor
        // fails here.
        return mList.size();
    }


    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_roundImage)
        ImageView ivRoundImage;
        @BindView(R.id.tv_playedNum)
        TextView tvPlayedNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda reads itemClickListener at click time, so rows created before
            // setItemClickListener still report clicks. getAdapterPosition gives -1 (NO_POSITION)
            // while the row is being removed, and that value is passed on.
            itemView.setOnClickListener(view -> {
                if (null != itemClickListener) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
