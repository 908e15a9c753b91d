/*
 * Builds the home screen's vertical list from the presenter's list of HomeDataTypeBean rows,
 * choosing one of three row layouts by each row's type. getItemViewType maps the numeric type,
 * onCreateViewHolder inflates a banner, function-grid or titled-section row, and onBindViewHolder
 * fills it. To do so it turns the row's element data into typed beans through a JSON round trip
 * and fills a nested RecyclerView or a banner fragment. Clicks log an analytics event, then call a
 * HomePresenter method or start an activity. The inflated flag, set when the banner is created and
 * cleared once its fragment is committed, links creation to binding.
 */
package com.tordezo.weef.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.persistence.SPUtil;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.CartoonStarBean;
import com.tordezo.weef.bean.FunctionBean;
import com.tordezo.weef.bean.HomeDataTypeBean;
import com.tordezo.weef.bean.basic.VideoBean;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.banner.BannerFragment;
import com.tordezo.weef.ui.banner.BannerInfoBean;
import com.tordezo.weef.ui.home.HomePresenter;
import com.tordezo.weef.ui.home.task.TaskActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter{
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder separates only VIEW_BANNER
     * and VIEW_FUNCTION_ITEM; every other code gets the title-content layout.
     */
    private static final int VIEW_BANNER = 1;
    private static final int VIEW_FUNCTION_ITEM = 2;
    private static final int VIEW_VIDEO = 3;
    private static final int VIEW_ALBUM = 4;
    // 热门卡通明星
    private static final int VIEW_CARTOON_STAR = 4;

    private HomePresenter homePresenter;
    private Context mContext;
    private List<HomeDataTypeBean> list;
    /**
     * True after a banner row is freshly inflated, or after setInflated(true), until a
     * BannerFragment has been committed into it. While false, binding keeps any existing fragment.
     */
    private boolean inflated = false;

    /**
     * Lets the owner force the next banner bind to replace an existing BannerFragment.
     */
    public void setInflated(boolean inflated) {
        this.inflated = inflated;
    }

    /**
     * The adapter keeps the list object the presenter's field points to now. Changes to that
     * object show through getItemCount and binding, but a later reassignment of the presenter's
     * field would not.
     */
    public HomeAdapter(Context context, HomePresenter homePresenter) {
        this.mContext = context;
        this.homePresenter = homePresenter;
        this.list = homePresenter.list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 1 and 2 get their own layouts. Types 3 and 4 and the fallback 0 all
        // become TitleContentViewHolder, whose bind branches on the row's raw type instead.
        if (viewType == VIEW_BANNER){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, parent,false);
            // Marks that a new banner container exists, so the following bind places the banner
            // fragment into this view even if a tagged fragment is still attached elsewhere.
            inflated = true;
            return new BannerViewHolder(view);
        }else if (viewType == VIEW_FUNCTION_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_function, parent, false);
            return new FunctionViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_item, parent, false);
            return new TitleContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Element data arrives untyped. Serializing it back to JSON lets each branch below parse
        // the same string into its own bean list: banner info, function entries, videos or cartoon
        // stars.
        String jsonObject = GsonHelper.toJson(list.get(position).getElementData());

        Gson gson = new Gson();

        if (holder instanceof BannerViewHolder){
            ArrayList<BannerInfoBean> bannerList = gson.fromJson(jsonObject, new TypeToken<List<BannerInfoBean>>(){}.getType());
            BannerViewHolder bannerViewHolder = (BannerViewHolder)holder;
            // Without an advertising bean the packet image is hidden. With one, the image is
            // loaded from its URL, and a tap hands the bean to the presenter.
            if (list.get(position).getAdvertising() != null) {
                bannerViewHolder.ivPacket.setVisibility(View.VISIBLE);
                GlideUtil.set(mContext, list.get(position).getAdvertising().getImgUrl(), bannerViewHolder.ivPacket);
                bannerViewHolder.ivPacket.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        homePresenter.handlePacket(list.get(position).getAdvertising());
                    }
                });
            }else {
                bannerViewHolder.ivPacket.setVisibility(View.GONE);
            }

            bannerViewHolder.cetHome.setOnClickListener(v -> {
                Map<String, String> map = new ArrayMap<>();
                map.put("source", "首页搜索框");
                MobclickAgent.onEvent(mContext, "show_searchPage", map);
                homePresenter.showSearch();
            });

            // The context must be an AppCompatActivity, because the banner is shown as a fragment
            // through its support FragmentManager.
            AppCompatActivity activity = (AppCompatActivity) mContext;
            // 获取 FragmentManager
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // 开启一个 Fragment 事务
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The tag lets a rebind find the fragment already placed. First bind: no fragment is
            // found, so one is created and committed. Scrolling back to the same holder: the
            // fragment is found and inflated is false, so nothing is committed and the opened
            // transaction is simply dropped.
            Fragment fragment = fragmentManager.findFragmentByTag("BannerFragment");
            if (fragment == null) {
                // 创建 Fragment 实例
                fragment = BannerFragment.newInstance(bannerList);
                // 将 Fragment 替换到容器中
                transaction.replace(bannerViewHolder.constraint.getId(), fragment, "BannerFragment");
                // 提交事务
                transaction.commitAllowingStateLoss();
                // Reset so that ordinary rebinds of this holder leave the fragment alone.
                inflated = false;
            }else {
                // A freshly inflated banner row has an empty container, so the old fragment is
                // replaced into the new container's id with fresh banner data.
                if (inflated){
                    // 创建 Fragment 实例
                    fragment = BannerFragment.newInstance(bannerList);
                    // 将 Fragment 替换到容器中
                    transaction.replace(bannerViewHolder.constraint.getId(), fragment, "BannerFragment");
                    // 提交事务
                    transaction.commitAllowingStateLoss();
                    inflated = false;
                }
            }

        } else if (holder instanceof FunctionViewHolder){
            // This local list shadows the adapter's row list inside this branch and its click
            // listener, so list.get(3) below refers to a function entry.
            List<FunctionBean> list = gson.fromJson(jsonObject, new TypeToken<List<FunctionBean>>(){}.getType());

            FunctionViewHolder functionViewHolder = (FunctionViewHolder)holder;
            // The function entries are laid out four to a row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

            functionViewHolder.rcvHomeFunction.setLayoutManager(layoutManager);
            FunctionAdapter adapter = new FunctionAdapter(mContext, list);
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Entries are recognised by grid position, not by content: 0 sign-in, 1
                    // ranking, 2 shop, 3 tasks. Any later position does nothing.
                    if (position == 0){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("source", "首页");
                        MobclickAgent.onEvent(mContext, "intoSignPage", map);
                        homePresenter.gotoSignIn();
                    }else if (position == 1){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("source", "首页排行榜icon");
                        MobclickAgent.onEvent(mContext, "into_RankingPage", map);
                        homePresenter.gotoRank();
                    }else if (position == 2){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "首页");
                        MobclickAgent.onEvent(mContext, "intoGoldMall", map);
                        homePresenter.gotoShop();
                    }else if (position == 3) {
                        if (SPManager.getLogin()){
                            Map<String, String> map = new ArrayMap<>();
                            map.put("source", "首页");
                            MobclickAgent.onEvent(mContext, "intoTaskPage", map);

                            // Before opening the task page, the current time is stored under the
                            // user id key, the fourth entry's mark is cleared and the grid is
                            // refreshed. Logged-out users go to login instead.
                            SPUtil.getInstance().put(String.valueOf(SPManager.getCurrentUserId()), System.currentTimeMillis());
                            list.get(3).setShowMark(false);
                            adapter.notifyDataSetChanged();
                            TaskActivity.startTaskActivity(mContext);
                        }else {
                            LoginActivity.startLoginActivity(mContext, false);
                        }
                    }
                }
            });
            functionViewHolder.rcvHomeFunction.setAdapter(adapter);

        } else if (holder instanceof TitleContentViewHolder){
            int type = list.get(position).getType();
            TitleContentViewHolder titleContentViewHolder = (TitleContentViewHolder)holder;
            // The section colour cycles on the row's order. For example, order 4 gives remainder 1
            // (green), 5 gives blue, and 6 gives 0 (orange). A negative remainder also falls
            // through to orange.
            if (list.get(position).getOrder() % 3 == 1) {
                titleContentViewHolder.clBg.setBackground(mContext.getDrawable(R.drawable.home_green));
                titleContentViewHolder.ivBg.setBackground(mContext.getDrawable(R.drawable.home_green_star));
                titleContentViewHolder.llNext.setBackground(mContext.getDrawable(R.drawable.bg_home_next_green));
            }else if (list.get(position).getOrder() % 3 == 2) {
                titleContentViewHolder.clBg.setBackground(mContext.getDrawable(R.drawable.home_blue));
                titleContentViewHolder.ivBg.setBackground(mContext.getDrawable(R.drawable.home_blue_star));
                titleContentViewHolder.llNext.setBackground(mContext.getDrawable(R.drawable.bg_home_next_blue));
            }else {
                titleContentViewHolder.clBg.setBackground(mContext.getDrawable(R.drawable.home_orange));
                titleContentViewHolder.ivBg.setBackground(mContext.getDrawable(R.drawable.home_orange_star));
                titleContentViewHolder.llNext.setBackground(mContext.getDrawable(R.drawable.bg_home_next_orange));
            }

            titleContentViewHolder.tvTitle.setText(list.get(position).getTitle());
            // "More" opens the album list for type 2, the video list for type 1 and the
            // compilation page for type 4. Other types only log the event.
            titleContentViewHolder.llNext.setOnClickListener(v -> {
                Map<String, String> map = new ArrayMap<>();
                map.put("item", list.get(position).getTitle());
                MobclickAgent.onEvent(mContext, "click_plate_more", map);

                if (type == 2){
                    homePresenter.gotoAlbumList(list.get(position).getSectionId(), list.get(position).getTitle());
                } else if (type == 1) {
                    homePresenter.gotoVideoList(list.get(position).getSectionId(), list.get(position).getTitle());
                }else if (type == 4){
                    homePresenter.gotoAlbumCompilation(list.get(position).getSectionId());
                }
            });

            if (type == 2 || type == 1) {
                List<VideoBean> videoList =  gson.fromJson(jsonObject, new TypeToken<List<VideoBean>>(){}.getType());

                GridLayoutManager layoutManager;
                // A single video spans the full width. Two or more, and also an empty list, use
                // two columns.
                if (videoList.size() == 1){
                    layoutManager = new GridLayoutManager(mContext, 1);
                }else {
                    layoutManager = new GridLayoutManager(mContext, 2);
                }
                titleContentViewHolder.rcvItem.setLayoutManager(layoutManager);

                HotVideoAdapter itemAdapter = null;
                if (type == 2) {
                    itemAdapter = new HotVideoAdapter(mContext, videoList, true, 175);
                    itemAdapter.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onClick(int index) {
                            Map<String, String> map = new ArrayMap<>();
                            // The location string is the section title followed by the 1-based
                            // slot; for title "Hot" and index 0 it is "Hot1".
                            map.put("location", list.get(position).getTitle() + (index + 1));
                            MobclickAgent.onEvent(mContext, "click_contentLocation_homePage", map);

                            Map<String, String> map1 = new ArrayMap<>();
                            map1.put("source", "首页");
                            MobclickAgent.onEvent(mContext, "into_AlbumPage", map1);
                            AlbumDetailActivity.startAlbumDetailActivity(mContext, videoList.get(index).getId());
                        }
                    });
                }else {
                    itemAdapter = new HotVideoAdapter(mContext, videoList, false, 175);
                    itemAdapter.setItemClickListener(new ItemClickListener() {
                        @Override
                        public void onClick(int index) {
                            Map<String, String> map = new ArrayMap<>();
                            map.put("location", list.get(position).getTitle() + (index + 1));
                            MobclickAgent.onEvent(mContext, "click_contentLocation_homePage", map);

                            Map<String, String> map1 = new ArrayMap<>();
                            map1.put("source", "首页");
                            MobclickAgent.onEvent(mContext, "into_videoPage", map1);
                            VideoActivity.startVideoActivity(mContext, videoList.get(index).getId());
                        }
                    });
                }
                titleContentViewHolder.rcvItem.setAdapter(itemAdapter);
            } else if (type == 4){
                List<CartoonStarBean> cartoonStarList = gson.fromJson(jsonObject, new TypeToken<List<CartoonStarBean>>(){}.getType());

                // Cartoon stars use a four-column grid, and tapping one opens album detail by that
                // star's id.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                titleContentViewHolder.rcvItem.setLayoutManager(layoutManager);

                CartoonStarAdapter cartoonStarAdapter = new CartoonStarAdapter(mContext, cartoonStarList);
                cartoonStarAdapter.setItemClickListener(position1 -> {
                    Map map = new ArrayMap<>();
                    map.put("location", list.get(position).getTitle() + (position1 + 1));
                    MobclickAgent.onEvent(mContext, "click_contentLocation_homePage", map);

                    AlbumDetailActivity.startAlbumDetailActivity(mContext, cartoonStarList.get(position1).getId());
                });
                titleContentViewHolder.rcvItem.setAdapter(cartoonStarAdapter);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row type 0 is the banner, 9 the function grid, 1 video, 2 album and 4 cartoon star.
        if (list.get(position).getType() == 0){
            return VIEW_BANNER;
        } else if (list.get(position).getType() == 9){
            return VIEW_FUNCTION_ITEM;
        } else if (list.get(position).getType() == 1){
            return VIEW_VIDEO;
        } else if (list.get(position).getType() == 2){
            return VIEW_ALBUM;
        }else if (list.get(position).getType() == 4){
            return VIEW_CARTOON_STAR;
        }
        // Unrecognised row types return 0 and are shown with the title-content layout, filling
        // only colour, title and the "more" link.
        return 0;
    }

    /**
     * Holds the search box, the packet image and the container that receives the BannerFragment.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_packet)
        ImageView ivPacket;
        @BindView(R.id.cet_home)
        ClearEditText cetHome;
        @BindView(R.id.banner_constraint)
        ConstraintLayout constraint;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class.
            // The returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    class FunctionViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rcv_homeFunction)
        RecyclerView rcvHomeFunction;

        FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.cl_bg)
        ConstraintLayout clBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_next)
        LinearLayout llNext;
        @BindView(R.id.rcv_item)
        RecyclerView rcvItem;

        TitleContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
