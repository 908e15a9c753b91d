/*
 * Shows a full-width share dialog anchored to the bottom of the screen and, when a channel button
 * is tapped, passes that button's channel code and the share content to ShareUtil.share.
 * newInstance stores either a content id and type or a URL in the arguments, together with a
 * title, description and thumbnail. onViewCreated copies these into fields, sets which rows are
 * visible according to style, and builds the UMShareListener that shows a toast with the outcome.
 * onViewClicked uses the id-based share when id is non-zero, logging a MobclickAgent event chosen
 * by openFrom before sharing. Otherwise it shares the URL if the URL is non-empty.
 */
package com.tordezo.weef.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.utils.ShareUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareDialogFragment extends DialogFragment {
    @BindView(R.id.btn_moments)
    Button btnMoments;
    @BindView(R.id.btn_weixin)
    Button btnWeixin;
    @BindView(R.id.btn_qq)
    Button btnQq;
    @BindView(R.id.btn_qqSpace)
    Button btnQqSpace;
    @BindView(R.id.btn_weibo)
    Button btnWeibo;
    @BindView(R.id.btn_fans)
    Button btnFans;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tr1)
    TableRow tr1;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    Unbinder unbinder;

    /**
     * These are the values for the style argument. STYLE_THIRD shows tr1 and btnWeibo and hides
     * btn2. STYLE_INNER hides tr1 and btnWeibo and makes btn2 invisible while it still takes up
     * space. Any other value leaves the visibility set in the layout.
     */
    public static final int STYLE_THIRD = 1;
    public static final int STYLE_INNER = 2;

    private String url;
    private String title;
    private String desc;
    private String thumb;
    /**
     * type and id are filled only from the id-based factory. With the URL factory, id keeps its
     * default of 0, and that is what sends clicks down the URL branch.
     */
    private int type;
    private long id;

    private UMShareListener shareListener;
    private int style;
    /**
     * Chooses which analytics event onViewClicked logs. The values 1, 2 and 3 each map to their
     * own event name, and any other value, including the default 0, logs nothing. It is not stored
     * in the arguments, so it has to be set on this instance before a channel is tapped.
     */
    private int openFrom;

    public void setOpenFrom(int openFrom) {
        this.openFrom = openFrom;
    }

    /**
     * Used for an id-based share: because the "id" key is present, onViewCreated reads id and type
     * instead of url.
     */
    public static ShareDialogFragment newInstance(int style, int type, long id, String title, String desc, String thumb) {
        Bundle args = new Bundle();
        args.putInt("style", style);
        args.putInt("type", type);
        args.putLong("id", id);
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("thumb", thumb);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for a URL-based share: no "id" key is stored, so onViewCreated takes the url branch and
     * id stays 0.
     */
    public static ShareDialogFragment newInstance(int style, String url, String title, String desc, String thumb) {
        Bundle args = new Bundle();
        args.putInt("style", style);
        args.putString("url", url);
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("thumb", thumb);
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().setWindowAnimations(R.style.PopupWindow);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        // This is a local variable read straight from the arguments. It decides which rows the
        // layout shows.
        int style = getArguments().getInt("style");
        if (style == STYLE_THIRD) {
            tr1.setVisibility(View.VISIBLE);
            btnWeibo.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
        } else if (style == STYLE_INNER) {
            tr1.setVisibility(View.GONE);
            btnWeibo.setVisibility(View.GONE);
            btn2.setVisibility(View.INVISIBLE);
        }
        // The "id" key is checked first, so arguments that hold an id never have a URL read from
        // them.
        if (getArguments().containsKey("id")) {
            id = getArguments().getLong("id");
            type = getArguments().getInt("type");
        } else if (getArguments().containsKey("url")) {
            url = getArguments().getString("url");
        }
        title = getArguments().getString("title");
        desc = getArguments().getString("desc");
        thumb = getArguments().getString("thumb");
        // Gives feedback for every share started from this dialog: a toast on success, failure or
        // cancel. The start callback does nothing.
        shareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            /**
             * @descrption 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show("分享成功！");
            }

            /**
             * @descrption 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show("分享失败");
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show("取消");
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * The five channel buttons, btn_moments through btn_weibo, follow one pattern and differ only
     * in their source label and in the channel code 1 to 5 passed to ShareUtil.share. For example,
     * with id = 42 and openFrom = 2, tapping btn_qq logs the hot-dynamic-page event with that
     * button's source label and shares with code 3. Analytics are logged only on the id path.
     */
    @OnClick({R.id.btn_moments, R.id.btn_weixin, R.id.btn_qq, R.id.btn_qqSpace, R.id.btn_weibo, R.id.btn_fans, R.id.btn_follow, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_moments:
                // A non-zero id selects the content share. If an id of 0 is passed to the id
                // factory, the tap falls to the URL branch, finds url null and does nothing.
                if (id != 0) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "朋友圈");
                    // An event is recorded only when openFrom is 1, 2 or 3, each under its own
                    // event name with the same source map.
                    if (openFrom == 1) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_followDynamicPage", map);
                    } else if (openFrom == 2) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_hotDynamicPage", map);
                    } else if (openFrom == 3) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_newDynamicPage", map);
                    }
                    ShareUtil.share(getActivity(), type, id, title, desc, thumb, 1, shareListener);
                } else {
                    // With no id and a null or empty URL, the tap is ignored and the dialog stays
                    // open.
                    if (!TextUtils.isEmpty(url)) {
                        ShareUtil.share(getActivity(), url, title, desc, thumb, 1, shareListener);
                    }
                }
                break;
            // Same flow as btn_moments, with channel code 2 and its own source label.
            case R.id.btn_weixin:
                if (id != 0) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "微信好友");
                    if (openFrom == 1) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_followDynamicPage", map);
                    } else if (openFrom == 2) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_hotDynamicPage", map);
                    } else if (openFrom == 3) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_newDynamicPage", map);
                    }
                    ShareUtil.share(getActivity(), type, id, title, desc, thumb, 2, shareListener);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        ShareUtil.share(getActivity(), url, title, desc, thumb, 2, shareListener);
                    }
                }
                break;
            // Same flow, with channel code 3.
            case R.id.btn_qq:
                if (id != 0) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "QQ好友");
                    if (openFrom == 1) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_followDynamicPage", map);
                    } else if (openFrom == 2) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_hotDynamicPage", map);
                    } else if (openFrom == 3) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_newDynamicPage", map);
                    }
                    ShareUtil.share(getActivity(), type, id, title, desc, thumb, 3, shareListener);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        ShareUtil.share(getActivity(), url, title, desc, thumb, 3, shareListener);
                    }
                }
                break;
            case R.id.btn_qqSpace:
                if (id != 0) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "QQ空间");
                    if (openFrom == 1) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_followDynamicPage", map);
                    } else if (openFrom == 2) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_hotDynamicPage", map);
                    } else if (openFrom == 3) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_newDynamicPage", map);
                    }
                    ShareUtil.share(getActivity(), type, id, title, desc, thumb, 4, shareListener);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        ShareUtil.share(getActivity(), url, title, desc, thumb, 4, shareListener);
                    }
                }
                break;
            // Same flow, with channel code 5. This button is visible only when style is
            // STYLE_THIRD or when the layout shows it by default.
            case R.id.btn_weibo:
                if (id != 0) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "微博");
                    if (openFrom == 1) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_followDynamicPage", map);
                    } else if (openFrom == 2) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_hotDynamicPage", map);
                    } else if (openFrom == 3) {
                        MobclickAgent.onEvent(getActivity(), "click_shareWorkChannel_newDynamicPage", map);
                    }
                    ShareUtil.share(getActivity(), type, id, title, desc, thumb, 5, shareListener);
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        ShareUtil.share(getActivity(), url, title, desc, thumb, 5, shareListener);
                    }
                }
                break;
            case R.id.btn_fans:
                break;
            case R.id.btn_follow:
                break;
            case R.id.btn_cancel:
                // Only this button closes the dialog. Channel taps leave it open.
                this.dismiss();
                break;
        }
    }
}
