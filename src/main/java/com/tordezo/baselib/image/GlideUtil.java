/*
 * Static helpers that load an image URL into an ImageView through GlideApp, with overloads for a
 * Context, support Fragment or Activity so the request follows that caller. Each set first
 * resolves the URL against the base stored by init. The six-argument forms then choose one of
 * three styles: a circular crop with placeholder, rounded corners with a rounded thumbnail of the
 * local resource, or a plain load with placeholder. init should run before any set, since
 * RESOURCE_URL is static state read on every call.
 */
package com.tordezo.baselib.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtil {

    static String RESOURCE_URL = "";

    /**
     * Changes the base for all later calls, not for requests already built.
     */
    public static void init(String resourceUrl){
        RESOURCE_URL = resourceUrl;
    }


    /**
     * isCircle wins over round, so a circular request ignores the radius, which RoundedCorners
     * takes in pixels.
     */
    public static void set(Context mContext, String url, Integer resId, ImageView view , boolean isCircle, int round) {
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = RESOURCE_URL + url;
        }

        if (isCircle){
            GlideApp.with(mContext).load(url)
                    .placeholder(resId)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(view);
        }else if (round > 0) {
            // This branch sets no placeholder; the resource image, cropped and rounded the same
            // way, loads as a thumbnail shown while the full image loads. resId must be non-null
            // here, as loadTransform unboxes it to int.
            GlideApp.with(mContext).load(url)
                    .thumbnail(loadTransform(mContext, resId, round)) //过渡加载
                    .transforms(new CenterCrop(), new RoundedCorners(round))
                    .into(view);
        } else {
            // Reached when isCircle is false and round is zero or negative.
            GlideApp.with(mContext).load(url)
                    .placeholder(resId)
                    .into(view);
        }
    }

    /**
     * Same resolution and styling as the Context version, bound to this Fragment instead.
     */
    public static void set(Fragment fragment, String url, Integer resId, ImageView view, boolean isCircle, int round) {
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = RESOURCE_URL + url;
        }

        if (isCircle){
            GlideApp.with(fragment).load(url)
                    .placeholder(resId)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(view);
        }else if (round > 0) {
            GlideApp.with(fragment).load(url)
                    .thumbnail(loadTransform(fragment, resId, round)) //过渡加载
                    .transforms(new CenterCrop(), new RoundedCorners(round))
                    .into(view);
        } else {
            GlideApp.with(fragment).load(url)
                    .placeholder(resId)
                    .into(view);
        }
    }

    public static void set(Activity activity, String url, Integer resId, ImageView view, boolean isCircle, int round) {
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = RESOURCE_URL + url;
        }

        if (isCircle){
            GlideApp.with(activity).load(url)
                    .placeholder(resId)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(view);
        }else if (round > 0) {
            GlideApp.with(activity).load(url)
                    .thumbnail(loadTransform(activity, resId, round)) //过渡加载
                    .transforms(new CenterCrop(), new RoundedCorners(round))
                    .into(view);
        } else {
            GlideApp.with(activity).load(url)
                    .placeholder(resId)
                    .into(view);
        }
    }

    /**
     * Resolves the URL like the styled forms but adds no placeholder or transformation.
     */
    public static void set(Context mContext, String url, ImageView view) {
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = RESOURCE_URL + url;
        }

        GlideApp.with(mContext).load(url)
                .into(view);
    }

    public static void set(Fragment fragment, String url, ImageView view) {
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = RESOURCE_URL + url;
        }

        GlideApp.with(fragment).load(url)
                .into(view);
    }

    public static void set(Activity activity, String url, ImageView view) {
        if (TextUtils.isEmpty(url) || (!url.contains("http://") && !url.contains("https://"))) {
            url = RESOURCE_URL + url;
        }

        GlideApp.with(activity).load(url)
                .into(view);
    }


    /**
     * Thumbnail request for the rounded branch, using the same crop and radius as the main image
     * so the two match.
     */
    private static RequestBuilder<Drawable> loadTransform(Context activity, @DrawableRes int resId, int round) {
        return GlideApp.with(activity).load(resId).transforms(new CenterCrop(), new RoundedCorners(round));
    }

    private static RequestBuilder<Drawable> loadTransform(Fragment fragment, @DrawableRes int resId, int round) {
        return GlideApp.with(fragment).load(resId).transforms(new CenterCrop(), new RoundedCorners(round));
    }

    private static RequestBuilder<Drawable> loadTransform(Activity activity, @DrawableRes int resId, int round) {
        return GlideApp.with(activity).load(resId).transforms(new CenterCrop(), new RoundedCorners(round));
    }

}
