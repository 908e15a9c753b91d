package com.tordezo.weef.ui;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;

import com.tordezo.baselib.persistence.SPUtil;
import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.PackageUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AdvertisingBean;
import com.tordezo.weef.bean.AppVersionBean;
import com.tordezo.weef.bean.GTPushBean;
import com.tordezo.weef.bean.MessageUnReadBean;
import com.tordezo.weef.bean.TokenBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IAdvertisingData;
import com.tordezo.weef.model.IAppVersionData;
import com.tordezo.weef.model.IMainData;
import com.tordezo.weef.model.IMessageData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.AdvertisingModel;
import com.tordezo.weef.model.impl.AppVersionModel;
import com.tordezo.weef.model.impl.MainModel;
import com.tordezo.weef.model.impl.MessageModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.h5.PureH5Activity;
import com.tordezo.weef.ui.home.rank.RankActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.tordezo.weef.ui.work.WorkDetailActivity;
import com.tordezo.weef.utils.SPManager;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the main screen. It builds its data models, creates notification channels, and
 * routes H5 links and push payloads to screens by a numeric type.
 */
public class MainPresenter extends BasePresenter<IMainView> implements IMainPresenter {

    private IMainData iMainData;
    private IMessageData iMessageData;
    private IAppVersionData iAppVersionData;
    private IUserData iUserData;
    private IAdvertisingData iAdvertisingData;

    public MainPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iMainData = new MainModel();
        iMessageData = new MessageModel();
        iAppVersionData = new AppVersionModel();
        iUserData = new UserModel();
        iAdvertisingData = new AdvertisingModel();

