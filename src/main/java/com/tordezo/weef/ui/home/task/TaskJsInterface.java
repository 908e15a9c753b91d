/*
 * Bridge object that scripts in TaskActivity's WebView call to open native screens, using the
 * mContext inherited from BaseJsInterface. Each method starts one screen. goHome and gotoDynamic
 * both open MainActivity and differ only in the index they pass, 0 or 1. gotoVideo and gotoAlbum
 * parse their argument as JSON and pass its integer "id" on. WebView calls these methods on its
 * own JavaScript bridge thread, not on the main thread.
 */
package com.tordezo.weef.ui.home.task;

import android.content.Context;
import android.util.ArrayMap;
import android.webkit.JavascriptInterface;

import com.tordezo.weef.base.BaseJsInterface;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.album.detail.AlbumDetailActivity;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.video.VideoActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskJsInterface extends BaseJsInterface implements ITaskJsInterface {

    public TaskJsInterface(Context context) {
        super(context);
    }

    @Override
    @JavascriptInterface
    public void gotoUserEdit() {
        PersonalDetailActivity.startPersonalDetailActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void goHome() {
        MainActivity.startMainActivity(mContext, 0);
    }

    @Override
    @JavascriptInterface
    public void gotoCheckIn() {
        Map<String, String> map = new ArrayMap<>();
        map.put("source", "任务页");
        // Logs the intoSignPage analytics event, with source naming the task page, before opening
        // sign-in.
        MobclickAgent.onEvent(mContext,"intoSignPage",map);
        SignInActivity.startSignInActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void gotoMoreFriend() {
        MoreFriendsActivity.startMoreFriendsActivity(mContext);
    }

    @Override
    @JavascriptInterface
    public void gotoDynamic() {
        MainActivity.startMainActivity(mContext, 1);
    }

    @Override
    @JavascriptInterface
    public void gotoVideo(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Example: msg {"id":12} opens video 12. Malformed JSON or a missing or non-numeric id
            // throws JSONException, which is only printed, so nothing opens.
            int id = jsonObject.getInt("id");
            VideoActivity.startVideoActivity(mContext, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void gotoAlbum(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Same parsing rules as gotoVideo; the id goes to the album detail screen.
            int id = jsonObject.getInt("id");
            AlbumDetailActivity.startAlbumDetailActivity(mContext, id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
