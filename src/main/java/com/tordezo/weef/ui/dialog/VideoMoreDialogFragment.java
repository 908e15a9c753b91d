package com.tordezo.weef.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.utils.ShareUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share sheet of a course video (type 1) or a work (type 2). ShareUtil builds the link from type
 * and id; title, desc and thumb go with it.
 */
public class VideoMoreDialogFragment extends DialogFragment {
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
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    Unbinder unbinder;

    private int type;
    private long id;
    private String title;
    private String desc;
    private String thumb;

    private UMShareListener shareListener;

    public static VideoMoreDialogFragment newInstance(int type, long id, String title, String desc, String thumb) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("id", id);
        args.putString("title", title);
        args.putString("desc", desc);
        args.putString("thumb", thumb);
        VideoMoreDialogFragment fragment = new VideoMoreDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_video_more, container, false);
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
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        type = getArguments().getInt("type");
        id = getArguments().getLong("id");
        title = getArguments().getString("title");
        desc = getArguments().getString("desc");
        thumb = getArguments().getString("thumb");
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show("分享成功！");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show("取消");
            }
        };
    }

    @OnClick({R.id.btn_moments, R.id.btn_weixin, R.id.btn_qq, R.id.btn_qqSpace, R.id.btn_weibo, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_moments:
                ShareUtil.share(getActivity(), type, id, title, desc, thumb, ShareUtil.PLATFORM_WEIXIN_CIRCLE, shareListener);
                break;
            case R.id.btn_weixin:
                ShareUtil.share(getActivity(), type, id, title, desc, thumb, ShareUtil.PLATFORM_WEIXIN_FRIENDS, shareListener);
                break;
            case R.id.btn_qq:
                ShareUtil.share(getActivity(), type, id, title, desc, thumb, ShareUtil.PLATFORM_QQ, shareListener);
                break;
            case R.id.btn_qqSpace:
                ShareUtil.share(getActivity(), type, id, title, desc, thumb, ShareUtil.PLATFORM_QZONE, shareListener);
                break;
            case R.id.btn_weibo:
                ShareUtil.share(getActivity(), type, id, title, desc, thumb, ShareUtil.PLATFORM_WEIBO, shareListener);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
