package com.tordezo.weef.social;

import static com.tordezo.weef.TestUtil.text;
import static com.tordezo.weef.social.Social.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.morefriends.adress.AddressFriendsActivity;
import com.tordezo.weef.ui.morefriends.invite.InviteFriendsActivity;
import com.tordezo.weef.ui.morefriends.school.SchoolFriendsActivity;
import com.tordezo.weef.utils.SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** More friends: suggestions, address book, schoolmates, recommended, search (J132-J140). */
@RunWith(RobolectricTestRunner.class)
public class MoreFriendsTest {
    private final Social social = new Social();

    @After
    public void tearDown() {
        social.close();
    }

    /** The phone's address book: name, number. */
    public static class Contacts extends ContentProvider {
        static final List<Object[]> BOOK = new ArrayList<>();

        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            BOOK.forEach(c::addRow);
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static long uploaded() {
        return StubServer.store().contacts.stream().filter(c -> c.userId == 10018).count();
    }

    /** The user's answer to the contacts permission request. */
    private static void answer(MoreFriendsActivity more, int result) {
        more.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{result});
    }

    @Test
    public void suggestionBlocksFollowAndOpenUsers() throws Exception {
        social.start(true);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        RecyclerView address = rows(more, R.id.rcv_address); // contacts who joined and I don't follow
        assertEquals(2, address.getAdapter().getItemCount());
        assertEquals("糖糖", text(row(address, 0), R.id.tv_name));
        assertEquals("Nina", text(row(rows(more, R.id.rcv_school), 0), R.id.tv_name)); // my school
        assertEquals(3, rows(more, R.id.rcv_recommend).getAdapter().getItemCount());
        row(address, 0).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> "相互关注".equals(text(row(address, 0), R.id.tv_follow)));
        assertNotNull(StubServer.store().follow(10001, 10013));
        row(address, 1).performClick();
        assertEquals(10014, next(more).getLongExtra("userId", 0));
    }

    @Test
    public void addressBookAsksForContactsAndUploadsThemAtMostEvery15Days() throws Exception {
        social.start(false);
        Social.login(10018); // no address book uploaded yet
        Contacts.BOOK.clear();
        Contacts.BOOK.add(new Object[]{"阿杰", "138-0000-0002"});
        Contacts.BOOK.add(new Object[]{"王老师", "139 0000 0099"});
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(Contacts.class).create(info);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        TestUtil.await("blocks", () -> more.findViewById(R.id.rcv_recommend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, more.findViewById(R.id.rcv_address).getVisibility());

        more.findViewById(R.id.tv_addressMore).performClick();
        assertEquals(MoreFriendsActivity.PERMISSION_CODE_READ_CONTACTS, shadowOf(more).getLastRequestedPermission().requestCode);
        answer(more, -1); // denied: the settings dialog
        TestUtil.await("settings dialog", () -> more.getSupportFragmentManager().findFragmentByTag("SetDialog") != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        answer(more, 0); // granted: the book goes up, 阿杰 shows among my address-book friends
        assertEquals("阿杰", text(row(rows(more, R.id.rcv_address), 0), R.id.tv_name));
        assertEquals(2, uploaded());

        Contacts.BOOK.add(new Object[]{"妈妈", "13900000002"});
        SPManager.putUploadContactsTime(System.currentTimeMillis() - 14L * 24 * 3600 * 1000);
        answer(more, 0); // within 15 days: not sent again
        TestUtil.await("reloaded", () -> row(more.findViewById(R.id.rcv_address), 0) != null);
        assertEquals(2, uploaded());
        SPManager.putUploadContactsTime(System.currentTimeMillis() - 16L * 24 * 3600 * 1000);
        answer(more, 0);
        TestUtil.await("sent again", () -> uploaded() == 3);

        more.findViewById(R.id.btn_addressMore).performClick();
        assertEquals(AddressFriendsActivity.class.getName(), nextClass(more));
    }

    @Test
    public void addressFriendsInviteOnceInThreeDaysAndFollowAll() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        AddressFriendsActivity book = social.open(AddressFriendsActivity.class, null);
        RecyclerView invite = rows(book, R.id.rcv_noJoin);
        assertEquals(3, invite.getAdapter().getItemCount()); // 3 of the 4 not joined
        assertEquals("王老师", text(row(invite, 0), R.id.tv_name));
        row(invite, 0).findViewById(R.id.btn_invite).performClick();
        TestUtil.await("invited", () -> !row(invite, 0).findViewById(R.id.btn_invite).isEnabled());
        assertNotNull(st.contacts.get(3).invitedAt);
        row(invite, 0).findViewById(R.id.btn_invite).performClick();
        assertEquals("每个好友每三天可邀请一次！", ShadowToast.getTextOfLatestToast());

        RecyclerView joined = rows(book, R.id.rcv_join);
        assertEquals("关注", text(row(joined, 0), R.id.tv_follow)); // 糖糖
        book.findViewById(R.id.btn_allFollow).performClick();
        TestUtil.await("all followed", () -> "相互关注".equals(text(row(joined, 1), R.id.tv_follow)));
        assertNotNull(st.follow(10001, 10013));
        assertNotNull(st.follow(10001, 10014));

        book.findViewById(R.id.btn_addressMore).performClick(); // all not joined, the invited one still marked
        RecyclerView all = rows((InviteFriendsActivity) social.follow(book), R.id.rcv_user);
        assertEquals(4, all.getAdapter().getItemCount());
        assertFalse(row(all, 0).findViewById(R.id.btn_invite).isEnabled());

        Social.login(10018); // no address book
        AddressFriendsActivity none = social.open(AddressFriendsActivity.class, null);
        TestUtil.await("empty", () -> "暂无通讯录好友~".equals(text(none, R.id.tv_default)));
    }

    @Test
    public void schoolmatesNeedASchoolRecommendedAndFollowAll() throws Exception {
        social.start(true);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        TestUtil.await("blocks", () -> more.findViewById(R.id.btn_schoolMore).getVisibility() == View.VISIBLE);
        more.findViewById(R.id.btn_schoolMore).performClick();
        idle();
        SchoolFriendsActivity school = (SchoolFriendsActivity) social.follow(more);
        assertEquals(SchoolFriendsActivity.FLAG_SCHOOL, school.getIntent().getIntExtra("flag", 0));
        assertEquals(3, rows(school, R.id.rcv_user).getAdapter().getItemCount()); // Tom, 橙子, Nina
        school.findViewById(R.id.tv_toolbarRight).performClick();
        TestUtil.await("all followed", () -> StubServer.store().follow(10001, 10016) != null);
        more.findViewById(R.id.btn_recommendMore).performClick();
        idle();
        assertEquals(SchoolFriendsActivity.FLAG_RECOMMEND, next(more).getIntExtra("flag", 0));

        StubServer.store().user(10001).school = null; // no school yet: asked to set one first
        Social.login(10001);
        more.findViewById(R.id.btn_schoolMore).performClick();
        TestUtil.await("school dialog", () -> more.getSupportFragmentManager().findFragmentByTag("SetDialog") != null);
        more.getSupportFragmentManager().findFragmentByTag("SetDialog").getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(PersonalDetailActivity.class.getName(), nextClass(more));
        SchoolFriendsActivity none = social.open(SchoolFriendsActivity.class, new Intent().putExtra("flag", 1));
        TestUtil.await("empty", () -> "暂无同校好友~".equals(text(none, R.id.tv_default)));
    }

    @Test
    public void searchUsersFromTheSearchBox() throws Exception {
        social.start(true);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        EditText box = more.findViewById(R.id.cet_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索用户昵称或ID", ShadowToast.getTextOfLatestToast()); // empty: the hint
        box.setText(" Nina ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Nina", box.getText().toString());
        assertEquals("Nina", text(row(rows(more, R.id.rcv_searchUser), 0), R.id.tv_name));
    }
}
