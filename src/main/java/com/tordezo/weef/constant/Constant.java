/*
 * Gathers app-wide constants: event and fragment keys, and integer codes for verification, follow
 * state, sharing, viewing mode, privacy, profile functions, goods, home-page and banner types. It
 * also holds the notification channel ids and names, the SharedPreferences name, and three storage
 * directories. The directory paths are not literals; they are built from BaseApp's context when
 * this class is first loaded, so any code that touches Constant needs that context to be ready.
 */
package com.tordezo.weef.constant;

import com.tordezo.weef.base.BaseApp;

import java.io.File;

/**
 * 常量类
 */
public class Constant {

    public static final String REFRESH_DATA = "refresh_data";
    public static final String REFRESH_CONCERN = "refresh_concern";
    /**
     * Key under which the message fragment is looked up in BaseApp.fragment;
     * MyReceiveMessageListener uses it to choose between refreshing that screen and posting a
     * notification.
     */
    public static final String MESSAGE_FRAGMENT = "MessageFragment";

    public static final int VERIFY_CODE_TYPE_LOGIN = 0;
    public static final int VERIFY_CODE_TYPE_PWD = 1;
    public static final int VERIFY_CODE_TYPE_PHONE = 2;

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_WORK = 2;

    /**
     * 不互相关注
     */
    public static final int FOLLOW_NOT = 0;
    /**
     * 默认关注
     */
    public static final int FOLLOW_DEFAULT = 1;
    /**
     * 互相关注
     */
    public static final int FOLLOW_EACH_OTHER = 2;

    /**
     * 推送通道
     */
    public static final String CHANNEL_ID_PUSH = "push";
    public static final String CHANNEL_NAME_PUSH = "推送";
    /**
     * Channel id passed to the chat notifications built in MyReceiveMessageListener.
     */
    public static final String CHANNEL_ID_CHAT = "chat";
    public static final String CHANNEL_NAME_CHAT = "聊天消息";

    /**
     * 分享
     */
    public static final int SHARE_TYPE_VIDEO = 1;
    public static final int SHARE_TYPE_WORK = 2;
    public static final String H5_SHARE_VIDEO = "share/video";
    public static final String H5_SHARE_WORK = "share/works";

    /**
     * 观看模式
     */
    public static final int HIDE_SCORE_TRUE = 1;
    public static final int HIDE_SCORE_FALSE = 0;

    /**
     * 是否私密
     */
    public static final int PRIVATE_TRUE = 1;
    public static final int PRIVATE_FALSE = 0;

    /**
     * 个人中心功能
     */
    public static final int FUNCTION_TYPE_SIGN = 1;
    public static final int FUNCTION_TYPE_RANK = 2;
    public static final int FUNCTION_TYPE_SHOP = 3;
    public static final int FUNCTION_TYPE_TASK = 4;

    /**
     * 商品类型
     * 签到商品
     * 付费商品
     */
    public static final int SHOP_SIGN_GOODS_TYPE = 1;
    public static final int SHOP_GOODS_TYPE = 2;

    /**
     * 首页类型
     * 0，代表Banner
     * 1，代表视频
     * 2，代表专辑
     * 9，代表功能区
     */
    public static final int HOME_TYPE_BANNER = 0;
    public static final int HOME_TYPE_VIDEO = 1;
    public static final int HOME_TYPE_ALBUM = 2;
    public static final int HOME_TYPE_CARTOON_STAR = 4;
    public static final int HOME_TYPE_NEW = 5;
    public static final int HOME_TYPE_FUNCTION = 9;

    /**
     * 首页banner跳转类型
     */
    public static final int BANNER_TYPE_VIDEO = 1;
    public static final int BANNER_TYPE_ALBUM = 2;
    public static final int BANNER_TYPE_H5 = 3;
    public static final int BANNER_TYPE_VIP = 11;

    public static final int H5_STYLE_TYPE_TRANSPARENT = 1;
    public static final int H5_STYLE_TYPE_APP = 2;

    /**
     * sp name
     */
    public static final String SP_NAME = "weef";

    /**
     * Resolves to the app's external files directory plus a separator and "Cache"; DubDir and
     * Photo below follow the same pattern, and each is evaluated once at class load.
     */
    public static final String CACHE_FILE_PATH = BaseApp.getsContext().getExternalFilesDir(null)
            .getAbsolutePath() + File.separator + "Cache";

    public static final String DUB_FILE_PATH = BaseApp.getsContext().getExternalFilesDir(null)
            .getAbsolutePath()
            + File.separator + "DubDir";

    public static final String PHOTO_FILE_PATH = BaseApp.getsContext().getExternalFilesDir(null).
            getAbsolutePath() + File.separator + "Photo";

}
