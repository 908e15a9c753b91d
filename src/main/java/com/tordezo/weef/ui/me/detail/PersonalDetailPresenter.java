/*
 * Backs the personal-detail screen. It loads the user's profile and then their shipping address
 * from IUserData, and passes both to the view. Single-field edits go back to the server; each one
 * that succeeds is written into the locally stored UserBean and shown through updateView, which
 * turns the numeric codes for sex, grade and level into display text. An avatar change takes two
 * steps: updateAvatar gets temporary OSS credentials and uploads the file, then uploadAvatar
 * records the uploaded object key with the server. initDataModel must run before any loading or
 * update call, because it creates both data models.
 */
package com.tordezo.weef.ui.me.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.AvatarBean;
import com.tordezo.weef.bean.OssTokenBean;
import com.tordezo.weef.bean.ShippingAddressBean;
import com.tordezo.weef.bean.basic.UserBean;
import com.tordezo.weef.callback.ICallBack;
import com.tordezo.weef.callback.IDataCallBack;
import com.tordezo.weef.model.IOssTokenData;
import com.tordezo.weef.model.IUserData;
import com.tordezo.weef.model.impl.OssTokenModel;
import com.tordezo.weef.model.impl.UserModel;
import com.tordezo.weef.ui.me.detail.address.ShippingAddressActivity;
import com.tordezo.weef.ui.me.detail.school.SchoolActivity;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class PersonalDetailPresenter extends BasePresenter<IPersonalDetailView> implements IPersonalDetailPresenter {

    /**
     * These flags pick which profile field an update touches. updateUserDetail,
     * updateLocalUserInfo and updateView each switch on them, so a new field needs a case in each
     * method that should handle it.
     */
    public static final int FLAG_NICKNAME = 1;
    public static final int FLAG_SEX = 2;
    public static final int FLAG_BIRTHDAY = 3;
    public static final int FLAG_REMARK = 4;
    public static final int FLAG_SCHOOL = 5;
    public static final int FLAG_GRADE = 6;
    public static final int FLAG_AVATAR = 7;
    public static final int FLAG_LEVEL = 8;

    public static final int SHIPPING_REUQEST = 1001;
    public static final int SCHOOL_REUQEST = 1002;

    private IUserData iUserData;
    private IOssTokenData iOssTokenData;

    /**
     * Current avatar URL. It is set from the loaded profile, with empty meaning none, replaced
     * after a successful upload, and handed to AvatarActivity by checkAvatar.
     */
    String avatar = "";

    /**
     * 0：未知
     * 1：小学（1-6 年级）
     * 2：初中（7-9 年级）
     * 3：高中（9 年级以上）
     */
    private int stage = 0;

    /**
     * Stays null until getShippingAddress succeeds; gotoAddress passes it on as it is, null
     * included.
     */
    private ShippingAddressBean shippingAddressBean = null;

    public PersonalDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        // Creates both data models; every other method dereferences them, so calling anything
        // first throws NullPointerException.
        iUserData = new UserModel();
        iOssTokenData = new OssTokenModel();
    }

    @Override
    public void getUserDetail() {
        // Loads the profile, works out stage from the grade and fills the view, then chains
        // getShippingAddress. The address is therefore requested only after the profile load
        // succeeds, and an error stops the chain silently.
        iUserData.getUserDetail(new IDataCallBack<UserBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                avatar = TextUtils.isEmpty(userBean.getAvatar()) ? "" : userBean.getAvatar();

                // The grade arrives as a string, and an empty one counts as 0. A non-numeric grade
                // makes Integer.valueOf throw NumberFormatException inside this callback.
                int magic;
                if (TextUtils.isEmpty(userBean.getGrade())) {
                    magic = 0;
                } else {
                    magic = Integer.valueOf(userBean.getGrade());
                }

                // Maps the grade to a stage: "8" gives 2 and "99" gives 3. Grades 0 and -1 match
                // no branch, so stage keeps its previous value.
                if (magic >= 1 && magic <= 6) {
                    stage = 1;
                } else if (magic >= 7 && magic <= 9) {
                    stage = 2;
                } else if (magic > 9) {
                    stage = 3;
                }

                // The callback is asynchronous and the view may already be detached, so every view
                // call is guarded.
                if (getView() != null) {
                    getView().fillData(userBean);
                }

                getShippingAddress();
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
    public void getShippingAddress() {
        iUserData.getShippingAddress(new IDataCallBack<ShippingAddressBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(ShippingAddressBean shippingAddressBean) {
                // The qualified this is required because the parameter shadows the field of the
                // same name.
                PersonalDetailPresenter.this.shippingAddressBean = shippingAddressBean;

                if(getView() != null) {
                    getView().fillShippingAddress(shippingAddressBean);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reset when the avatar screen opens and set only after uploadAvatar succeeds, so it shows
     * whether the avatar changed during the current visit.
     */
    boolean isUpdateAvatar = false;

    @Override
    public void checkAvatar() {
        isUpdateAvatar = false;
        // The presenter reaches AvatarActivity through a static setter before the activity is
        // started with the current avatar URL.
        AvatarActivity.setPresenter(this);
        AvatarActivity.startAvatarActivity(context, avatar);
    }

    @Override
    public void updateUserDetail(final int flag, final String data) {
        // Only the field picked by flag receives data, and the rest go to the server as null. A
        // flag with no case here, FLAG_AVATAR included, sends all of them as null; avatars go
        // through updateAvatar instead.
        String nickname = null;
        String sex = null;
        String birthday = null;
        String remark = null;
        String school = null;
        String grade = null;
        String level = null;

        switch (flag) {
            case FLAG_NICKNAME:
                nickname = data;
                break;
            case FLAG_SEX:
                sex = data;
                break;
            case FLAG_BIRTHDAY:
                birthday = data;
                break;
            case FLAG_REMARK:
                remark = data;
                break;
            case FLAG_SCHOOL:
                school = data;
                break;
            case FLAG_GRADE:
                grade = data;
                break;
            case FLAG_LEVEL:
                level = data;
                break;
        }

        iUserData.updateUserDetail(nickname, sex, birthday, remark, school, grade, level, null, new ICallBack() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess() {
                // The local copy and the screen change only after the server confirms the update;
                // onError leaves both as they were.
                updateLocalUserInfo(flag, data);
                updateView(flag, data);

                // Works out the stage for the new grade. If it falls in a different known stage,
                // stage is updated and the view is asked for a school. Example: stage 1, new grade
                // "7" gives temp 2, so the dialog appears. Grade "-1" gives temp 0, so stage and
                // the school stay as they are.
                if (flag == FLAG_GRADE) {
                    int magic = Integer.valueOf(data);

                    int temp = 0;
                    if (magic >= 1 && magic <= 6) {
                        temp = 1;
                    } else if (magic >= 7 && magic <= 9) {
                        temp = 2;
                    } else if (magic > 9) {
                        temp = 3;
                    }

                    if (temp != stage && temp != 0) {
                        stage = temp;

                        if (getView() != null) {
                            getView().showSchoolSelectDialog();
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
    public void updateAvatar(final String data) {
        // Asks for a token for a ".jpg" object. The returned bean supplies the STS key id, secret,
        // session token and the object key to upload under.
        iOssTokenData.getOssToken(".jpg", new IDataCallBack<OssTokenBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(final OssTokenBean ossTokenBean) {
                OSSStsTokenCredentialProvider credentialProvider
                        = new OSSStsTokenCredentialProvider(
                        ossTokenBean.getAccessKeyId(),
                        ossTokenBean.getAccessKeySecret(),
                        ossTokenBean.getToken()
                );

                // The endpoint is read from a system property and falls back to a fixed default
                // when the property is not set.
                OSS oss = new OSSClient(context, System.getProperty("weef.oss_endpoint", "https://oss-cn-hangzhou.aliyuncs.com/"), credentialProvider);
                OSSLog.enableLog();

                PutObjectRequest objectRequest = new PutObjectRequest(
                        "peiyin-test",
                        ossTokenBean.getKey(),
                        data
                );

                // The upload runs asynchronously. Only on success is the object key passed to
                // uploadAvatar; a failure is only logged, so avatar and isUpdateAvatar keep their
                // old values.
                oss.asyncPutObject(objectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");
                        Log.d("ETag", result.getETag());
                        Log.d("RequestId", result.getRequestId());

                        // The server is given the object key, not the local file path in data.
                        uploadAvatar(ossTokenBean.getKey());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                            clientExcepion.toString();
                        }

                        if (serviceException != null) {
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

    /**
     * Sends the uploaded object key as the only non-null argument. On success the avatar URL
     * returned by the server replaces the stored copy and the avatar field, and isUpdateAvatar is
     * marked.
     */
    public void uploadAvatar(String data) {
        iUserData.updateAvatar(null, null, null, null, null, null, data, new IDataCallBack<AvatarBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(AvatarBean avatarBean) {
                updateLocalUserInfo(FLAG_AVATAR, avatarBean.getAvatar());
                avatar = avatarBean.getAvatar();
                isUpdateAvatar = true;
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
    public void gotoAddress() {
        // Opens the address screen with the last loaded address, which is null if no address has
        // arrived yet.
        ShippingAddressActivity.startShippingAddress(context, shippingAddressBean);
    }

    @Override
    public void gotoSchool(String data) {
        // Empty grade text means no grade has been chosen yet, so the grade dialog is shown and no
        // school screen opens.
        if (TextUtils.isEmpty(data)) {
            getView().showGradeSelectDialog();
            return;
        }

        // 1：小学 2：初中 3：高中
        int type = 1;

        // Picks the school type from the grade text: "三年级" gives 1 and "八年级" gives 2. The "九年级及以上"
        // check must come before the seven-to-nine branch, because that text also contains "九" and
        // would otherwise give 2. Text that matches no check keeps type 1, and kindergarten text
        // shows its own dialog instead.
        if (data.contains("一") || data.contains("二") || data.contains("三") ||
                data.contains("四") || data.contains("五") || data.contains("六")) {
            type = 1;
        } else if (data.contains("九年级及以上")) {
            type = 3;
        } else if (data.contains("七") || data.contains("八") || data.contains("九")) {
            type = 2;
        } else if (data.contains("幼儿园")) {
            getView().showKindergartenDialog();
            return;
        }

        SchoolActivity.startSchoolActivity(context, type);
    }

    public void updateLocalUserInfo(final int flag, final String data) {
        // Reads the stored UserBean, changes the one field chosen by flag and writes the whole
        // bean back. If the read fails, nothing is written.
        iUserData.getUserInfoFromDB(new IDataCallBack<UserBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(UserBean userBean) {
                switch (flag) {
                    case FLAG_NICKNAME:
                        userBean.setNickname(data);
                        break;
                    case FLAG_SEX:
                        // Sex and level are stored as ints, so their strings must be numeric or
                        // Integer.valueOf throws.
                        userBean.setSex(Integer.valueOf(data));
                        break;
                    case FLAG_BIRTHDAY:
                        userBean.setBirthday(data);
                        break;
                    case FLAG_REMARK:
                        userBean.setRemark(data);
                        break;
                    case FLAG_SCHOOL:
                        userBean.setSchool(data);
                        break;
                    case FLAG_GRADE:
                        userBean.setGrade(data);
                        // Grade "-1", shown as kindergarten and below by updateView, also clears
                        // the stored school.
                        if ("-1".equals(data)) {
                            userBean.setSchool("");
                        }
                        break;
                    case FLAG_LEVEL:
                        userBean.setLevel(Integer.valueOf(data));
                        break;
                    case FLAG_AVATAR:
                        userBean.setAvatar(data);
                        break;
                }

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
     * Refreshes only the row for flag, and does nothing when the view is detached.
     */
    public void updateView(int flag, String data) {
        if (getView() == null) {
            return;
        }
        String text;
        switch (flag) {
            case FLAG_NICKNAME:
                getView().updateName(data);
                break;
            case FLAG_SEX:
                // Code 1 shows the male label and any other number shows the female label.
                if (Integer.valueOf(data) == 1) {
                    text = "男";
                } else {
                    text = "女";
                }
                getView().updateSex(text);
                break;
            case FLAG_BIRTHDAY:
                getView().updateBirthday(data);
                break;
            case FLAG_REMARK:
                getView().updateRemark(data);
                break;
            case FLAG_SCHOOL:
                getView().updateSchool(data);
                break;
            case FLAG_GRADE:
                text = null;
                // Known grade codes are -1, 1 to 9 and 99. Any other number leaves text null, and
                // that null is what updateGrade receives.
                int magic = Integer.valueOf(data);
                switch (magic) {
                    case -1:
                        text = "幼儿园及以下";
                        break;
                    case 1:
                        text = "一年级";
                        break;
                    case 2:
                        text = "二年级";
                        break;
                    case 3:
                        text = "三年级";
                        break;
                    case 4:
                        text = "四年级";
                        break;
                    case 5:
                        text = "五年级";
                        break;
                    case 6:
                        text = "六年级";
                        break;
                    case 7:
                        text = "七年级";
                        break;
                    case 8:
                        text = "八年级";
                        break;
                    case 9:
                        text = "九年级";
                        break;
                    case 99:
                        text = "九年级及以上";
                        break;
                }

                if (getView() != null) {
                    getView().updateGrade(text);
                }

                break;
            case FLAG_LEVEL:
                // Levels 1 to 5 have labels; any other number shows as an empty string rather than
                // null.
                text = "";
                switch (Integer.valueOf(data)) {
                    case 1:
                        text = "启蒙";
                        break;
                    case 2:
                        text = "初级";
                        break;
                    case 3:
                        text = "中级";
                        break;
                    case 4:
                        text = "高级";
                        break;
                    case 5:
                        text = "挑战";
                        break;
                }

                if (getView() != null) {
                    getView().updateLevel(text);
                }
                break;
        }
    }
}
