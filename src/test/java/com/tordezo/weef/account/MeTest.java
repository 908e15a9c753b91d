package com.tordezo.weef.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.app.Dialog;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.ShadowInetAddresses;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.VoiceDub;
import com.tordezo.weef.db.AppDatabase;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.tordezo.weef.ui.me.detail.AvatarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Me tab header (J40-J42) and changing the avatar through the OSS upload (J105). */
public class MeTest extends Accounts {

    private MainActivity meTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        TestUtil.await("me header", () -> "ID:10001".equals(text(main, R.id.tv_id)));
        return main;
    }

    @Test
    public void headerShowsTheUserCountersDraftsAndVip() {
        logIn(10001);
        VoiceDub draft = new VoiceDub();
        draft.setId(1);
        AppDatabase.getInstance(BaseApp.getsContext()).voiceDubDao().insertVoiceDub(draft);
        Store st = StubServer.store();
        Store.User me = st.user(10001);
        MainActivity main = meTab();
        TestUtil.await("counters", () -> String.valueOf(st.followerNum(me)).equals(text(main, R.id.tv_fansNum)));
        assertEquals("小雨", text(main, R.id.tv_name));
        assertNotNull(((TextView) main.findViewById(R.id.tv_name)).getCompoundDrawables()[2]);
        assertEquals(String.valueOf(st.followeeNum(me)), text(main, R.id.tv_followNum));
        assertEquals(String.valueOf(st.worksOf(me, me).size()), text(main, R.id.tv_workNum));
        assertEquals(String.valueOf(st.likesReceived(me)), text(main, R.id.tv_favour));
        assertEquals("1", text(main, R.id.tv_draftUnread));
        assertEquals(st.followerNum(me), dbUser().getFollowerNum());
        assertEquals(main.getString(R.string.vip_free), text(main, R.id.tv_content));

        // a VIP bought by the user (only the test's call on the store makes one), then expired
        me.vipStatus = 1;
        me.vipExpire = "2030-01-01";
        logIn(10001);
        built.get(0).pause().resume();
        assertEquals("2030-01-01到期", text(main, R.id.tv_content));
        me.vipStatus = 0;
        logIn(10001);
        built.get(0).pause().resume();
        assertEquals("您的会员已过期", text(main, R.id.tv_content));
    }

    @Test
    @Config(shadows = ShadowInetAddresses.class)
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        logIn(10001);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = meTab();
        click(main.findViewById(R.id.riv_head));
        AvatarActivity avatar = next(main, AvatarActivity.class);
        click(avatar.findViewById(R.id.ibn_toolbarRight));
        Dialog sheet = dialog(avatar, "dialog");
        click(sheet.findViewById(R.id.tv_selectPhoto));

        // the gallery answers with a picture, the crop app writes its square where it was asked to
        Intent pick = shadowOf(avatar).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = jpeg(new File(Environment.getExternalStorageDirectory(), "Pictures/cat.jpg"), 1200);
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(avatar).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = jpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 1000);
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK, null);

        Store st = StubServer.store();
        TestUtil.await("avatar saved", () -> st.user(10001).avatar.contains("avatar/10001/"));
        String key = st.user(10001).avatar.substring("files/".length());
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), st.objects.get(key));
        TestUtil.await("room avatar", () -> st.user(10001).avatar.equals(dbUser().getAvatar()));
    }

    private static File jpeg(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3388cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
