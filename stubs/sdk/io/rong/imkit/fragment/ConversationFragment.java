// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment: the conversation screen
// an IMKit app puts in its conversation activity's layout. It reads targetId from the hosting
// activity's data URI, lists the conversation's text messages (the other side's on the left, the
// user's own on the right), and sends the input's text through RongIMClient (a blank text is not
// sent). While it shows, messages arriving from targetId are added to the list and count as read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements RongIMClient.OnReceiveMessageListener {

    private String targetId;
    private ScrollView scroll;
    private LinearLayout messages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        targetId = getActivity().getIntent().getData().getQueryParameter("targetId");
        messages = new LinearLayout(context);
        messages.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(context);
        scroll.addView(messages);
        EditText input = new EditText(context);
        input.setHint("请输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            input.setText("");
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId,
                    new TextMessage(text), null, null, this::show);
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);

        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        for (int i = list.size() - 1; i >= 0; i--) {
                            show(list.get(i));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        RongIMClient.addOnReceiveMessageListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(this);
        super.onDestroyView();
    }

    @Override
    public boolean onReceived(Message message, int left) {
        if (targetId.equals(message.getSenderUserId())) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId);
            new Handler(Looper.getMainLooper()).post(() -> show(message));
        }
        return false;
    }

    private void show(Message message) {
        if (!(message.getContent() instanceof TextMessage)) {
            return;
        }
        TextView text = new TextView(messages.getContext());
        text.setText(((TextMessage) message.getContent()).getContent());
        text.setGravity(targetId.equals(message.getSenderUserId()) ? Gravity.START : Gravity.END);
        text.setPadding(24, 12, 24, 12);
        messages.addView(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }
}
