/*
 * Bottom dialog where the user types a comment or a reply, optionally with emoji from the chat
 * extension's emoticon panel, and sends it through CommentPresenter. newInstance packs the target
 * ids and mode into arguments, and createInit unpacks them. initViewCreated sizes the window, and
 * initView fills in the title, hint, counter, emoji panel and any draft text. Tapping send routes
 * to comment or reply by flag, with a different mapping of ids, and the presenter later calls
 * dialogDismiss. A result callback reaches the presenter only if it is set before initPresenter
 * runs.
 */
package com.tordezo.weef.ui.dialog.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseDialogFragment;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.EmoticonTabAdapter;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.List;

public class WorkCommentDialogFragment extends BaseDialogFragment<ICommentDialogView, CommentPresenter> implements ICommentDialogView {


    /**
     * Mode values stored in flag. An unset flag stays 0, which matches neither, so title and hint
     * stay empty and send does nothing.
     */
    public static final int FLAG_COMMENT = 1;
    public static final int FLAG_REPLY = 2;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * flag, hint and id come from the arguments; hint is the name shown in a reply hint, not the
     * hint text itself.
     */
    int flag;
    String hint;
    long id;
    /**
     * Draft text for the input; only a value set before initView runs is applied.
     */
    public void setContent(String content) {
        this.content = content;
    }

