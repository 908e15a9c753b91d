package com.tordezo.weef.social;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.chat.ChatActivity;
import com.tordezo.weef.ui.login.LoginActivity;
import com.tordezo.weef.ui.me.follow.FollowActivity;
import com.tordezo.weef.ui.me.vip.VipActivity;
import com.tordezo.weef.ui.others.OthersHomeActivity;
import com.tordezo.weef.ui.others.info.OthersDataFragment;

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

    private OthersHomeActivity home(long userId) {
        OthersHomeActivity home = social.open(OthersHomeActivity.class, new Intent().putExtra("userId", userId));
        TestUtil.await("profile", () -> ((ViewPager) home.findViewById(R.id.vp_others)).getAdapter() != null);
        return home;
    }

    /** Clicks a view and lets ButterKnife's debouncing re-enable clicks. */
    private static void click(OthersHomeActivity home, int id) {
        home.findViewById(id).performClick();
        idle();
    }

    /** The dialog fragment shown under tag, once shown. */
    private static View dialog(OthersHomeActivity home, String tag) {
        TestUtil.await(tag, () -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void profileWorksAndDataTabsAndTheVisitIsRecorded() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10013);
        assertEquals("糖糖", text(home, R.id.tv_name));
        assertEquals("ID：10013", text(home, R.id.tv_id));
        assertEquals("1", text(home, R.id.tv_followNum));
        assertEquals("0", text(home, R.id.tv_fansNum));
        assertEquals("关注", text(home, R.id.btn_follow)); // 糖糖 follows me, I don't follow her yet
        assertTrue(StubServer.store().visits.stream().anyMatch(v -> v.userId == 10001 && v.hostId == 10013));

        RecyclerView works = rows(home, R.id.rcv_work);
        assertEquals(1, works.getAdapter().getItemCount()); // work 25
        row(works, 0).performClick();
        assertEquals(25, next(home).getLongExtra("videoId", 0));

        ((TabLayout) home.findViewById(R.id.tl_others)).getTabAt(1).select();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OthersDataFragment) {
                assertEquals("女", text(f.getView(), R.id.tv_sex));
                assertEquals("浙江省杭州市", text(f.getView(), R.id.tv_area));
            }
        }
        // my own home has no follow / message bar
        assertEquals(View.GONE, home(10001).findViewById(R.id.constraint1).getVisibility());
    }

    @Test
    public void followThenUnfollowAfterConfirm() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10013);
        click(home, R.id.btn_follow);
        String mutual = home.getString(R.string.follow_each_other);
        TestUtil.await("followed", () -> mutual.equals(text(home, R.id.btn_follow)));
        assertNotNull(StubServer.store().follow(10001, 10013));

        click(home, R.id.btn_follow);
        View confirm = dialog(home, "ConfirmDialog");
        assertEquals("确定不再关注TA吗？", text(confirm, R.id.tv_content));
        confirm.findViewById(R.id.tv_sure).performClick();
        TestUtil.await("unfollowed", () -> "关注".equals(text(home, R.id.btn_follow)));
        assertNull(StubServer.store().follow(10001, 10013));
    }

    @Test
    public void theirListsVipAndChatWhichLeadsBackHome() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10004);
        click(home, R.id.csl_follow);
        Intent follows = next(home);
        assertEquals(FollowActivity.FLAG_OTHER_FOLLOW, follows.getIntExtra("flag", 0));
        assertEquals("10004", follows.getStringExtra("userId"));
        click(home, R.id.csl_fans);
        assertEquals(FollowActivity.FLAG_OTHER_FANS, next(home).getIntExtra("flag", 0));
        click(home, R.id.iv_vip);
        assertEquals(VipActivity.class.getName(), nextClass(home));

        click(home, R.id.btn_msg);
        ChatActivity chat = (ChatActivity) social.follow(home);
        assertEquals("10004", chat.getIntent().getData().getQueryParameter("targetId"));
        assertEquals("配音达人", text(chat, R.id.tv_toolbarTitle));
        chat.findViewById(R.id.ibn_toolbarRight).performClick();
        assertEquals(10004, next(chat).getLongExtra("userId", 0));
        // a home whose profile does not load still opens the chat
        OthersHomeActivity unknown = social.open(OthersHomeActivity.class, new Intent().putExtra("userId", 99999L));
        click(unknown, R.id.btn_msg);
        assertEquals("99999", ((ChatActivity) social.follow(unknown)).getIntent().getData().getQueryParameter("targetId"));

        com.tordezo.weef.utils.SPManager.putLogin(false); // logged out: chat asks to log in
        click(home, R.id.btn_msg);
        assertEquals(LoginActivity.class.getName(), nextClass(home));
    }

    @Test
    public void moreSheetSetsARemarkNameAndReportsTheUser() throws Exception {
        social.start(true);
        OthersHomeActivity home = home(10004); // followed
        click(home, R.id.ibn_toolbarRight);
        View sheet = dialog(home, "ReportDialogFragment");
        assertEquals("取消关注", text(sheet, R.id.tv_follow));
        sheet.findViewById(R.id.tv_remark).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), EditText.class, null).setText("  配音老师 ");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.await("remark", () -> "配音老师".equals(text(home, R.id.tv_name)));
        assertEquals("配音老师", StubServer.store().memos.get("10001:10004"));
        // report: the feedback page names the reported user
        click(home, R.id.ibn_toolbarRight);
        dialog(home, "ReportDialogFragment").findViewById(R.id.tv_report).performClick();
        assertEquals("https://h5.app.example/report/feedback?userId=10004", next(home).getStringExtra("url"));
    }
}
