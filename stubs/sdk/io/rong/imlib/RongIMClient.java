// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (not served by any registry). There is no
// IM server: connect() accepts any non-empty token and takes it as the id of its user (a Rong token
// stands for one user; the stand-in token is that user's id), private conversations with their
// unread counts and messages live in this process, sendMessage keeps the message in the target's
// conversation (nothing leaves the process), and a message arrives only through receive(Message), which
// keeps it unread in the sender's conversation and hands it to the listener set by
// setOnReceiveMessageListener, then to the added ones (IMKit's open conversation). connect,
// getConversationList, getLatestMessages and sendMessage answer on the main thread, as RongIMClient does.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static OnReceiveMessageListener receiveMessageListener;
    private static final List<OnReceiveMessageListener> addedReceiveMessageListeners = new CopyOnWriteArrayList<>();

    private boolean initialized;
    private String currentUserId;
    /** Unread count by the target id of each private conversation. */
    private final Map<String, Integer> unreadCounts = new LinkedHashMap<>();
    /** The messages of each private conversation by its target id, oldest first (guarded by unreadCounts). */
    private final Map<String, List<Message>> messages = new HashMap<>();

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

    /** Also told of each arriving message, after the listener set above. */
    public static void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        addedReceiveMessageListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        addedReceiveMessageListeners.remove(listener);
    }

    /** A message arrives from its sender: stored as unread, then given to the listeners (left = 0). */
    public static void receive(Message message) {
        synchronized (INSTANCE.unreadCounts) {
            Integer unread = INSTANCE.unreadCounts.get(message.getSenderUserId());
            INSTANCE.unreadCounts.put(message.getSenderUserId(), unread == null ? 1 : unread + 1);
            INSTANCE.keep(message.getSenderUserId(), message);
        }
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
        for (OnReceiveMessageListener listener : addedReceiveMessageListeners) {
            listener.onReceived(message, 0);
        }
    }

    /**
     * Sends content from the connected user to the private conversation with targetId: the message is
     * kept there (the conversation starts with nothing unread if it is new), then reported sent. There
     * is no one to push to, so pushContent and pushData go nowhere.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Message message = new Message(currentUserId, content instanceof TextMessage ? TextMessage.OBJECT_NAME : null, content);
        synchronized (unreadCounts) {
            if (!unreadCounts.containsKey(targetId)) {
                unreadCounts.put(targetId, 0);
            }
            keep(targetId, message);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(message));
    }

    /** The last count messages of the conversation with targetId, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        synchronized (unreadCounts) {
            List<Message> kept = messages.get(targetId);
            for (int i = kept == null ? -1 : kept.size() - 1; i >= 0 && list.size() < count; i--) {
                list.add(kept.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        synchronized (unreadCounts) {
            for (Map.Entry<String, Integer> entry : unreadCounts.entrySet()) {
                List<Message> kept = messages.get(entry.getKey());
                MessageContent latest = kept == null ? null : kept.get(kept.size() - 1).getContent();
                list.add(new Conversation(entry.getKey(), entry.getValue(), latest));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list));
    }

    private void keep(String targetId, Message message) {
        List<Message> kept = messages.get(targetId);
        if (kept == null) {
            kept = new ArrayList<>();
            messages.put(targetId, kept);
        }
        kept.add(message);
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
        NOT_INIT("RongIM.init has not been called");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
