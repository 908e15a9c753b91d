package com.tordezo.weef.ui.me.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;

import com.tordezo.baselib.event.DataRefreshMessageEvent;
import com.tordezo.baselib.util.SystemAppUtil;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.model.impl.FriendModel;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.utils.WebViewUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Invite page: hosts the invite web page, which can ask the app to upload contacts once
 * READ_CONTACTS is granted.
 */
public class InviteActivity extends BaseActivity {

    @BindView(R.id.wv_invite)
    WebView wvInvite;

    /**
     * 权限请求读取通讯录
     */
    public static final int PERMISSION_CODE_READ_CONTACTS = 1001;
    /**
     * Set by a refresh event and consumed in onResume, so the page updates invitations once when
     * the activity returns to the front.
     */
    private boolean refreshData = false;//成功授权后刷新数据

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolbar(getResources().getString(R.string.me_invite), 0, "");
        WebViewUtil.setCookie("https://h5.app.example/invite/index");
        wvInvite.loadUrl("https://h5.app.example/invite/index");
        WebViewUtil.setDefaultSetting(wvInvite);
        InviteJsInterface inviteJsInterface = new InviteJsInterface(this);
        // Page script reaches the bridge under the name "WeAppInvite", and the page must use the
        // same name.
        wvInvite.addJavascriptInterface(inviteJsInterface, "WeAppInvite");
        inviteJsInterface.setUmShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.show("分享成功!");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.show("取消");
            }
        });
        // A contact upload requested by the page always goes through the permission check first.
        inviteJsInterface.setListener(() -> {
            checkPermission();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout(int i) {
        return R.layout.activity_invite;
    }

    public static void startInviteActivity(Context context) {
        Intent in = new Intent();
        in.setClass(context, InviteActivity.class);
        context.startActivity(in);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible. The check avoids a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefreshMessageEvent(DataRefreshMessageEvent event) {
        Log.i("event bus concern", "onMessageEvent: ");
        // Only the "refresh_data" flag marks a refresh. Other flags are ignored.
        if ("refresh_data".equals(event.getFlag())) {
            refreshData = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the activity is stopped. The flag
        // then waits for onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshData) {
            // Calls the page's updateInvitation function. Clearing the flag stops later resumes
            // from calling it again.
            wvInvite.loadUrl("javascript:updateInvitation()");
            refreshData = false;
        }
    }

    /**
     * If the permission is granted, contacts are uploaded and the page refreshed. If not, a
     * settings dialog is shown when a rationale is due; otherwise the system prompt is used.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(InviteActivity.this, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS)) {
                // The rationale flag is true after an earlier denial, so the user is sent toward
                // the settings page instead of being asked again.
                showSetDialog();
            } else {
                ActivityCompat.requestPermissions(InviteActivity.this, new String[]{Manifest.permission
                        .READ_CONTACTS}, PERMISSION_CODE_READ_CONTACTS);
            }
        } else {
            FriendModel model = new FriendModel();
            model.uploadAddress(new ICallBack() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onSuccess() {
                    // Only a successful upload refreshes the invitations. An error leaves the page
                    // unchanged.
                    wvInvite.loadUrl("javascript:updateInvitation()");
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Confirm opens the app's permission settings. Both buttons dismiss the dialog.
     */
    public void showSetDialog() {
        CenterConfirmDialogFragment centerConfirmDialogFragment = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_address_book_tip, getResources().getString(R.string.dialog_address_tip), getResources().getString(R.string.dialog_address_tip_content), getResources().getString(R.string.set), getResources().getString(R.string.cancel));
        centerConfirmDialogFragment.setSureListener(() -> {
            SystemAppUtil systemAppUtil = new SystemAppUtil(InviteActivity.this);
            systemAppUtil.gotoPermissionPage();
            centerConfirmDialogFragment.dismiss();
        });
        centerConfirmDialogFragment.setCancelListener(() -> {
            centerConfirmDialogFragment.dismiss();
        });
        centerConfirmDialogFragment.show(getSupportFragmentManager(), "SetDialog");
    }
}
