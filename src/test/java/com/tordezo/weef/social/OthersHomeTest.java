package com.tordezo.weef.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.chat.ChatActivity;
import com.tordezo.weef.ui.dialog.BottomConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.ReportDialogFragment;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.follow.FollowActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.others.info.OthersDataFragment;
import com.tordezo.weef.ui.work.WorkDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Another user's home and the chat reached from it (J117-J125). */
@RunWith(RobolectricTestRunner.class)
public class OthersHomeTest {
    private final Social social = new Social();

    @After
    public void tearDown() {
        social.close();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private OthersHomeActivity home(long userId) {
        OthersHomeActivity home = social.open(OthersHomeActivity.class, new Intent().putExtra("userId", userId));
        TestUtil.await("profile", () -> ((ViewPager) home.findViewById(R.id.vp_others)).getAdapter() != null);
        return home;
    }

    private static String follow(OthersHomeActivity home) {
        return ((TextView) home.findViewById(R.id.btn_follow)).getText().toString();
    }

    @Test
    public void profileWorksAndDataTabsAndTheVisitIsRecorded() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10013);
        View header = home.getWindow().getDecorView();
        assertEquals("糖糖", text(header, R.id.tv_name));
        assertEquals("ID：10013", text(header, R.id.tv_id));
        assertEquals("1", text(header, R.id.tv_followNum));
        assertEquals("0", text(header, R.id.tv_fansNum));
        assertEquals("关注", follow(home)); // 糖糖 follows me, I don't follow her yet
        assertEquals(View.VISIBLE, home.findViewById(R.id.constraint1).getVisibility());
        // visitors of 糖糖: me
        assertTrue(StubServer.store().visits.stream().anyMatch(v -> v.userId == 10001 && v.hostId == 10013));

        RecyclerView works = home.findViewById(R.id.rcv_work);
        TestUtil.await("works", () -> Social.row(works, 0) != null);
        assertEquals(1, works.getAdapter().getItemCount()); // work 25
        Social.row(works, 0).performClick();
        assertEquals(25, shadowOf(home).getNextStartedActivity().getLongExtra("videoId", 0));

        ((TabLayout) home.findViewById(R.id.tl_others)).getTabAt(1).select();
        View data = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OthersDataFragment) {
                data = f.getView();
            }
        }
        assertEquals("女", text(data, R.id.tv_sex));
        assertEquals("浙江省杭州市", text(data, R.id.tv_area));

        // my own home has no follow / message bar
        OthersHomeActivity mine = home(10001);
        assertEquals(View.GONE, mine.findViewById(R.id.constraint1).getVisibility());
    }

    @Test
    public void followThenUnfollowAfterConfirm() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        OthersHomeActivity home = home(10013);
        home.findViewById(R.id.btn_follow).performClick();
        String mutual = home.getString(R.string.follow_each_other);
        TestUtil.await("followed", () -> mutual.equals(follow(home)));
        assertNotNull(st.follow(10001, 10013));
        TestUtil.await("clicks", () -> true);

        home.findViewById(R.id.btn_follow).performClick();
        TestUtil.await("confirm", () -> home.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);
        BottomConfirmDialogFragment confirm = (BottomConfirmDialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        assertEquals("确定不再关注TA吗？", text(confirm.getView(), R.id.tv_content));
        confirm.getView().findViewById(R.id.tv_sure).performClick();
        TestUtil.await("unfollowed", () -> "关注".equals(follow(home)));
        assertNull(st.follow(10001, 10013));
    }

    @Test
    public void theirListsChatVipAndBackFromChat() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10004);
        home.findViewById(R.id.csl_follow).performClick();
        Intent follows = shadowOf(home).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals(FollowActivity.FLAG_OTHER_FOLLOW, follows.getIntExtra("flag", 0));
        assertEquals("10004", follows.getStringExtra("userId"));
        TestUtil.await("clicks", () -> true);
        home.findViewById(R.id.csl_fans).performClick();
        assertEquals(FollowActivity.FLAG_OTHER_FANS, shadowOf(home).getNextStartedActivity().getIntExtra("flag", 0));
        TestUtil.await("clicks", () -> true);
        home.findViewById(R.id.iv_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        TestUtil.await("clicks", () -> true);

        home.findViewById(R.id.btn_msg).performClick();
        ChatActivity chat = (ChatActivity) social.follow(home);
        assertEquals("10004", chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("配音达人", ((TextView) chat.findViewById(R.id.tv_toolbarTitle)).getText().toString());
        chat.findViewById(R.id.ibn_toolbarRight).performClick();
        assertEquals(10004, shadowOf(chat).getNextStartedActivity().getLongExtra("userId", 0));
    }

    @Test
    public void privateChatAsksVisitorsToLogIn() throws Exception {
        social.start(false);
        OthersHomeActivity home = home(10004);
        home.findViewById(R.id.btn_msg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remarkNameFromTheMoreSheetReplacesTheName() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10004); // followed
        home.findViewById(R.id.ibn_toolbarRight).performClick();
        TestUtil.await("sheet", () -> home.getSupportFragmentManager().findFragmentByTag("ReportDialogFragment") != null);
        ReportDialogFragment sheet = (ReportDialogFragment) home.getSupportFragmentManager().findFragmentByTag("ReportDialogFragment");
        assertEquals("取消关注", text(sheet.getView(), R.id.tv_follow));
        sheet.getView().findViewById(R.id.tv_remark).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = find(input.getWindow().getDecorView(), EditText.class);
        name.setText("  配音老师 ");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.await("remark", () -> "配音老师".equals(text(home.getWindow().getDecorView(), R.id.tv_name)));
        assertEquals("配音老师", StubServer.store().memos.get("10001:10004"));
    }

    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