    String content;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ibn_emoji)
    ImageButton ibnEmoji;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private CommentPresenter.CommentCallback commentCallback;

    EmoticonTabAdapter emoticonTabAdapter;
    private List<IExtensionModule> mExtensionModuleList;
    long parentDubvideoId;
    long parentUid;
    String replyId;

    @Override
    public int setLayout() {
        return R.layout.fragment_dialog_work_comment;
    }

    /**
     * replyId may be null; Bundle stores the null and createInit reads it back as null.
     */
    public static WorkCommentDialogFragment newInstance(long parentDubvideoId, int flag, String hint,
                                                        long id, @Nullable String replyId, long parentUid) {
        Bundle args = new Bundle();
        args.putLong("parentDubvideoId",parentDubvideoId);
        args.putInt("flag", flag);
        args.putString("hint", hint);
        args.putLong("id", id);
        args.putString("replyId",replyId);
        args.putLong("parentUid",parentUid);
        WorkCommentDialogFragment fragment = new WorkCommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createInit() {
        // Without a flag key nothing is read, and every target field keeps its default of 0 or
        // null.
        if (getArguments().containsKey("flag")) {
            parentDubvideoId = getArguments().getLong("parentDubvideoId");
            flag = getArguments().getInt("flag");
            hint = getArguments().getString("hint");
            id = getArguments().getLong("id");
            replyId = getArguments().getString("replyId");
            parentUid = getArguments().getLong("parentUid");
        }
    }

    @Override
    public void initViewCreated() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Stretches the dialog to the full screen width while keeping whatever height the window
        // attributes already have.
        getDialog().getWindow().setLayout(metric.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void initPresenter() {
        this.presenter = new CommentPresenter(getContext());
        // Only a callback set before this point reaches the presenter; a later setCommentCallback
        // only updates the fragment's field.
        if (commentCallback!=null){
            presenter.setCommentCallback(commentCallback);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View view) {
        String title = "";
        // This local hint shadows the field; the field is only used to build the reply hint.
        String hint = "";

        if (flag == FLAG_COMMENT) {
            title = getResources().getString(R.string.work_comment);
            hint = getResources().getString(R.string.work_comment_hint);
        } else if (flag == FLAG_REPLY) {
            title = getResources().getString(R.string.work_reply);
            // For a reply, the hint becomes 回复 plus the name from the arguments and a full-width
            // colon.
            hint = "回复" + this.hint + "：";
        }
        tvTitle.setText(title);
        etContent.setHint(hint);

        // Resizing the window keeps the input row above the soft keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        emoticonTabAdapter = new EmoticonTabAdapter();
        mExtensionModuleList = RongExtensionManager.getInstance().getExtensionModules();
        // Each extension module is cast to DefaultExtensionModule. Its first tab, cast to
        // EmojiTab, gets the listener before its tabs go into the adapter under the module's class
        // name.
        for (IExtensionModule iExtensionModule : mExtensionModuleList) {
            Log.i("emotion","hasNext ");
            DefaultExtensionModule e = (DefaultExtensionModule) iExtensionModule;
            List<IEmoticonTab> pages = e.getEmoticonTabs();
            ((EmojiTab) pages.get(0)).setOnItemClickListener(new IEmojiItemClickListener() {
                @Override
                public void onEmojiClick(String displayName) {
                    // Inserts at the selection start, so a picked emoji lands at the cursor rather
                    // than at the end.
                    int index = etContent.getSelectionStart();
                    Editable editable = etContent.getText();
                    editable.insert(index, displayName);
                }

                @Override
                public void onDeleteClick() {
                    // Sends a single backspace key-down to the field, deleting as a typed delete
                    // key would.
                    etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            });
            emoticonTabAdapter.initTabs(pages, iExtensionModule.getClass().getCanonicalName());
        }
        emoticonTabAdapter.bindView(llContainer);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only updates the counter; for example, 12 characters show as 12/100字. The send
                // button is enabled exactly when the text is non-empty.
                tvCount.setText(etContent.getText().length() + "/100字");
                if (TextUtils.isEmpty(etContent.getText())) {
                    tvCommit.setEnabled(false);
                    tvCommit.setTextColor(getResources().getColor(R.color.text_grey));
                } else {
                    tvCommit.setEnabled(true);
                    tvCommit.setTextColor(getResources().getColor(R.color.text_green));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field while the emoji panel is open closes the panel and restores
                // the emoji icon. Returning false lets the field still place the cursor and bring
                // up the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN && llContainer.getVisibility() == View.VISIBLE) {
                    llContainer.setVisibility(View.GONE);
                    ibnEmoji.setBackgroundResource(R.drawable.msg_emoji);
                }
                return false;
            }
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Covers focus arriving without a touch. It acts only on gaining focus, so
                // clearFocus in hideInputKeyBoard changes nothing here.
                if (hasFocus && llContainer.getVisibility() == View.VISIBLE) {
                    llContainer.setVisibility(View.GONE);
                    ibnEmoji.setBackgroundResource(R.drawable.msg_emoji);
                }
            }
        });

        // Runs after the text watcher is registered, so a draft also updates the counter and
        // enables send; the cursor goes to the end.
        if (!TextUtils.isEmpty(content)){
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit, R.id.ibn_emoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                // The analytics event is logged on every send tap, before the mode check.
                MobclickAgent.onEvent(getActivity(), "click_send_commentLayer");
                if (flag == FLAG_COMMENT) {
                    // A comment sends id as the video id and parentUid as atID. A reply sends
                    // parentDubvideoId as the video id, id as atID and parentUid as toUid.
                    presenter.comment(id, parentUid, etContent.getText().toString());
                } else if (flag == FLAG_REPLY) {
                    presenter.reply(parentDubvideoId, id, replyId, parentUid, etContent.getText().toString());
                }
                break;
            case R.id.ibn_emoji:
                showEmoji();
                break;
        }
    }

    @Override
    public void dialogDismiss() {
        // Called by the presenter after either outcome of a send.
        dismiss();
    }

    public void setCommentCallback(CommentPresenter.CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    /**
     * 隐藏键盘
     */
    private void hideInputKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        etContent.clearFocus();
    }

    /**
     * 显示键盘
     */
    private void showInputKeyBoard() {
        // The field is focused before the keyboard request, and focus is requested again
        // afterward.
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, 0);
        etContent.requestFocus();
    }

    public void showEmoji() {
        // Toggles between the emoji panel and the keyboard so only one is visible. Closing the
        // panel brings the keyboard back; opening it hides the keyboard first and switches the
        // icon to a keyboard.
        if (llContainer.getVisibility() == View.VISIBLE) {
            llContainer.setVisibility(View.GONE);
            ibnEmoji.setBackgroundResource(R.drawable.msg_emoji);
            showInputKeyBoard();
        } else {
            hideInputKeyBoard();
            ibnEmoji.setBackgroundResource(R.drawable.rc_keyboard);
            llContainer.setVisibility(View.VISIBLE);
        }
    }
}
