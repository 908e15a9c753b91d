// Stand-in for Umeng share's com.umeng.socialize.ShareAction. No platform app (WeChat, QQ, Weibo)
// exists here: share() records what would be shared in ShareAction.SHARED and reports to the
// callback, posted to the main thread, onStart and then what the user did in the platform app:
// ShareAction.outcome, success (onResult) unless a test sets it to a failure or a cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {

    /** Every share made in this process, oldest first. */
    public static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<>());

    /** How the platform app ends a share. */
    public enum Outcome { RESULT, ERROR, CANCEL }

    public static volatile Outcome outcome = Outcome.RESULT;

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (web != null) {
            SHARED.add(new Shared(platform, web.getUrl(), web.getThumb() == null ? null : web.getThumb().getImageUrl(),
                    web.getTitle(), web.getDescription()));
        } else {
            SHARED.add(new Shared(platform, null, image == null ? null : image.getImageUrl(), null, null));
        }
        UMShareListener listener = callback;
        SHARE_MEDIA media = platform;
        Outcome end = outcome;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onStart(media);
                if (end == Outcome.ERROR) {
                    listener.onError(media, new Exception("分享失败"));
                } else if (end == Outcome.CANCEL) {
                    listener.onCancel(media);
                } else {
                    listener.onResult(media);
                }
            });
        }
    }

    /** One share: the platform, the link (null for an image share), the image URL (the link's thumb), title, text. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String imageUrl;
        public final String title;
        public final String description;

        Shared(SHARE_MEDIA platform, String url, String imageUrl, String title, String description) {
            this.platform = platform;
            this.url = url;
            this.imageUrl = imageUrl;
            this.title = title;
            this.description = description;
        }

        @Override
        public String toString() {
            return "Shared{" + platform + ", url=" + url + ", image=" + imageUrl + ", title=" + title + ", description=" + description + "}";
        }
    }
}
