// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation: one conversation and its unread
// count at the time RongIMClient.getConversationList read it.
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public enum ConversationType {
        PRIVATE
    }
}
