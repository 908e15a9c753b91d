// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message: a received or sent message (sender,
// object name such as "RC:TxtMsg", content).
package io.rong.imlib.model;

public class Message {

    private final String senderUserId;
    private final String objectName;
    private final MessageContent content;

    public Message(String senderUserId, String objectName, MessageContent content) {
        this.senderUserId = senderUserId;
        this.objectName = objectName;
        this.content = content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "Message{sender=" + senderUserId + ", objectName=" + objectName + "}";
    }
}
