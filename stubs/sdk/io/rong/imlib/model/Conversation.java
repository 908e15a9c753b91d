// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation: one conversation, its unread count
// and its last message's content at the time RongIMClient.getConversationList read it.
package io.rong.imlib.model;

public class Conversation {

    private final String targetId;
    private final int unreadMessageCount;
    private final MessageContent latestMessage;

    public Conversation(String targetId, int unreadMessageCount, MessageContent latestMessage) {
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** The content of the conversation's last message, or null when it has none. */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public enum ConversationType {
        PRIVATE
    }
}
