// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (the IM SDK is not served by any registry).
// Only what the app calls: init, connect, logout, current user info, the user-info cache and the
// private-chat entry. There is no IM server: connect accepts any non-empty token and the state is
// kept in this process (see RongIMClient).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    /** The app's conversation screen; it reads targetId and title from the data URI. */
    static final String CONVERSATION_ACTIVITY = "com.tordezo.weef.ui.chat.ChatActivity";

    private static final RongIM INSTANCE = new RongIM();

    private static boolean initialized;

    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Registers the default extension module, as IMKit does on init (once). */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        RongIMClient.init(context);
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return INSTANCE;
    }

    public void logout() {
        currentUserInfo = null;
        RongIMClient.getInstance().logout();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** Outgoing messages would carry the sender's info; the stand-in's messages carry only the sender's id. */
    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().putUserInfo(userInfo);
    }

    /**
     * Opens the conversation with targetId the way IMKit does: a VIEW intent with the data URI
     * rong://{package}/conversation/private?targetId=..&title=.., sent to the app's conversation
     * activity. Opening the conversation reads its messages, so its unread count is cleared.
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClassName(context, CONVERSATION_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
        context.startActivity(intent);
    }
}