        initNotification();
    }

    private void initNotification() {
        // Notification channels exist only from Android 8.0 (O). On older versions no channel is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel("push", "推送", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager)
                BaseApp.getsContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void getTicketToken() {
        // Each call sends a fresh random UUID, so repeated calls never reuse an identifier.
        UUID uuid = UUID.randomUUID();
        iMainData.getTicketToken(uuid.toString(), new IDataCallBack<TokenBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(TokenBean tokenInfoBean) {
                // The visitor token is saved even if the view is gone. The fragments and the home
                // dialog are set up only while a view is attached. On error nothing happens, so
                // the view is never initialised.
                SPManager.putVisitorToken(tokenInfoBean.getToken());
                if (getView() != null) {
                    getView().initFragment();//视图初始化，拿到用户游客Token后，初始化视图
                    getHomeDialog();//获取首页弹框
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void clearLogin() {
        // Login state is overwritten with empty values rather than removed. The chat SDK session
        // is ended as well.
        SPManager.putLogin(false);
        SPManager.putToken("");
        SPManager.putVipInfo("");
        //融云退出登录
        RongIM.getInstance().logout();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleH5Link(String contentStr) {
        // Expects JSON with an int "type". Types 1 and 2 also need an int "id", and type 3 needs a
        // "url". A missing or mistyped key throws JSONException, which is caught, so nothing
        // opens. Unknown types are ignored.
        try {
            JSONObject jsonObject = new JSONObject(contentStr);
            int type = jsonObject.getInt("type");
            switch (type) {
                case 1://视频
                    Map<String, String> stringMap = new ArrayMap<>();
                    stringMap.put("source", "H5");
                    MobclickAgent.onEvent(context, "into_videoPage", stringMap);
                    int videoId = jsonObject.getInt("id");
                    VideoActivity.startVideoActivity(context, videoId);
                    break;
                case 2://作品
                    Map<String, String> stringMap_work = new ArrayMap<>();
                    stringMap_work.put("source", "H5");
                    MobclickAgent.onEvent(context, "into_workPage", stringMap_work);
                    int workId = jsonObject.getInt("id");
                    WorkDetailActivity.startWorkDetailActivity(context, workId);
                    break;
                case 3://页面（h5）
                    String url = jsonObject.getString("url");
                    PureH5Activity.startPureH5Activity(context, url, 2);
                    break;
                case 4://消息
                    MainActivity.startMainActivity(context, 2);
                    break;
                case 5://签到页
                    // The sign-in page opens only for a logged-in user. Otherwise the link is
                    // dropped silently.
                    if (SPManager.getLogin()) {
                        Map<String, String> stringMap_signIn = new ArrayMap<>();
                        stringMap_signIn.put("source", "推送");
                        MobclickAgent.onEvent(context, "intoSignPage", stringMap_signIn);
                        SignInActivity.startSignInActivity(context);
                    }
                    break;
                case 6://排行榜
                    RankActivity.startRankActivity(context);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUnreadMessage() {
        iMessageData.getUnreadMessage(new IDataCallBack<MessageUnReadBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(MessageUnReadBean unreadBean) {
                // A one-element array lets the nested callback add to the count, because captured
                // locals must be effectively final.
                final int[] unreadMessage = {0};
                // Server counts come first. For example, 1 follower + 2 likes + 0 visitors + 3
                // comments = 6, and each conversation's unread count is then added on top.
                unreadMessage[0] = unreadBean.getFollowerCount() + unreadBean.getLikeCount()
                        + unreadBean.getVisitorCount() + unreadBean.getCommCount();
                //获取融云未读消息
                RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                    @Override
                    public void onSuccess(List<Conversation> conversations) {
                        // This callback arrives asynchronously, so the view may already be
                        // detached.
                        if(getView() == null){
                            return;
                        }
                        if (conversations != null) {
                            for (Conversation conversation : conversations) {
                                unreadMessage[0] += conversation.getUnreadMessageCount();
                            }
                            getView().setUnreadMessage(unreadMessage[0]);
                        } else {
                            getView().setUnreadMessage(unreadMessage[0]);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getAppVersion() {
        iAppVersionData.getAppVersion(new IDataCallBack<AppVersionBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AppVersionBean appVersionBean) {
                // Compares the first three dot-separated parts as integers, and the first
                // differing part decides. For example, remote 2.10.0 vs local 2.9.5 gives 10 > 9,
                // so an update is offered. Equal versions give no update. Fewer than three parts
                // or a non-numeric part throws here, and that exception is not caught.
                if (appVersionBean.getVersion() != null) {
                    //获取本地版本
                    String localVersion = PackageUtil.getVersionName(context);
                    Log.i("localVersion", "onSuccess: " + localVersion);
                    String[] remoteVersionArray = appVersionBean.getVersion().split("\\.");
                    String[] localVersionArray = localVersion.split("\\.");
                    // 按主、次、修订号依次比较，第一处不同决定是否更新
                    boolean isUpVersion = false;
                    for (int i = 0; i < 3; i++) {
                        int remote = Integer.valueOf(remoteVersionArray[i]);
                        int local = Integer.valueOf(localVersionArray[i]);
                        if (remote != local) {
                            isUpVersion = remote > local;
                            break;
                        }
                    }
                    if (isUpVersion) {
                        //需要更新
                        if (getView() != null) {
                            getView().showUpdateDialog(appVersionBean);
                        }
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getVipInfo() {
        iUserData.getVipInfo(new IDataCallBack<VipInfoBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(VipInfoBean vipInfoBean) {
                // Stored as JSON text. clearLogin later overwrites it with an empty string.
                SPManager.putVipInfo(GsonHelper.toJson(vipInfoBean));
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getHomeDialog() {
        iAdvertisingData.getHomeDialog(new IDataCallBack<AdvertisingBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AdvertisingBean advertisingBean) {
                if (advertisingBean != null) {
                    // The "HomeDialog_<id>" flag is written before showing, even when no view is
                    // attached. Each ad id is therefore offered at most once, and if the view is
                    // gone at that moment it is never shown.
                    boolean isShowed = (boolean) SPUtil.getInstance().get("HomeDialog_" + advertisingBean.getId(), false);
                    if (!isShowed) {
                        SPUtil.getInstance().put("HomeDialog_" + advertisingBean.getId(), true);
                        if (getView() != null) {
                            GTPushBean gtPushBean = new GTPushBean();
                            GTPushBean.PayloadBean payloadBean = new GTPushBean.PayloadBean();
                            payloadBean.setType(advertisingBean.getTransType());
                            // For type 3, transText is a URL. Every other type may carry a long id;
                            // text that is not a number leaves the id unset.
                            if (advertisingBean.getTransType() != 3) {
                                try {
                                    payloadBean.setId(Long.valueOf(advertisingBean.getTransText()));
                                } catch (NumberFormatException e) {
                                    // No numeric id for this ad type.
                                }
                            }
                            payloadBean.setUrl(advertisingBean.getTransText());
                            gtPushBean.setPayload(payloadBean);
                            getView().showHomeDialog(advertisingBean.getImgUrl(), payloadBean);
                        }
                    }
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    @Override
    public void handlePushMsg(GTPushBean.PayloadBean payloadBean) {
        // Type numbers differ from handleH5Link: here 2 opens an album and 11 opens the VIP page.
        // Type 5 needs a logged-in user, and unknown types are ignored.
        switch (payloadBean.getType()) {
            case 1://视频
                Map<String, String> stringMap = new ArrayMap<>();
                stringMap.put("source", "推送");
                MobclickAgent.onEvent(context, "into_videoPage", stringMap);
                VideoActivity.startVideoActivity(context, Long.valueOf(String.valueOf(payloadBean.getId())));
                break;
            case 2://专辑
                Map<String, String> stringMap_Album = new ArrayMap<>();
                stringMap_Album.put("source", "推送");
                MobclickAgent.onEvent(context, "into_AlbumPage", stringMap_Album);
                AlbumDetailActivity.startAlbumDetailActivity(context, Long.valueOf(String.valueOf(payloadBean.getId())));
                break;
            case 3://页面（h5）
                PureH5Activity.startPureH5Activity(context, payloadBean.getUrl(), 2);
                break;
            case 4://消息
                Map<String, String> stringMap_message = new ArrayMap<>();
                stringMap_message.put("source", "推送");
                MobclickAgent.onEvent(context, "show_messagePage", stringMap_message);
                MainActivity.startMainActivity(context, 2);
                break;
            case 5://签到页
                if (SPManager.getLogin()) {
                    SignInActivity.startSignInActivity(context);
                }
                break;
            case 6://排行榜
                Map<String, String> stringMap_Rank = new ArrayMap<>();
                stringMap_Rank.put("source", "推送");
                MobclickAgent.onEvent(context, "into_RankingPage", stringMap_Rank);
                RankActivity.startRankActivity(context);
                break;
            case 11://VIP页面
                VipActivity.startVipActivity(context);
                break;
            default:
                break;
        }
    }
}
