// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCallback: the callbacks of RongIMClient's calls;
// here only the one of sendMessage, with the member the conversation fragment uses.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {

        /** The message was sent and is kept in its conversation. */
        void onSuccess(Message message);
    }
}
