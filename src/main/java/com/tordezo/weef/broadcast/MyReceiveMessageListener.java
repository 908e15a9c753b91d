/*
 * Handles each incoming IM message. If the stored chat setting allows it, the listener either asks
 * the registered message fragment to reload, or, when no such fragment is registered, shows a
 * system notification and posts an UnReadMessageEvent. The notification title comes from the
 * sender's cached UserInfo. On a cache miss, the sender is first fetched through UserModel and
 * stored with refreshUserInfoCache, and only then notified. notifyMsg builds the notification text
 * from the message type, and tapping the notification opens MainActivity.
 */
package com.tordezo.weef.broadcast;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.event.UnReadMessageEvent;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.utils.SPManager;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收消息监听
 */

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {
    private static final String TAG = "MyReceiveMessageListene";

    @Override
    public boolean onReceived(Message message, int i) {
        Log.i(TAG, "onReceived: " + message);
        // When the saved chat status is false, the message is ignored entirely: no refresh,
        // notification or event follows.
        boolean status = SPManager.getChatStatus();
        if (!status) {
            return false;
        }
        // A registered MessageFragment takes precedence: it reloads its data, and no notification
        // or unread event is produced.
        if (BaseApp.fragment.get(Constant.MESSAGE_FRAGMENT) != null) {
            BaseApp.fragment.get(Constant.MESSAGE_FRAGMENT).requestData();
        } else {
            UserInfo info = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
            // 缓存中没有发送者信息时先拉取用户信息再提醒
            if (info == null) {
                // The fetch is asynchronous, so onReceived returns before the notification
                // appears; if the fetch fails, onError does nothing and neither a notification nor
                // an event follows.
                UserModel model = new UserModel();
                model.getUserInfo(message.getSenderUserId(), new IDataCallBack<UserBean>() {

                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        // The cache must be filled before notifyMsg runs, because notifyMsg reads
                        // the sender's name back from this same cache.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userBean.getId()),
                                userBean.getNickname(), Uri.parse("http://media.weef.example/" + userBean.getAvatar())));
                        notifyMsg(message);
                        // Posted after a fetch, as it is when the sender was already cached.
                        EventBus.getDefault().post(new UnReadMessageEvent(2));
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else {
                notifyMsg(message);
                EventBus.getDefault().post(new UnReadMessageEvent(2));
            }
        }
        return false;
    }

    /**
     * 消息提醒
     */
    private void notifyMsg(Message message) {
        MessageContent content = message.getContent();
        String msg = "";
        // Only text, voice and image object names set msg; any other type leaves it as the empty
        // string, so that notification shows just the title.
        if (TextUtils.equals(message.getObjectName(), "RC:TxtMsg")) {
            TextMessage textMessage = (TextMessage) content;
            msg = textMessage.getContent();
        } else if (TextUtils.equals(message.getObjectName(), "RC:VcMsg")) {
            msg = "[语音]";
        } else if (TextUtils.equals(message.getObjectName(), "RC:ImgMsg")) {
            msg = "[图片]";
        }
        // The tap intent reuses an existing MainActivity through CLEAR_TOP with SINGLE_TOP and
        // passes page 2 as an extra.
        Intent intent = new Intent();
        intent.setClass(BaseApp.getsContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("page", 2);
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.getsContext(), 0, intent, 0);
        NotificationManager notificationManager = (NotificationManager) BaseApp.getsContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(message.getSenderUserId());
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(BaseApp.getsContext()
                , Constant.CHANNEL_ID_CHAT)
                .setContentTitle(userInfo.getName())
                .setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApp.getsContext().getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setNumber(1)
                .setContentIntent(pendingIntent);

        // Because the id is always 1, each new message replaces the previous chat notification
        // instead of stacking a new one.
        notificationManager.notify(1, mBuilder.build());
    }

}
