/*
 * Shows UserBean rows in a RecyclerView for one of four presenters, reading that presenter's own
 * list without copying it. The constructor used decides which presenter field is set, and the
 * follow and VIP click handlers route taps to that presenter with the row's adapter position. Each
 * row shows avatar, name with an optional memo, VIP icon, id, fan and work counts and a follow
 * button drawn from the user's follow status. Taps on the row itself go to an optional
 * ItemClickListener.
 */
package com.tordezo.weef.ui.me.follow;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.dynamic.concern.ConcernPresenter;
import com.tordezo.weef.ui.morefriends.adress.AddressFriendsPresenter;
import com.tordezo.weef.ui.morefriends.school.SchoolFriendsPresenter;
import com.tordezo.weef.utils.SetFollowUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class UserAdapter extends BaseListAdapter {
    /**
     * Same object as the presenter's list, so the presenter's additions and clears show after the
     * next notify.
     */
    private List<UserBean> mList;
    /**
     * Optional; row taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;
    /**
     * Exactly one of these four presenter fields is set, by the constructor used; the click
     * handlers test them in order to find it.
     */
    private SchoolFriendsPresenter friendsPresenter;
    private FollowPresenter followPresenter;
    private ConcernPresenter concernPresenter;
    private AddressFriendsPresenter addressFriendsPresenter;


    public UserAdapter(Context context, SchoolFriendsPresenter friendsPresenter) {
        super(context);
        // Dereferences the presenter first, so a null presenter throws here and all four fields
        // can never stay null.
        this.mList = friendsPresenter.list;
        this.friendsPresenter = friendsPresenter;
    }

    public UserAdapter(Context context, FollowPresenter followPresenter) {
        super(context);
        this.mList = followPresenter.list;
        this.followPresenter = followPresenter;
    }

    public UserAdapter(Context context, ConcernPresenter concernPresenter) {
        super(context);
        this.mList = concernPresenter.recommendUsers;
        this.concernPresenter = concernPresenter;
    }

    public UserAdapter(Context context, AddressFriendsPresenter addressFriendsPresenter) {
        super(context);
        this.mList = addressFriendsPresenter.joinList;
        this.addressFriendsPresenter = addressFriendsPresenter;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup parent) {
        // Every row uses the same layout and holder type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user, parent, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchUserViewHolder) {
            SearchUserViewHolder holder1 = (SearchUserViewHolder) holder;
            UserBean userBean = mList.get(position);
            // A null avatar decodes the default drawable directly; any non-null URL, even an empty
            // one, goes to GlideUtil with the same default.
            if (userBean.getAvatar() != null) {
                String url = userBean.getAvatar();
                GlideUtil.set(mContext, url, R.drawable.default_avatar, holder1.rivHead,true,0);
            } else {
                holder1.rivHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_avatar));
            }

            //这里判断是否有备注
            String memoname = userBean.getMemoname();
            // A non-empty memo name is appended in full-width brackets, e.g. nickname Ann with
            // memo Sis shows Ann（Sis）.
            String nickname = !TextUtils.isEmpty(memoname) ? userBean.getNickname()+"（"+memoname+"）" : userBean.getNickname();

            holder1.tvName.setText(nickname);
            // Values other than 0 and 1 leave the icon's visibility as this holder last had it.
            if(mList.get(position).getIsVip() == 0){
                holder1.ivVip.setVisibility(View.GONE);
            }else if(mList.get(position).getIsVip() == 1){
                holder1.ivVip.setVisibility(View.VISIBLE);
            }

            // Each label is a literal prefix followed by the number, e.g. ID：1024.
            holder1.tvId.setText("ID：" + userBean.getNumId());
            holder1.tvFans.setText("粉丝：" + userBean.getFollowerNum());
            holder1.tvProduction.setText("作品：" + userBean.getWorkNum());

            // SetFollowUtil draws the button from the status, which FollowPresenter.follow updates
            // in place on the same UserBean.
            SetFollowUtil.setFollow(userBean.getFollowStatus(), holder1.tvFollow);


        }

    }

    @Override
    protected int getItemSize() {
        // Counts the shared list, so the size tracks the presenter's data directly.
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds one row's views, bound by ButterKnife, and routes its three click targets.
     */
    public class SearchUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_head)
        ImageView rivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.tv_production)
        TextView tvProduction;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.iv_vip)
        ImageView ivVip;

        public SearchUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The position is read at click time, so it reflects moves since binding; it can be
            // RecyclerView.NO_POSITION while a layout pass is pending.
            itemView.setOnClickListener(v -> {
                if (getUserAdapter().itemClickListener != null) {
                    getUserAdapter().itemClickListener.onClick(getAdapterPosition());
                }
            });

            ivVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The concern branch does nothing, so VIP taps on that screen have no effect.
                    if(followPresenter!=null){
                        followPresenter.gotoVip();
                    }else if(concernPresenter!=null){

                    }else if(friendsPresenter!=null){
                        friendsPresenter.gotoVip();
                    }else if(addressFriendsPresenter!=null){
                        addressFriendsPresenter.gotoVip();
                    }
                }
            });
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FollowPresenter logs its analytics inside follow, while the concern and
                    // address branches log the followUser event here before calling follow.
                    if(followPresenter!=null){
                        followPresenter.follow(getAdapterPosition());
                    }else if(concernPresenter!=null){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "无关注动态动态页");
                        MobclickAgent.onEvent(mContext,"followUser",map);

                        concernPresenter.follow(getAdapterPosition());
                    }else if(friendsPresenter!=null){
                        friendsPresenter.follow(getAdapterPosition());
                    }else if(addressFriendsPresenter!=null){
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "更多通讯录好友列表");
                        MobclickAgent.onEvent(mContext,"followUser",map);

                        addressFriendsPresenter.follow(getAdapterPosition());
                    }
                }
            });
        }

        private UserAdapter getUserAdapter() {
            // Lets the click lambda reach the enclosing adapter so it reads the listener at click
            // time.
            return UserAdapter.this;
        }
    }
}
