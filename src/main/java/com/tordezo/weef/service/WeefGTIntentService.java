package com.tordezo.weef.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.ui.MainActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Function:个推消息接收类
 */
public class WeefGTIntentService extends GTIntentService {


    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);

    }

    /**
     * A pass-through message: the payload is parsed into a GTPushBean and shown as a local
     * notification.
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {

        Log.e("GTIntentService", "onReceiveMessageData: gtTransmitMessage" + gtTransmitMessage.toString());
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        String pkg = gtTransmitMessage.getPkgName();
        String cid = gtTransmitMessage.getClientId();

        byte[] payload = gtTransmitMessage.getPayload();
        Log.i("GTIntentService", "onReceiveMessageData: " + appid + "," + taskid + "," + messageid + "," + pkg
                + "," + cid + "," + payload);

        // The bytes are decoded with the platform default charset.
        String data = new String(payload);
        Log.d("GTIntentService", "receiver payload = " + data);
        //处理消息
        notifyMsg(data);


    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }


    private void notifyMsg(String data) {
        GTPushBean gtPushBean = GsonHelper.toObject(data, GTPushBean.class);

        // An empty title falls back to a fixed default, and an empty body becomes empty text.
        String title = TextUtils.isEmpty(gtPushBean.getTitle()) ? "青蛙配音" : gtPushBean.getTitle();
        String content = TextUtils.isEmpty(gtPushBean.getBody()) ? "" : gtPushBean.getBody();

        Intent intent = new Intent();
        intent.setClass(BaseApp.getsContext(), MainActivity.class);
        // These flags reuse a running MainActivity, which then reads the extras in onNewIntent
        // through pushMsg.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (gtPushBean.getPayload() != null) {
            intent.putExtra("PayloadBean", gtPushBean.getPayload());
        }
        // Every push shares request code 0, and FLAG_UPDATE_CURRENT replaces the extras with the
        // latest payload.
        PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.getsContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) BaseApp.getsContext().getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later, the notification only appears if a channel with id "push"
        // exists.
        Notification notification = new NotificationCompat.Builder(BaseApp.getsContext(), "push")
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(BaseApp.getsContext().getResources(), R.drawable.push))
                .setAutoCancel(true)
                .setNumber(1)
                .setContentIntent(pendingIntent)
                .build();

        // The fixed id 2 makes each push replace the previous notification instead of stacking.
        manager.notify(2, notification);


        // On Xiaomi the badge is tied to the notification; elsewhere the count is set directly. In
        // both cases the count is 1, not a running total.
        if (Build.MANUFACTURER.contains("Xiaomi")) {
            ShortcutBadger.applyNotification(getApplicationContext(), notification, 1);
        } else {
            ShortcutBadger.applyCount(this, 1);
        }

    }

}
