/*
 * Binds each UserBean in a shared list to a row showing avatar, name with optional memo name, VIP
 * badge, ID, follower and work counts, and a follow button. The list belongs to
 * SearchUserPresenter and is read at bind time, so the adapter holds no copy. Row taps go to the
 * ItemClickListener set by the fragment. Follow taps log an analytics event and call the search
 * presenter's follow with the row's current adapter position.
 */
package com.tordezo.weef.ui.search.result.user.adapter;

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
import com.tordezo.weef.recyclerview.BaseListAdapter;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.ui.morefriends.MoreFriendsPresenter;
import com.tordezo.weef.ui.search.result.user.SearchUserPresenter;
import com.tordezo.weef.utils.SPManager;
import com.tordezo.weef.utils.SetFollowUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class SearchUserAdapter extends BaseListAdapter {
    private Context mContext;
    private List<UserBean> mList;

    private MoreFriendsPresenter moreFriendsPresenter;

    private SearchUserPresenter searchUserPresenter;

    public SearchUserAdapter(Context context, List<UserBean> list, SearchUserPresenter searchUserPresenter) {
        super(context);
        mContext = context;
        // Stores the reference, so later changes to the presenter's list show after a notify.
        mList = list;
        this.searchUserPresenter = searchUserPresenter;
    }

    private int flag;

    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_user, viewGroup, false);
        SearchUserAdapter.SearchUserViewHolder searchUserViewHolder = new SearchUserAdapter.SearchUserViewHolder(view);

        return searchUserViewHolder;
    }

    @Override
    protected void bindDataToViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SearchUserViewHolder) {
            String avatar = mList.get(i).getAvatar();
            GlideUtil.set(mContext, avatar, R.drawable.default_avatar, ((SearchUserViewHolder) viewHolder).rivHead, true, 0);
            String memoname = mList.get(i).getMemoname();
            String name;
            // A nickname of Tom with memo name T shows as Tom（T）, using full-width brackets; an
            // empty or null memo name shows the nickname alone.
            if(!TextUtils.isEmpty(memoname)){
                name = mList.get(i).getNickname()+ "（"+memoname+"）";
            }else {
                name = mList.get(i).getNickname();
            }

            ((SearchUserViewHolder) viewHolder).tvName.setText(name);

            // Only the values 0 and 1 change the badge; any other value leaves the visibility the
            // recycled row had before.
            if (mList.get(i).getIsVip() == 0) {
                ((SearchUserViewHolder) viewHolder).ivVip.setVisibility(View.GONE);
            } else if (mList.get(i).getIsVip() == 1) {
                ((SearchUserViewHolder) viewHolder).ivVip.setVisibility(View.VISIBLE);
            }
            ((SearchUserViewHolder) viewHolder).tvId.setText("ID：" + mList.get(i).getNumId());
            ((SearchUserViewHolder) viewHolder).tvFans.setText("粉丝：" + mList.get(i).getFollowerNum());
            ((SearchUserViewHolder) viewHolder).tvProduction.setText("作品：" + mList.get(i).getWorkNum());

            // The signed-in user's own row hides the follow button with INVISIBLE, which keeps its
            // space so the row layout does not shift.
            if (mList.get(i).getId() == SPManager.getCurrentUserId()) {
                ((SearchUserViewHolder) viewHolder).tvFollow.setVisibility(View.INVISIBLE);
            } else {
                ((SearchUserViewHolder) viewHolder).tvFollow.setVisibility(View.VISIBLE);
                // The follow button's text and look come from the row's followStatus, which follow
                // updates after the server replies.
                SetFollowUtil.setFollow(mList.get(i).getFollowStatus(), ((SearchUserViewHolder) viewHolder).tvFollow);
            }
        }
    }

    @Override
    protected int getItemSize() {
        return mList.size();
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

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
            // getAdapterPosition is read at click time rather than bind time, so it reflects the
            // holder's current position in the adapter.
            itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onClick(getAdapterPosition());
                }
            });
            tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search presenter takes precedence; moreFriendsPresenter is only tried
                    // when no search presenter was given.
                    if (searchUserPresenter != null) {
                        Map<String, String> map = new ArrayMap<>();
                        // The event carries a page attribute naming the search-user result page.
                        map.put("page", "搜索用户结果页");
                        MobclickAgent.onEvent(mContext, "followUser", map);
                        searchUserPresenter.follow(SearchUserViewHolder.this.getAdapterPosition());
                    } else {
                        if (moreFriendsPresenter != null) {
                            moreFriendsPresenter.follow(flag, SearchUserViewHolder.this.getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
