// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA: the share platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN_CIRCLE, WEIXIN, QQ, QZONE, SINA
}
