/*
 * Backs the profile screen: it loads the cached user, merges fresh counters from the server, and
 * hands the result plus a local draft count to the view. It also routes menu taps to other screens
 * and replaces the avatar. Most navigation goes through isLogin, which opens the login screen
 * instead of the target when no login flag is stored. The avatar change runs in stages: fetch an
 * upload token, put the file into object storage, report the stored key to the server, then write
 * the returned avatar into the cached user through updateLocalUserInfo. initDataModel must run
 * before any method that uses the three data models, since they stay null until then.
 */
package com.tordezo.weef.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tordezo.baselib.persistence.roomUtil.GsonHelper;
import com.tordezo.baselib.util.ToastUtil;
import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AvatarBean;
import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.bean.VipInfoBean;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.IDubData;
import com.tordezo.weef.model.IOssTokenData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.DubModel;
import com.tordezo.weef.model.impl.OssTokenModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.home.shop.ShopActivity;
import com.tordezo.weef.ui.home.task.TaskActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.about.AboutUsActivity;
import com.tordezo.weef.ui.me.book.BookActivity;
import com.tordezo.weef.ui.me.detail.AvatarActivity;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.me.draft.DraftActivity;
import com.tordezo.weef.ui.me.favourite.MyFavouriteActivity;
import com.tordezo.weef.ui.me.follow.FollowActivity;
import com.tordezo.weef.ui.me.help.HelpFeedBackActivity;
import com.tordezo.weef.ui.me.invite.InviteActivity;
import com.tordezo.weef.ui.me.news.NewsActivity;
import com.tordezo.weef.ui.me.set.SettingActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.me.wallet.WalletActivity;
import com.tordezo.weef.ui.me.withdraw.WithdrawActivity;
import com.tordezo.weef.ui.me.work.MyWorkActivity;
import com.tordezo.weef.utils.SPManager;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

public class MePresenter extends BasePresenter<IMeView> implements IMePresenter {
    /**
     * Data sources for the user profile, upload tokens and saved dubs; all three are assigned only
     * in initDataModel.
     */
    private IUserData iUserData;
    private IOssTokenData iOssTokenData;
    private IDubData iDubData;

