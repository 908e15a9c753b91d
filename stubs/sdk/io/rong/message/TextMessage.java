// Stand-in for RongCloud IMLib's io.rong.message.TextMessage: text content, object name "RC:TxtMsg".
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    public static final String OBJECT_NAME = "RC:TxtMsg";

    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
