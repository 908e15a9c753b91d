/*
 * Launches Umeng social shares. Each overload maps a PLATFORM_ code to a SHARE_MEDIA value, builds
 * a UMWeb link or a UMImage, and starts a ShareAction with the caller's listener. An unmapped
 * platform code makes the call return before anything is built, so the listener is not notified.
 * The context is cast to Activity, so any other kind of Context throws ClassCastException.
 */
package com.tordezo.weef.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    /**
     * All three overloads use these codes, but the image overload accepts only the two WeChat
     * ones.
     */
    public final static int PLATFORM_WEIXIN_CIRCLE = 1;
    public final static int PLATFORM_WEIXIN_FRIENDS = 2;
    public final static int PLATFORM_QQ = 3;
    public final static int PLATFORM_QZONE = 4;
    public final static int PLATFORM_WEIBO = 5;

    /**
     * @param type 1:课程；2：作品
     * @param platform 1,微信朋友圈；2，微信好友；3,qq；4,qq空间；5微博
     * @param thumb 缩略图地址
     * **/
    public static void share(Context context,int type, long id, String title, String desc, String thumb, int platform, UMShareListener umShareListener){
        // Stays null for unknown codes, and the check below turns that into a silent return.
        SHARE_MEDIA share_media = null;
        switch (platform){
            case PLATFORM_WEIXIN_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case PLATFORM_WEIXIN_FRIENDS:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case PLATFORM_QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case PLATFORM_QZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case PLATFORM_WEIBO:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        if (null == share_media) return;

        // These defaults remain when type is neither 1 nor 2: the bare base URL with an empty
        // title and description.
        String url = "http://h5.share.example/";
        String share_title = "";
        String share_desc = "";
        if (type == 1) {
            url =  "http://h5.share.example/share/video?id=" + id;
            share_title = "这个口语视频不错，快来配音啊~让我们一起轻松开口说英语！";
            share_desc = title;
        }else if (type == 2) {
            url =  "http://h5.share.example/share/works?id=" + id;
            share_title = "快来听！我的口语配音《" + title + "》。";
            share_desc = "让我们一起轻松开口说英语。";
        }

        //创建网络分享对象
        UMWeb umWeb = new UMWeb(url);
        //分享标题
        umWeb.setTitle(share_title);
        //分享内容
        umWeb.setDescription(share_desc);
        //分享图标
        umWeb.setThumb(new UMImage(context, thumb));
        new ShareAction((Activity) context)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * Uses the same platform mapping as the overload above, but takes the URL, title and
     * description from the caller unchanged.
     */
    public static void share(Context context, String url, String title, String description, String thumb, int platform, UMShareListener umShareListener){
        SHARE_MEDIA share_media = null;
        switch (platform){
            case PLATFORM_WEIXIN_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case PLATFORM_WEIXIN_FRIENDS:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case PLATFORM_QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case PLATFORM_QZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case PLATFORM_WEIBO:
                share_media = SHARE_MEDIA.SINA;
                break;
        }
        if (null == share_media) return;

        //创建网络分享对象
        UMWeb umWeb = new UMWeb(url);
        //分享标题
        umWeb.setTitle(title);
        //分享内容
        umWeb.setDescription(description);
        //分享图标
        umWeb.setThumb(new UMImage(context, thumb));
        new ShareAction((Activity) context)
                .setPlatform(share_media)
                .withMedia(umWeb)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * 分享图片
     * @param platform 1,微信朋友圈；2，微信好友
     * **/
    public static void share(Context context, String image, int platform, UMShareListener umShareListener){
        // Only WeChat moments and friends are mapped here, so the QQ, Qzone and Weibo codes return
        // without sharing.
        SHARE_MEDIA share_media = null;
        switch (platform){
            case PLATFORM_WEIXIN_CIRCLE:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case PLATFORM_WEIXIN_FRIENDS:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
        }
        if (null == share_media) return;

        //创建图片分享对象
        UMImage umImage = new UMImage(context, image);
        // The same image source becomes both the shared image and its thumbnail, as a separate
        // UMImage object.
        UMImage thumbImage = new UMImage(context, image);
        // Selects the SDK's scale-based compression for the shared image.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        umImage.setThumb(thumbImage);
        new ShareAction((Activity) context)
                .setPlatform(share_media)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();

    }
}