    public MePresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        iUserData = new UserModel();
        iOssTokenData = new OssTokenModel();
        iDubData = new DubModel();
    }

    @Override
    public void gotoAvatar() {
        // Reads the cached user to get its current avatar. Before starting the avatar screen, it
        // registers this presenter with that screen through a static setter. If the lookup fails,
        // nothing opens.
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserBean userBean) {
                AvatarActivity.setPresenter(MePresenter.this);
                AvatarActivity.startAvatarActivity(context, userBean.getAvatar());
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
    public void getUserInfo() {
        // Without a stored login there is nothing to load, so the spinner is dismissed and no
        // request is made.
        if(!SPManager.getLogin()){
            getView().hideLoading();
            return;
        }
        // A one-element array lets the anonymous callback store the count, which the later server
        // callback reads. If the draft query has not reported by then, the count shown is 0.
        int[] draftSize = {0};
        iDubData.getAllDubDataFromDB(new IListDataCallBack<VoiceDub>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(List<VoiceDub> voiceDubs) {
                draftSize[0] = voiceDubs.size();
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
        // Holds the cached user. It stays null if the lookup fails or has not answered before the
        // server counters arrive, and in that case the server bean is shown as is.
        final UserBean[] localInfo = {null};
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                localInfo[0] = userBean;
            }

            @Override
            public void onError() {
                getView().hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
        // Fetches the follower, followee, work and like counts from the server and combines them
        // with the cached user gathered above.
        iUserData.getUserInfoNum(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // The view may already be detached when the response arrives.
                if(getView() == null) return;
                // With a cached user, only the four counters are copied over, and the merged
                // record is saved back so later cached reads see the new counts. Without one, the
                // server bean is displayed directly and nothing is saved.
                if (localInfo[0] != null) {
                    localInfo[0].setFollowerNum(userBean.getFollowerNum());
                    localInfo[0].setFolloweeNum(userBean.getFolloweeNum());
                    localInfo[0].setWorkNum(userBean.getWorkNum());
                    localInfo[0].setLikeCount(userBean.getLikeCount());
                    iUserData.updateUserInfoToDB(localInfo[0]);
                    getView().showData(localInfo[0], draftSize[0]);
                } else {
                    getView().showData(userBean, draftSize[0]);
                }
                getView().hideLoading();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
                // Hides the spinner here as well, with the same null guard, since onError above
                // does nothing.
                if(getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getVipInfo() {
        // VIP details are kept in preferences as a JSON string; an empty or missing value leaves
        // the view untouched.
        String vipInfo = SPManager.getVipInfo();
        if (TextUtils.isEmpty(vipInfo)) return;
        // Parses the stored JSON into a VipInfoBean before handing it to the view.
        VipInfoBean vipInfoBean = GsonHelper.toObject(vipInfo, VipInfoBean.class);
        if(getView() != null){
            getView().showVipInfo(vipInfoBean);
        }
    }

    @Override
    public void gotoPersonalDetail() {
        if (isLogin()) {
            PersonalDetailActivity.startPersonalDetailActivity(context);
        }
    }

    @Override
    public void gotoLogin() {
        LoginActivity.startLoginActivity(context, false);
    }

    @Override
    public void gotoFollow() {
        if (isLogin()) {
            // The same screen serves both lists: mode 1 is used by gotoFollow and mode 2 by
            // gotoFans, each with an empty string as the third argument.
            FollowActivity.startMyFollowActivity(context, 1, "");
        }
    }

    @Override
    public void gotoFans() {
        if (isLogin()) {
            FollowActivity.startMyFollowActivity(context, 2, "");
        }
    }

    @Override
    public void gotoDub() {
        if (isLogin()) {
            MyWorkActivity.startMyWorkActivity(context);
        }
    }

    @Override
    public void showLikeDialog() {
        if (isLogin()) {
            getView().showLikeDialog();
        }
    }

    @Override
    public void gotoWithdraw() {
        if (isLogin()) {
            WithdrawActivity.startWithdrawActivity(context);
        }
    }

    @Override
    public void gotoShop() {
        if (isLogin()) {
            ShopActivity.startShopActivity(context);
        }
    }

    @Override
    public void gotoWallet() {
        if (isLogin()) {
            WalletActivity.startWalletActivity(context);
        }
    }

    @Override
    public void gotoInvite() {
        // The invite, draft, setting, help, about and news entries open without the login check.
        InviteActivity.startInviteActivity(context);
    }

    @Override
    public void gotoPhoto() {
        if (isLogin()) {
            // Shows a toast only; no screen is opened for this entry.
            ToastUtil.show("我的相册");
        }
    }

    @Override
    public void gotoBook() {
        if (isLogin()) {
            BookActivity.startBookActivity(context);
        }
    }

    @Override
    public void gotoDraft() {
        DraftActivity.startDraftActivity(context);
    }

    @Override
    public void gotoFavourite() {
        if (isLogin()) {
            MyFavouriteActivity.startMyFavouriteActivity(context);
        }
    }

    @Override
    public void gotoSetting() {
        SettingActivity.startSettingActivity(context);
    }

    @Override
    public void gotoHelp() {
        HelpFeedBackActivity.startHelpFeedBackActivity(context);
    }

    @Override
    public void gotoAboutUs() {
        AboutUsActivity.startAboutUsActivity(context);
    }

    @Override
    public void gotoNews() {
        NewsActivity.startNewsActivity(context);
    }

    @Override
    public void gotoTask() {
        if (isLogin()) {
            TaskActivity.startTaskActivity(context);
        }
    }

    @Override
    public void gotoVip() {
        if (isLogin()) {
            VipActivity.startVipActivity(context);
        }
    }

    /**
     * Returns whether a login flag is stored. When none is stored, it also opens the login screen
     * as a side effect, so callers only act on true.
     */
    private boolean isLogin() {
        if (!SPManager.getLogin()) {
            LoginActivity.startLoginActivity(context, false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateAvatar(String avatarPath) {
        // Requests a temporary upload token for a .jpg object; the token supplies the credentials
        // and the object key used below.
        iOssTokenData.getOssToken(".jpg", new IDataCallBack<OssTokenBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(OssTokenBean ossTokenBean) {
                // The STS key id, secret and token from the response authorize this client.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossTokenBean.getAccessKeyId(), ossTokenBean.getAccessKeySecret(), ossTokenBean.getToken());
                // The endpoint can be overridden through the weef.oss_endpoint system property;
                // otherwise the default URL is used.
                OSS oss = new OSSClient(context, System.getProperty("weef.oss_endpoint", "http://oss-cn-hangzhou.aliyuncs.com/"), credentialProvider);
                OSSLog.enableLog();
                // Uploads the local file at avatarPath to the fixed bucket under the key issued
                // with the token.
                PutObjectRequest put = new PutObjectRequest("peiyin-test", ossTokenBean.getKey(), avatarPath);
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");
                        Log.d("ETag", result.getETag());
                        Log.d("RequestId", result.getRequestId());
                        // The key is sent to the server as the new avatar only after the file is
                        // stored. Upload failures are only logged, so the profile keeps its old
                        // avatar.
                        uploadAvatar(ossTokenBean.getKey());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                            clientException.toString();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId", serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage", serviceException.getRawMessage());
                            serviceException.toString();
                        }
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

    public void uploadAvatar(String avatar) {
        // Only the avatar argument is filled; the six other fields are passed as null.
        iUserData.updateAvatar(null, null, null, null, null, null, avatar, new IDataCallBack<AvatarBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AvatarBean avatarBean) {
                // Flag 7 selects the avatar field in updateLocalUserInfo, so the cached user takes
                // the avatar value the server returned.
                updateLocalUserInfo(7, avatarBean.getAvatar());
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Changes one field of the cached user and saves it back. flag picks the field: 1 nickname, 2
     * sex, 3 birthday, 4 remark, 5 school, 6 grade, 7 avatar, 8 level. For 2 and 8, value must be
     * an integer string; for example, "1" sets sex to 1, while a non-numeric value makes
     * Integer.valueOf throw NumberFormatException.
     */
    public void updateLocalUserInfo(final int flag, final String value) {
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // A flag outside 1 to 8 matches no case, so the record is saved back unchanged.
                switch (flag) {
                    case 1:
                        userBean.setNickname(value);
                        break;
                    case 2:
                        userBean.setSex(Integer.valueOf(value));
                        break;
                    case 3:
                        userBean.setBirthday(value);
                        break;
                    case 4:
                        userBean.setRemark(value);
                        break;
                    case 5:
                        userBean.setSchool(value);
                        break;
                    case 6:
                        userBean.setGrade(value);
                        break;
                    case 7:
                        userBean.setAvatar(value);
                        break;
                    case 8:
                        userBean.setLevel(Integer.valueOf(value));
                        break;
                }
                // Saved for every flag, so later cached reads see the change.
                iUserData.updateUserInfoToDB(userBean);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Left empty; this presenter drives the spinner through getView() instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
