// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served by any registry). There is no
// IM server: connect() accepts any non-empty token and takes it as the id of its user (a Rong token
// stands for one user; the stand-in token is that user's id), private conversations with their
// unread counts live in this process, and a message arrives only through receive(Message), which
// counts it unread in the sender's conversation and hands it to the listener set by
// setOnReceiveMessageListener. connect and getConversationList answer on the main thread, as
// RongIMClient does.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static OnReceiveMessageListener receiveMessageListener;

    private boolean initialized;
    private String currentUserId;
    /** Unread count by the target id of each private conversation. */
    private final Map<String, Integer> unreadCounts = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.initialized = true;
    }

    public static void connect(String token, ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!INSTANCE.initialized) {
                callback.onError(ErrorCode.NOT_INIT);
            } else if (TextUtils.isEmpty(token)) {
                callback.onTokenIncorrect();
            } else {
                INSTANCE.currentUserId = token;
                callback.onSuccess(token);
            }
        });
    }

    /** The id of the connected user, or null when not connected. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** A message arrives from its sender: stored as unread, then given to the listener (left = 0). */
    public static void receive(Message message) {
        synchronized (INSTANCE.unreadCounts) {
            Integer unread = INSTANCE.unreadCounts.get(message.getSenderUserId());
            INSTANCE.unreadCounts.put(message.getSenderUserId(), unread == null ? 1 : unread + 1);
        }
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        synchronized (unreadCounts) {
            for (Map.Entry<String, Integer> entry : unreadCounts.entrySet()) {
                list.add(new Conversation(Conversation.ConversationType.PRIVATE, entry.getKey(), entry.getValue()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }

    /** Marks every message of the conversation with targetId as read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (unreadCounts) {
            if (unreadCounts.containsKey(targetId)) {
                unreadCounts.put(targetId, 0);
            }
        }
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        NOT_INIT(-1, "RongIM.init has not been called");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
