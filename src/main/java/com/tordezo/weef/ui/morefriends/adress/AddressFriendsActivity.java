/*
 * Shows the address-book friends screen as two lists fed by one AddressFriendsPresenter: contacts
 * to invite, and contacts already joined, which page in as the user scrolls. The presenter owns
 * both lists and the adapters read them directly, so the callbacks here only switch views and call
 * notifyDataSetChanged. Pull-to-refresh and initData call presenter.refresh, and scrolling calls
 * loadMore. The presenter answers through notifyAdapter, showDefaultView or changeInviteStatus.
 */
package com.tordezo.weef.ui.morefriends.adress;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.recyclerview.DividerLine;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.me.follow.UserAdapter;
import com.tordezo.weef.view.DrawableCenterButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AddressFriendsActivity extends BaseActivity<IAddressFriendsView, AddressFriendsPresenter> implements IAddressFriendsView {


    @BindView(R.id.rcv_noJoin)
    RecyclerView rcvNoJoin;
    @BindView(R.id.btn_addressMore)
    DrawableCenterButton btnAddressMore;
    @BindView(R.id.btn_allFollow)
    DrawableCenterButton btnAllFollow;
    @BindView(R.id.rcv_join)
    RecyclerView rcvJoin;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.srl_address)
    SwipeRefreshLayout srlAddress;
    @BindView(R.id.csl_noJoin)
    ConstraintLayout cslNoJoin;
    @BindView(R.id.csl_join)
    ConstraintLayout cslJoin;
    @BindView(R.id.nsv_address)
    NestedScrollView nsvAddress;

    AddressFriendsAdapter addressFriendsAdapter;
    /**
     * Scroll listener on the joined list; its loading and load-all flags gate further loadMore
     * calls and are reset in notifyAdapter.
     */
    LoadMoreListener loadMoreListener;
    UserAdapter userAdapter;

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initPresenter() {
        presenter = new AddressFriendsPresenter(this);
    }

    @Override
    public int setLayout(int layout) {
        return R.layout.activity_address_friends;
    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.more_friends_address_book), 0,"");
        srlAddress.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // A pull restarts paging from offset "0", and the joined list is replaced once data
        // returns.
        srlAddress.setOnRefreshListener(()-> presenter.refresh ());
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvNoJoin.setLayoutManager(manager);
        // Built with the presenter so it shares presenter.noJoinList and can route invite clicks
        // back.
        addressFriendsAdapter = new AddressFriendsAdapter(this,presenter);
        rcvNoJoin.setAdapter(addressFriendsAdapter);
        DividerLine line = new DividerLine(0,getResources().getColor(R.color.line_grey),1);
        rcvNoJoin.addItemDecoration(line);

        LinearLayoutManager manager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvJoin.setLayoutManager(manager1);
        userAdapter = new UserAdapter(this,presenter);
        rcvJoin.setAdapter(userAdapter);
        // Row taps send a follow request for that row's position in presenter.joinList.
        userAdapter.setItemClickListener(position -> presenter.follow(position));
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(()-> presenter.loadMore());
        rcvJoin.addOnScrollListener(loadMoreListener);

    }

    @Override
    public void initData() {
        presenter.refresh();
    }

    @Override
    public void notifyAdapter(boolean showLoadMore) {
        // Undoes showDefaultView, since an earlier refresh may have hidden the lists.
        srlAddress.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        ivDefault.setVisibility(View.GONE);
        tvDefault.setVisibility(View.GONE);
        srlAddress.setRefreshing(false);
        // Clears the in-flight flag so the next scroll to the bottom can request another page.
        loadMoreListener.setLoadingData(false);
        userAdapter.setShowLoadMore(showLoadMore);



        // showLoadMore is true only when the last page held a full 10 joined users; a page of 7
        // marks all data loaded and stops further loadMore calls.
        if (showLoadMore){
            loadMoreListener.setLoadAllData(false);
        }else {
            loadMoreListener.setLoadAllData(true);
        }


        // Both adapters are refreshed because each page rebuilds the invite list and grows or
        // replaces the joined list.
        addressFriendsAdapter.notifyDataSetChanged();
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultView() {
        // Used when a refresh returns no contacts in either list.
        srlAddress.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        tvDefault.setText("暂无通讯录好友~");
    }

    @Override
    public void changeInviteStatus() {
        // Marking an invite as sent changes only the invite list, so the joined list is not
        // rebound.
        addressFriendsAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_addressMore, R.id.btn_allFollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addressMore:
                presenter.gotoInviteFriend ();
                break;
            case R.id.btn_allFollow:
                // Logs an analytics event tagged with the page name before following every loaded
                // joined user.
                Map<String,String> map = new ArrayMap<>();
                map.put("page","更多通讯录好友列表");
                MobclickAgent.onEvent(this,"followAllUser",map);
                presenter.allFollow ();
                break;
        }
    }

    public static void startAddressFriendsActivity(Context context){
        Intent intent = new Intent ();
        intent.setClass(context,AddressFriendsActivity.class);
        context.startActivity(intent);
    }
}
