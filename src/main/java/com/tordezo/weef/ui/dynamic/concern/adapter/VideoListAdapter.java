package com.tordezo.weef.ui.dynamic.concern.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.ui.dynamic.concern.ConcernPresenter;
import com.tordezo.weef.ui.dynamic.hot.HotPresenter;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.ui.videoplayer.VideoPlayerController;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Video feed adapter shared by the concern list and the hot list. Exactly one presenter is set,
 * depending on which constructor built it.
 */
public class VideoListAdapter extends BaseListAdapter {

    private List<VideoBean> mList;
    private boolean isHot = false;
    private ConcernPresenter concernPresenter;
    private HotPresenter hotPresenter;
    /**
     * Gets every holder created by newViewHolder. Nothing shown here ever removes one.
     */
    private List<ItemViewHolder> itemViewHolderList = new ArrayList<>();

    public VideoListAdapter(Context mContext, ConcernPresenter concernPresenter) {
        super(mContext);
        this.mContext = mContext;
        // This is the presenter's own list, not a copy. Changes the presenter makes appear on the
        // next bind.
        mList = concernPresenter.videos;
        this.concernPresenter = concernPresenter;
    }

    public VideoListAdapter(Context mContext, HotPresenter hotPresenter) {
        super(mContext);
        this.mContext = mContext;
        mList = hotPresenter.videos;
        this.hotPresenter = hotPresenter;
        // Only the hot list can show the green follow button.
        isHot = true;
    }

    public List<ItemViewHolder> getItemViewHolderList() {
        return itemViewHolderList;
    }

    /**
     * Each holder gets its own VideoPlayerController. setController runs after the constructor
     * because it needs videoPlayer, which ButterKnife binds there.
     */
    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_list, parent, false));
        holder.setController(new VideoPlayerController(mContext));
        itemViewHolderList.add(holder);
        return holder;
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder itemholder, int position) {
        // Holders of any other type are left untouched.
        if (itemholder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) itemholder;
            VideoBean bean = mList.get(position);
            String url = bean.getCoverImgUrl();
            GlideUtil.set(mContext, url, R.drawable.default_video_big_round, holder.mController.imageView());
            String playUrl = "http://video-storage.example/" + mList.get(position).getVideoUrl();
            holder.mController.setTitle(bean.getTitle());
            holder.videoPlayer.setUp(playUrl, null);

            String headUrl = mList.get(position).getUser().getAvatar();
            GlideUtil.set(mContext, headUrl, R.drawable.default_avatar, holder.rivHead);
            // The memo name wins over the nickname. TextUtils.isEmpty treats both null and "" as
            // absent.
            holder.tvName.setText(!TextUtils.isEmpty(bean.getUser().getMemoname()) ? bean.getUser().getMemoname() : bean.getUser().getNickname());
            holder.tvFavour.setText(String.valueOf(bean.getLikeCount()));
            // Only an isLike of exactly 1 marks the item as liked.
            holder.tvFavour.setSelected(bean.getIsLike() == 1);
            holder.tvComment.setText(String.valueOf(bean.getCommCount()));


            // The author check comes first, so the user's own videos never show a follow control,
            // whatever the status.
            if (bean.getUser().getId() == SPManager.getCurrentUserId()) {
                holder.tvFollow.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            } else if (isHot && bean.getUser().getFollowStatus() == 0) {
                holder.tvFollow.setText(mContext.getResources().getString(R.string.follow));
                holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.common_add), null, null, null);
                holder.tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_green));
                holder.tvFollow.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
            } else if (bean.getUser().getFollowStatus() == 1) {
                holder.tvFollow.setText(mContext.getResources().getString(R.string.has_follow));
                holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                holder.tvFollow.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
            } else if (bean.getUser().getFollowStatus() == 2) {
                holder.tvFollow.setText(mContext.getResources().getString(R.string.has_follow));
                holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                holder.tvFollow.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.tvFollow.setVisibility(View.GONE);
                holder.viewLine.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getItemSize() {
        return mList.size();
    }

    /**
     * Click handlers forward getAdapterPosition(). It can be RecyclerView.NO_POSITION (-1) while a
     * layout is pending, and the presenters receive that value as is.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.videoPlayer)
        public KVideoPlayerView videoPlayer;
        @BindView(R.id.csl_info)
        ConstraintLayout cslInfo;
        @BindView(R.id.riv_head)
        RoundImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.ibn_share)
        ImageButton ibnShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_favour)
        TextView tvFavour;
        public VideoPlayerController mController;

        /**
         * Call this only after the constructor has run, since videoPlayer must already be bound.
         * Playback starts are reported to whichever presenter is set.
         */
        public void setController(VideoPlayerController controller) {
            mController = controller;
            videoPlayer.setController(mController);
            mController.setStartListener(new VideoPlayerController.StartListener() {
                @Override
                public void start() {
                    if (concernPresenter != null) {
                        concernPresenter.submitPlay(ItemViewHolder.this.getAdapterPosition());
                    } else if (hotPresenter != null) {
                        hotPresenter.submitPlay(ItemViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rivHead.setOnClickListener(v -> {
                if (adapter().concernPresenter != null) {
                    adapter().concernPresenter.gotoVideoOthersHome(this.getAdapterPosition());
                } else if (adapter().hotPresenter != null) {
                    adapter().hotPresenter.gotoVideoOthersHome(this.getAdapterPosition());
                }
            });

            tvName.setOnClickListener(v -> {
                if (adapter().concernPresenter != null) {
                    adapter().concernPresenter.gotoVideoOthersHome(this.getAdapterPosition());
                } else if (adapter().hotPresenter != null) {
                    adapter().hotPresenter.gotoVideoOthersHome(this.getAdapterPosition());
                }
            });

            // Only the hot presenter handles follow, so in the concern list this tap does nothing.
            tvFollow.setOnClickListener(v -> {
                if (adapter().hotPresenter != null) {
                    adapter().hotPresenter.follow(this.getAdapterPosition());
                }
            });

            cslInfo.setOnClickListener(v -> {
                if (adapter().concernPresenter != null) {
                    adapter().concernPresenter.gotoWorkDetail(this.getAdapterPosition());
                } else if (adapter().hotPresenter != null) {
                    adapter().hotPresenter.gotoWorkDetail(this.getAdapterPosition());
                }
            });

            tvFavour.setOnClickListener(v -> {
                if (adapter().concernPresenter != null) {
                    adapter().concernPresenter.favour(this.getAdapterPosition());
                } else if (adapter().hotPresenter != null) {
                    adapter().hotPresenter.favour(this.getAdapterPosition());
                }
            });

            ibnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter().concernPresenter != null) {
                        adapter().concernPresenter.share(ItemViewHolder.this.getAdapterPosition());
                    } else if (adapter().hotPresenter != null) {
                        adapter().hotPresenter.share(ItemViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter, so the lambdas can read whichever presenter it holds.
         */
        private VideoListAdapter adapter() {
            return VideoListAdapter.this;
        }
    }
}
