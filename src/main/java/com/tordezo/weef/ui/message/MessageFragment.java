package com.tordezo.weef.ui.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BaseFragment;
import com.tordezo.weef.bean.MessageUnReadBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.event.UnReadMessageEvent;
import com.tordezo.weef.model.IMessageData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.MessageModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.message.newfans.NewFansOrVisitorActivity;
import com.tordezo.weef.ui.message.newfavour.NewFavourOrCommentActivity;
import com.tordezo.weef.utils.SPManager;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息页：新粉丝、赞、评论、访客四个入口及其未读数，下面是私信会话列表。显示期间登记在
 * BaseApp.fragment 中，收到私信时由 MyReceiveMessageListener 调用 requestData 刷新。
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.csl_fans)
    ConstraintLayout cslFans;
    @BindView(R.id.tv_fansUnread)
    TextView tvFansUnread;
    @BindView(R.id.csl_favour)
    ConstraintLayout cslFavour;
    @BindView(R.id.tv_favourUnread)
    TextView tvFavourUnread;
    @BindView(R.id.csl_comment)
    ConstraintLayout cslComment;
    @BindView(R.id.tv_commentUnread)
    TextView tvCommentUnread;
    @BindView(R.id.csl_visitor)
    ConstraintLayout cslVisitor;
    @BindView(R.id.tv_visitorUnread)
    TextView tvVisitorUnread;
    @BindView(R.id.rcv_conversation)
    RecyclerView rcvConversation;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    private IMessageData iMessageData;
    private IUserData iUserData;
    private ConversationAdapter adapter;
    /**
     * 与 adapter 共用，只清空和追加
     */
    private List<Conversation> conversations = new ArrayList<>();

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void createInit() {
        iMessageData = new MessageModel();
        iUserData = new UserModel();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(View view) {
        rcvConversation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ConversationAdapter(getActivity(), conversations);
        adapter.setItemClickListener(position -> {
            String targetId = conversations.get(position).getTargetId();
            UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(targetId);
            RongIM.getInstance().startPrivateChat(getActivity(), targetId, userInfo != null ? userInfo.getName() : targetId);
        });
        rcvConversation.setAdapter(adapter);
    }

    /**
     * 服务端四项未读数加上各会话的未读数，同时更新底部消息角标
     */
    @Override
    public void requestData() {
        if (!SPManager.getLogin()) {
            showUnread(new MessageUnReadBean());
            conversations.clear();
            showConversations();
            return;
        }
        iMessageData.getUnreadMessage(new IDataCallBack<MessageUnReadBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(MessageUnReadBean unReadBean) {
                if (!isPrepared) {
                    return;
                }
                showUnread(unReadBean);
                final int serverCount = unReadBean.getFollowerCount() + unReadBean.getLikeCount()
                        + unReadBean.getVisitorCount() + unReadBean.getCommCount();
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> list) {
                        int unread = serverCount;
                        conversations.clear();
                        if (list != null) {
                            conversations.addAll(list);
                            for (Conversation conversation : list) {
                                unread += conversation.getUnreadMessageCount();
                                if (RongContext.getInstance().getUserInfoFromCache(conversation.getTargetId()) == null) {
                                    getUserInfo(conversation.getTargetId());
                                }
                            }
                        }
                        if (isPrepared) {
                            showConversations();
                        }
                        UnReadMessageEvent unReadMessageEvent = new UnReadMessageEvent(UnReadMessageEvent.FLAG_REFRESH);
                        unReadMessageEvent.setUnReadCount(unread);
                        EventBus.getDefault().post(unReadMessageEvent);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 会话对方不在融云缓存中时取其资料，用于会话列表的名字和头像
     */
    private void getUserInfo(String userId) {
        iUserData.getUserInfo(userId, new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userBean.getId()),
                        userBean.getNickname(), Uri.parse("http://media.weef.example/" + userBean.getAvatar())));
                if (isPrepared) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void showUnread(MessageUnReadBean unReadBean) {
        setUnread(tvFansUnread, unReadBean.getFollowerCount());
        setUnread(tvFavourUnread, unReadBean.getLikeCount());
        setUnread(tvCommentUnread, unReadBean.getCommCount());
        setUnread(tvVisitorUnread, unReadBean.getVisitorCount());
    }

    /**
     * 0 不显示，超过 99 显示 "99+"
     */
    private void setUnread(TextView textView, int count) {
        if (count == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    private void showConversations() {
        llDefault.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.csl_fans, R.id.csl_favour, R.id.csl_comment, R.id.csl_visitor})
    public void onViewClicked(View view) {
        if (!SPManager.getLogin()) {
            LoginActivity.startLoginActivity(getActivity(), true);
            return;
        }
        switch (view.getId()) {
            case R.id.csl_fans:
                NewFansOrVisitorActivity.startNewFansOrVisitorActivity(getActivity(), NewFansOrVisitorActivity.FLAG_NEW_FANS);
                break;
            case R.id.csl_favour:
                NewFavourOrCommentActivity.startNewFavourActivity(getActivity(), NewFavourOrCommentActivity.FLAG_NEW_FAVOUR);
                break;
            case R.id.csl_comment:
                NewFavourOrCommentActivity.startNewFavourActivity(getActivity(), NewFavourOrCommentActivity.FLAG_NEW_COMMENT);
                break;
            case R.id.csl_visitor:
                NewFansOrVisitorActivity.startNewFansOrVisitorActivity(getActivity(), NewFansOrVisitorActivity.FLAG_VISITOR);
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            BaseApp.fragment.put(Constant.MESSAGE_FRAGMENT, this);
        } else if (!isVisibleToUser) {
            BaseApp.fragment.remove(Constant.MESSAGE_FRAGMENT);
        }
    }

    /**
     * 回到本页（如从新粉丝、私信返回）时重新取未读数；创建后的第一次 onResume 不取，显示时由 lazyLoad 取
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            BaseApp.fragment.put(Constant.MESSAGE_FRAGMENT, this);
            if (!isFirst) {
                requestData();
            }
        }
        isFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseApp.fragment.remove(Constant.MESSAGE_FRAGMENT);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
