/*
 * Shows users as rows with an avatar, a name, an id, follower and work counts, a follow button and
 * a VIP badge, and sends row taps and follow taps back to a listener or presenter. The adapter
 * reads UserBean items from a list it keeps by reference. Whoever owns that list changes it in
 * place and then calls a notify method to redraw. Each holder sets its click handlers once, when
 * it is created, and reads the row position only when a tap happens. The flag given to the
 * constructor tags which section this adapter serves and goes back with every follow request.
 */
package com.tordezo.weef.ui.morefriends;

import android.content.Context;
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
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.search.result.user.SearchUserPresenter;
import com.tordezo.weef.utils.SetFollowUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class FriendUserAdapter extends RecyclerView.Adapter<FriendUserAdapter.SearchUserViewHolder> {
    /**
     * Optional. Row taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public class SearchUserViewHolder extends RecyclerView.ViewHolder{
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
            // Fills the annotated fields, so it must run before the listener below uses tvFollow.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is read at tap time, so the index matches the current list
                // even if rows moved after binding.
                if (itemClickListener != null) itemClickListener.onClick(getAdapterPosition());
            });

            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search presenter takes priority when it is set. Otherwise the follow
                    // goes to the more-friends presenter, after an analytics event tagged with
                    // this page. With neither presenter set, the tap does nothing.
                    if (searchUserPresenter != null) {
                        searchUserPresenter.follow(getAdapterPosition());
                    } else if (moreFriendsPresenter != null) {
                        Map<String, String> map = new ArrayMap<>();
                        map.put("page", "更多好友");
                        MobclickAgent.onEvent(mContext, "followUser", map);
                        // flag tells the presenter which of its lists the position points into.
                        moreFriendsPresenter.follow(flag, getAdapterPosition());
                    }
                }
            });
        }
    }

    private Context mContext;
    /**
     * Held by reference, not copied, so the owner's later changes appear after a notify call.
     */
    private List<UserBean> mList;
    private SearchUserPresenter searchUserPresenter;//搜索结果页面
    private MoreFriendsPresenter moreFriendsPresenter;//更多好友页面
    /**
     * Section tag from the constructor. MoreFriendsActivity passes 1 for contacts, 2 for school
     * and 3 for recommended.
     */
    private int flag;

    public FriendUserAdapter(Context context, List<UserBean> list, int flag, MoreFriendsPresenter presenter) {
        mContext = context;
        mList = list;
        this.flag = flag;
        moreFriendsPresenter = presenter;
    }

    @NonNull
    @Override
    public SearchUserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user, viewGroup, false);
        return new SearchUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUserViewHolder searchUserViewHolder, int i) {
        String avatar = mList.get(i).getAvatar();
        GlideUtil.set(mContext, avatar, R.drawable.default_avatar, searchUserViewHolder.rivHead,true,0);
        String memoname = mList.get(i).getMemoname();
        String result = "";
        // With a memoname, the name reads as the nickname followed by the memoname in full-width
        // brackets; for example, nickname "Kit" and memoname "K" give "Kit（K）". Without a memoname
        // it is the nickname alone.
        if (!TextUtils.isEmpty(memoname)) {
            result = mList.get(i).getNickname() + "（" + memoname + "）";
        } else {
            result = mList.get(i).getNickname();
        }
        searchUserViewHolder.tvName.setText(result);
        searchUserViewHolder.tvId.setText("ID：" + mList.get(i).getNumId());
        searchUserViewHolder.tvFans.setText("粉丝：" + mList.get(i).getFollowerNum());
        searchUserViewHolder.tvProduction.setText("作品：" + mList.get(i).getWorkNum());
        // The follow button's state is set from this item's follow status through SetFollowUtil.
        SetFollowUtil.setFollow(mList.get(i).getFollowStatus(),searchUserViewHolder.tvFollow);

        // Only an isVip of exactly 1 shows the badge. Both branches set visibility because a
        // recycled holder keeps whatever state the previous row left.
        if (mList.get(i).getIsVip() == 1){
            searchUserViewHolder.ivVip.setVisibility(View.VISIBLE);
        }else{
            searchUserViewHolder.ivVip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on every call, so it reflects in-place changes once
        // the adapter is notified.
        return mList.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
