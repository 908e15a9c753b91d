/*
 * Turns a presenter's video list into RecyclerView rows, each holding a player, uploader info and
 * like, comment, follow and share controls. Each constructor takes one of three presenters, keeps
 * that presenter's videos list as the data source and obtains the app's caching proxy, so exactly
 * one presenter field ends up non-null. Every tap or playback callback in ItemViewHolder goes to
 * whichever presenter is set, usually after logging an analytics event tagged with the page.
 * newViewHolder inflates a row, attaches a fresh VideoPlayerController and records the holder.
 * bindDataToViewHolder then fills that row from the video at its position and points the player at
 * the proxy URL.
 */
package com.tordezo.weef.ui.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.ui.dynamic.concern.ConcernPresenter;
import com.tordezo.weef.ui.dynamic.hot.HotPresenter;
import com.tordezo.weef.ui.dynamic.latest.LatestPresenter;
import com.tordezo.weef.ui.videoplayer.KVideoPlayerView;
import com.tordezo.weef.ui.videoplayer.VideoPlayerController;
import com.tordezo.weef.utils.AnimUtil;
import com.tordezo.weef.utils.SPManager;
import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoListAdapter extends BaseListAdapter {
    /**
     * Same list object as the presenter's videos field, so what the presenter puts in it is what
     * the adapter shows; positions index into it directly.
     */
    private List<VideoBean> mList;
    /**
     * Gates the follow label for not-followed (status 0) uploaders in bindDataToViewHolder; the
     * hot and latest constructors set it to true, and the concern one leaves it false.
     */
    private boolean isHot = false;
    /**
     * newViewHolder appends every holder it creates and this class removes none, so the list also
     * contains holders that are off screen or recycled.
     */
    private List<ItemViewHolder> itemViewHolderList = new ArrayList<>();
    /**
     * Position whose like animation plays on its next bind; -1 means none. Example: after
     * setFavourPosition(3), binding position 3 animates and resets this to -1, so a later rebind
     * of position 3 does not animate again.
     */
    private int favourPosition = -1;
    private ConcernPresenter concernPresenter;
    private HotPresenter hotPresenter;
    private LatestPresenter latestPresenter;
    /**
     * Caching proxy from BaseApp; it maps remote video URLs to the proxy URLs given to the player
     * and reports cache progress to registered listeners.
     */
    private HttpProxyCacheServer proxy;
    /**
     * One listener instance is shared by all rows and only logs the cached percentage; rows
     * register it per URL in bindDataToViewHolder.
     */
    private CacheListener cacheListener;
    /**
     * Adapter for the concern feed; concernPresenter must be non-null because its videos field is
     * read at once. isHot stays false, so not-followed uploaders get no follow label in this feed.
     */
    public VideoListAdapter(Context mContext, ConcernPresenter concernPresenter) {
        super(mContext);
        this.mContext = mContext;
        this.mList = concernPresenter.videos;
        this.concernPresenter = concernPresenter;
        proxy = BaseApp.getProxy(mContext);
        cacheListener = new CacheListener() {
            @Override
            public void onCacheAvailable(File file, String url, int percentsAvailable) {
                Log.i("Cache","onCacheAvailable: " + percentsAvailable);
            }
        };
    }

    public VideoListAdapter(Context mContext, HotPresenter hotPresenter) {
        super(mContext);
        this.mContext = mContext;
        this.mList = hotPresenter.videos;
        this.hotPresenter = hotPresenter;
        this.isHot = true;
        proxy = BaseApp.getProxy(mContext);
        cacheListener = new CacheListener() {
            @Override
            public void onCacheAvailable(File file, String url, int percentsAvailable) {
                Log.i("Cache","onCacheAvailable: " + percentsAvailable);
            }
        };
    }

    /**
     * Adapter for the latest feed; like the hot constructor it sets isHot, so not-followed
     * uploaders show the follow label here too.
     */
    public VideoListAdapter(Context mContext, LatestPresenter latestPresenter) {
        super(mContext);
        this.mContext = mContext;
        this.mList = latestPresenter.videos;
        this.latestPresenter = latestPresenter;
        this.isHot = true;
        proxy = BaseApp.getProxy(mContext);
        cacheListener = new CacheListener() {
            @Override
            public void onCacheAvailable(File file, String url, int percentsAvailable) {
                Log.i("Cache","onCacheAvailable: " + percentsAvailable);
            }
        };
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes affect this adapter's
     * tracking.
     */
    public List<ItemViewHolder> getItemViewHolderList() {
        return itemViewHolderList;
    }

    /**
     * Takes effect only when bindDataToViewHolder next runs for that position.
     */
    public void setFavourPosition(int favourPosition) {
        this.favourPosition = favourPosition;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_list, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        // Must run after the holder constructor has bound its views, because setController uses
        // videoPlayer; each row gets its own controller.
        itemViewHolder.setController(new VideoPlayerController(mContext));
        itemViewHolderList.add(itemViewHolder);
        return itemViewHolder;
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // position must lie within mList; this bean supplies the cover, title, user, counts
            // and like state below.
            VideoBean videoBean = mList.get(position);

            //封面
            String coverImgUrl = videoBean.getCoverImgUrl();
            GlideUtil.set(mContext, coverImgUrl, R.drawable.default_video145x82, itemViewHolder.mController.imageView(), false, 4 * 4);

            //视频地址
            String videoUrl;
            // The stored video path is appended to a fixed base address to form the remote URL;
            // the proxy then maps it to the URL the player actually uses, which may be served from
            // the cache.
            videoUrl = "http://media.example/" + mList.get(position).getVideoUrl();
            String proxyUrl = proxy.getProxyUrl(videoUrl);
            Log.i("Cache", "url:"+videoUrl);
            Log.i("Cache", "proxyUrl: " + proxyUrl);
            Log.i("Cache", "isCached: " + proxy.isCached(videoUrl));
            // A rebound holder first drops the listener registration for its previous URL, so each
            // holder keeps at most one registration, for its current video.
            if (itemViewHolder.cacheUrl != null) {
                proxy.unregisterCacheListener(cacheListener, itemViewHolder.cacheUrl);
            }
            proxy.registerCacheListener(cacheListener, videoUrl);
            // Remembered so the next bind of this holder can unregister it.
            itemViewHolder.cacheUrl = videoUrl;


            //标题
            itemViewHolder.mController.setTitle(videoBean.getTitle());
            //设置数据源
              itemViewHolder.videoPlayer.setUp(proxyUrl, null);
            //头像
            String avatar = mList.get(position).getUser().getAvatar();
            GlideUtil.set(mContext, avatar, R.drawable.default_avatar, itemViewHolder.rivHead, true, 0);
            //用户名 有备注显示备注
            itemViewHolder.tvName.setText(TextUtils.isEmpty(videoBean.getUser().getMemoname()) ? videoBean.getUser().getNickname() : videoBean.getUser().getMemoname());
            //是否是vip
            if (videoBean.getUser().getIsVip() == 1) {
                // Only isVip values 1 and 0 change the badge; any other value leaves whatever
                // visibility the reused view last had.
                itemViewHolder.ivVip.setVisibility(View.VISIBLE);
            } else if (videoBean.getUser().getIsVip() == 0) {
                itemViewHolder.ivVip.setVisibility(View.GONE);
            }
            //点赞数
            itemViewHolder.tvFavour.setText(String.valueOf(videoBean.getLikeCount()));
            //是否点赞
            if (videoBean.getIsLike() == 1) {
                // The like icon is set in both branches on every bind, so a reused row never keeps
                // another video's like state.
                itemViewHolder.ivFavour.setBackgroundResource(R.drawable.favour_select);
            } else {
                itemViewHolder.ivFavour.setBackgroundResource(R.drawable.favour_normal);
            }
            //点赞动画
            if (favourPosition == position) {
                AnimUtil.showFavourAnim(itemViewHolder.ivFavour, itemViewHolder.ivFavourShimmer);
                // Reset at once so scrolling back to this row does not replay the animation.
                favourPosition = -1;
            }
            //评论数
            itemViewHolder.tvComment.setText(String.valueOf(videoBean.getCommCount()));
            //关注与完成/取关
            if (videoBean.getUser().getId() == SPManager.getCurrentUserId()) {//如果用户id是自己的id则不显示关注
                // On the current user's own videos, both the follow label and its separator line
                // are hidden.
                itemViewHolder.tvFollow.setVisibility(View.GONE);
                itemViewHolder.viewLine.setVisibility(View.GONE);
            } else {
                // Status 0 shows the green follow label only when isHot is true, so in the concern
                // feed it falls through to the last branch and is hidden. Statuses 1 and 2 both
                // show the grey followed label with its compound drawables removed.
                if (isHot && videoBean.getUser().getFollowStatus() == 0) {
                    itemViewHolder.tvFollow.setText(mContext.getResources().getString(R.string.follow));
                    itemViewHolder.tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_green));
                    itemViewHolder.tvFollow.setVisibility(View.VISIBLE);
                    itemViewHolder.viewLine.setVisibility(View.VISIBLE);

                } else if (videoBean.getUser().getFollowStatus() == 1) {
                    itemViewHolder.tvFollow.setText(mContext.getResources().getString(R.string.has_follow));
                    itemViewHolder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    itemViewHolder.tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                    itemViewHolder.tvFollow.setVisibility(View.VISIBLE);
                    itemViewHolder.viewLine.setVisibility(View.VISIBLE);
                } else if (videoBean.getUser().getFollowStatus() == 2) {
                    itemViewHolder.tvFollow.setText(mContext.getResources().getString(R.string.has_follow));
                    itemViewHolder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    itemViewHolder.tvFollow.setTextColor(mContext.getResources().getColor(R.color.text_grey));
                    itemViewHolder.tvFollow.setVisibility(View.VISIBLE);
                    itemViewHolder.viewLine.setVisibility(View.VISIBLE);
                } else {
                    // Reached for status 0 when isHot is false, and for any status other than 0, 1
                    // or 2.
                    itemViewHolder.tvFollow.setVisibility(View.GONE);
                    itemViewHolder.viewLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemViewHolder) {
            ImageView imageView = ((ItemViewHolder) holder).mController.imageView();
            // Clearing the Glide request keeps a pending cover load from landing in a view that
            // will be rebound to another video.
            if (imageView != null)
                Glide.with(mContext).clear(imageView);
        }
    }

    @Override
    protected int getItemSize() {
        // Row count follows the current size of the shared presenter list.
        return mList.size();
    }

    /**
     * Inner class, so its listeners can reach the adapter's context and presenter fields. The
     * BindView fields are filled by the generated binding during the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public VideoPlayerController mController;
        @BindView(R.id.videoPlayer)
        public KVideoPlayerView videoPlayer;
        @BindView(R.id.csl_info)
        ConstraintLayout cslInfo;
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        /**
         * Remote URL this holder's cache listener is registered for; null until the first bind.
         */
        String cacheUrl;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_favour)
        ImageView ivFavour;
        @BindView(R.id.iv_favourShimmer)
        ImageView ivFavourShimmer;
        @BindView(R.id.tv_favour)
        TextView tvFavour;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        /**
         * Called once per holder from newViewHolder, after videoPlayer is bound.
         * getAdapterPosition returns -1 (NO_POSITION) when the holder has no current position, and
         * that value is passed to the presenter unchanged.
         */
        public void setController(VideoPlayerController mController) {
            this.mController = mController;
            videoPlayer.setController(this.mController);
            // On playback completion, logs a 'playAllWork' event with the page tag, then submits a
            // play for this row's position.
            videoPlayer.setCompleteListener(new KVideoPlayerView.CompleteListener() {
                @Override
                public void complete() {
                    if (concernPresenter != null) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "关注动态页");
                        MobclickAgent.onEvent(mContext, "playAllWork",map);
                        concernPresenter.submitPlay(getAdapterPosition());
                    } else if (hotPresenter != null) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "热门动态页");
                        MobclickAgent.onEvent(mContext, "playAllWork",map);
                        hotPresenter.submitPlay(getAdapterPosition());
                    } else if(latestPresenter != null){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "最新动态页");
                        MobclickAgent.onEvent(mContext, "playAllWork",map);
                        latestPresenter.submitPlay(getAdapterPosition());
                    }
                }
            });
            // On playback start, logs 'playWork' and also calls submitPlay, so submitPlay runs
            // both at start and at completion.
            mController.setStartListener(new VideoPlayerController.StartListener() {
                @Override
                public void start() {
                    if (concernPresenter != null) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "关注动态页");
                        MobclickAgent.onEvent(mContext, "playWork",map);
                        concernPresenter.submitPlay(getAdapterPosition());
                    } else if (hotPresenter != null) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "热门动态页");
                        MobclickAgent.onEvent(mContext, "playWork",map);
                        hotPresenter.submitPlay(getAdapterPosition());
                    }else if(latestPresenter != null){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "最新动态页");
                        MobclickAgent.onEvent(mContext, "playWork",map);
                        latestPresenter.submitPlay(getAdapterPosition());
                    }
                }
            });
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding comes first so every view field used below is non-null before listeners are
            // attached.
            ButterKnife.bind(this, itemView);
            // Taps on the avatar and on the name both open the uploader's home page through the
            // active presenter.
            rivHead.setOnClickListener((view) -> {//用户头像
                if (concernPresenter != null) {
                    concernPresenter.gotoVideoOthersHome(getAdapterPosition());
                } else if (hotPresenter != null) {
                    hotPresenter.gotoVideoOthersHome(getAdapterPosition());
                }else if(latestPresenter != null){
                    latestPresenter.gotoVideoOthersHome(getAdapterPosition());
                }
            });
            tvName.setOnClickListener((view) -> {//用户姓名
                if (concernPresenter != null) {
                    concernPresenter.gotoVideoOthersHome(getAdapterPosition());
                } else if (hotPresenter != null) {
                    hotPresenter.gotoVideoOthersHome(getAdapterPosition());
                }else if(latestPresenter != null){
                    latestPresenter.gotoVideoOthersHome(getAdapterPosition());
                }
            });
            // Only the hot and latest presenters handle follow taps; in the concern feed the tap
            // does nothing.
            tvFollow.setOnClickListener((view) -> {//关注，完成，取关
                if (hotPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "热门动态页");
                    MobclickAgent.onEvent(mContext, "followUser",map);
                    hotPresenter.follow(getAdapterPosition());
                } else if (latestPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "最新动态页");
                    MobclickAgent.onEvent(mContext, "followUser",map);
                    latestPresenter.follow(getAdapterPosition());
                }
            });
            // Taps on the info area and on the comment count both open the work detail page and
            // log 'into_workPage', with a source tag naming the tapped area and the page.
            cslInfo.setOnClickListener((view) -> {
                if (concernPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "空白区域_关注动态页");
                    MobclickAgent.onEvent(mContext, "into_workPage", map);
                    concernPresenter.gotoWorkDetail(getAdapterPosition());
                } else if (hotPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "空白区域_热门动态页");
                    MobclickAgent.onEvent(mContext, "into_workPage", map);
                    hotPresenter.gotoWorkDetail(getAdapterPosition());
                } else if (latestPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "空白区域_最新动态页");
                    MobclickAgent.onEvent(mContext, "into_workPage", map);
                    latestPresenter.gotoWorkDetail(getAdapterPosition());
                }
            });
            tvComment.setOnClickListener((view) -> {//评论
                if (concernPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "评论_关注动态页");
                    MobclickAgent.onEvent(mContext, "into_workPage", map);
                    concernPresenter.gotoWorkDetail(getAdapterPosition());
                } else if (hotPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "评论_热门动态页");
                    MobclickAgent.onEvent(mContext, "into_workPage", map);
                    hotPresenter.gotoWorkDetail(getAdapterPosition());
                } else if (latestPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "评论_最新动态页");
                    MobclickAgent.onEvent(mContext, "into_workPage", map);
                    latestPresenter.gotoWorkDetail(getAdapterPosition());
                }
            });
            // The like tap only logs the event and forwards it to the presenter; the icon and
            // count shown change only when the row is bound again.
            ivFavour.setOnClickListener((view) -> {//点赞
                if (concernPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "关注动态页");
                    MobclickAgent.onEvent(mContext, "click_likeWork",map);
                    concernPresenter.favour(getAdapterPosition());
                } else if (hotPresenter != null) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "热门动态页");
                    MobclickAgent.onEvent(mContext, "click_likeWork",map);
                    hotPresenter.favour(getAdapterPosition());
                }else if(latestPresenter != null){
                    Map<String, String> map = new ArrayMap<>();
                    map.put("page", "最新动态页");
                    MobclickAgent.onEvent(mContext, "click_likeWork",map);
                    latestPresenter.favour(getAdapterPosition());
                }
            });
            // Share forwards to the active presenter without logging an event.
            tv_share.setOnClickListener(new View.OnClickListener() {//分享
                @Override
                public void onClick(View view) {
                    if (concernPresenter != null) {
                        concernPresenter.share(getAdapterPosition());
                    } else if (hotPresenter != null) {
                        hotPresenter.share(getAdapterPosition());
                    }else if(latestPresenter != null){
                        latestPresenter.share(getAdapterPosition());
                    }
                }
            });
        }
    }
}
