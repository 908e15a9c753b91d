package com.tordezo.weef.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.morefriends.MoreFriendsActivity;
import com.tordezo.weef.ui.morefriends.adress.AddressFriendsActivity;
import com.tordezo.weef.ui.morefriends.invite.InviteFriendsActivity;
import com.tordezo.weef.ui.morefriends.school.SchoolFriendsActivity;
import com.tordezo.weef.ui.search.result.user.SearchUserFragment;
import com.tordezo.weef.utils.SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** More friends: suggestions, address book, schoolmates, recommended, search (J132-J140). */
@RunWith(RobolectricTestRunner.class)
public class MoreFriendsTest {
    private final Social social = new Social();

    @After
    public void tearDown() {
        social.close();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(View root, int id) {
        TestUtil.await("rows", () -> root.findViewById(id) != null && Social.row(root.findViewById(id), 0) != null);
        return root.findViewById(id);
    }

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        static final MatrixCursor BOOK = new MatrixCursor(new String[]{"display_name", "data1"});

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor copy = new MatrixCursor(BOOK.getColumnNames());
            for (BOOK.moveToFirst(); !BOOK.isAfterLast(); BOOK.moveToNext()) {
                copy.addRow(new Object[]{BOOK.getString(0), BOOK.getString(1)});
            }
            return copy;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void suggestionBlocksFollowAndOpenUsers() throws Exception {
        social.start(true);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        View root = more.getWindow().getDecorView();
        RecyclerView address = rows(root, R.id.rcv_address); // contacts who joined and I don't follow
        assertEquals(2, address.getAdapter().getItemCount());
        assertEquals("糖糖", text(Social.row(address, 0), R.id.tv_name));
        assertEquals("Nina", text(Social.row(rows(root, R.id.rcv_school), 0), R.id.tv_name)); // same school
        assertEquals(3, rows(root, R.id.rcv_recommend).getAdapter().getItemCount());
        Social.row(address, 0).findViewById(R.id.tv_follow).performClick();
        TestUtil.await("followed", () -> "相互关注".equals(text(Social.row(address, 0), R.id.tv_follow)));
        assertNotNull(StubServer.store().follow(10001, 10013));
        Social.row(address, 1).performClick();
        assertEquals(10014, shadowOf(more).getNextStartedActivity().getLongExtra("userId", 0));
    }

    @Test
    public void addressBookAsksForContactsAndUploadsThemAtMostEvery15Days() throws Exception {
        social.start(false);
        Social.login(10018); // no address book uploaded yet
        Contacts.BOOK.addRow(new Object[]{"阿杰", "138-0000-0002"});
        Contacts.BOOK.addRow(new Object[]{"王老师", "139 0000 0099"});
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(Contacts.class).create(info);
        Store st = StubServer.store();
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        TestUtil.await("blocks", () -> more.findViewById(R.id.rcv_recommend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, more.findViewById(R.id.rcv_address).getVisibility());

        more.findViewById(R.id.tv_addressMore).performClick();
        assertEquals(MoreFriendsActivity.PERMISSION_CODE_READ_CONTACTS, shadowOf(more).getLastRequestedPermission().requestCode);
        // denied: the settings dialog
        more.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        TestUtil.await("settings dialog", () -> more.getSupportFragmentManager().findFragmentByTag("SetDialog") != null);
        // granted: the address book goes up and 阿杰 shows among my address-book friends
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        more.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView address = rows(more.getWindow().getDecorView(), R.id.rcv_address);
        assertEquals("阿杰", text(Social.row(address, 0), R.id.tv_name));
        assertEquals(2, st.contacts.stream().filter(c -> c.userId == 10018).count());
        long uploaded = SPManager.getUploadContactsTime();
        assertFalse(uploaded == 0);

        // within 15 days the book is not sent again; after 15 days it is
        Contacts.BOOK.addRow(new Object[]{"妈妈", "13900000002"});
        SPManager.putUploadContactsTime(System.currentTimeMillis() - 14L * 24 * 3600 * 1000);
        more.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestUtil.await("reloaded", () -> Social.row(address, 0) != null);
        assertEquals(2, st.contacts.stream().filter(c -> c.userId == 10018).count());
        SPManager.putUploadContactsTime(System.currentTimeMillis() - 16L * 24 * 3600 * 1000);
        more.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestUtil.await("sent again", () -> st.contacts.stream().filter(c -> c.userId == 10018).count() == 3);

        more.findViewById(R.id.btn_addressMore).performClick();
        assertEquals(AddressFriendsActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressFriendsInviteWithinThreeDaysRuleAndFollowAll() throws Exception {
        social.start(true);
        Store st = StubServer.store();
        AddressFriendsActivity book = social.open(AddressFriendsActivity.class, null);
        View root = book.getWindow().getDecorView();
        RecyclerView invite = rows(root, R.id.rcv_noJoin);
        assertEquals(3, invite.getAdapter().getItemCount()); // 3 of the 4 not joined
        assertEquals("王老师", text(Social.row(invite, 0), R.id.tv_name));
        Social.row(invite, 0).findViewById(R.id.btn_invite).performClick();
        TestUtil.await("invited", () -> !Social.row(invite, 0).findViewById(R.id.btn_invite).isEnabled());
        assertNotNull(st.contacts.get(3).invitedAt);
        Social.row(invite, 0).findViewById(R.id.btn_invite).performClick();
        assertEquals("每个好友每三天可邀请一次！", ShadowToast.getTextOfLatestToast());

        RecyclerView joined = rows(root, R.id.rcv_join);
        assertEquals("关注", text(Social.row(joined, 0), R.id.tv_follow)); // 糖糖
        book.findViewById(R.id.btn_allFollow).performClick();
        TestUtil.await("all followed", () -> "相互关注".equals(text(Social.row(joined, 1), R.id.tv_follow)));
        assertNotNull(st.follow(10001, 10013));
        assertNotNull(st.follow(10001, 10014));

        // all not-joined contacts, the one invited still marked
        book.findViewById(R.id.btn_addressMore).performClick();
        InviteFriendsActivity all = (InviteFriendsActivity) social.follow(book);
        RecyclerView rows = rows(all.getWindow().getDecorView(), R.id.rcv_user);
        assertEquals(4, rows.getAdapter().getItemCount());
        assertFalse(Social.row(rows, 0).findViewById(R.id.btn_invite).isEnabled());

        Social.login(10018); // no address book
        AddressFriendsActivity none = social.open(AddressFriendsActivity.class, null);
        TestUtil.await("empty", () -> "暂无通讯录好友~".equals(text(none.getWindow().getDecorView(), R.id.tv_default)));
    }

    @Test
    public void schoolmatesNeedASchoolRecommendedAndFollowAll() throws Exception {
        social.start(true);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        TestUtil.await("blocks", () -> more.findViewById(R.id.btn_schoolMore).getVisibility() == View.VISIBLE);
        more.findViewById(R.id.btn_schoolMore).performClick();
        SchoolFriendsActivity school = (SchoolFriendsActivity) social.follow(more);
        assertEquals(SchoolFriendsActivity.FLAG_SCHOOL, school.getIntent().getIntExtra("flag", 0));
        RecyclerView mates = rows(school.getWindow().getDecorView(), R.id.rcv_user);
        assertEquals(3, mates.getAdapter().getItemCount()); // Tom, 橙子, Nina
        school.findViewById(R.id.tv_toolbarRight).performClick();
        TestUtil.await("all followed", () -> StubServer.store().follow(10001, 10016) != null);
        TestUtil.await("clicks", () -> true);
        more.findViewById(R.id.btn_recommendMore).performClick();
        assertEquals(SchoolFriendsActivity.FLAG_RECOMMEND, shadowOf(more).getNextStartedActivity().getIntExtra("flag", 0));

        // no school yet: asked to set one first
        StubServer.store().user(10001).school = null;
        Social.login(10001);
        TestUtil.await("clicks", () -> true);
        more.findViewById(R.id.btn_schoolMore).performClick();
        TestUtil.await("school dialog", () -> more.getSupportFragmentManager().findFragmentByTag("SetDialog") != null);
        more.getSupportFragmentManager().findFragmentByTag("SetDialog").getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(PersonalDetailActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        SchoolFriendsActivity none = social.open(SchoolFriendsActivity.class, new Intent().putExtra("flag", 1));
        TestUtil.await("empty", () -> "暂无同校好友~".equals(text(none.getWindow().getDecorView(), R.id.tv_default)));
    }

    @Test
    public void searchUsersFromTheSearchBox() throws Exception {
        social.start(true);
        MoreFriendsActivity more = social.open(MoreFriendsActivity.class, null);
        EditText box = more.findViewById(R.id.cet_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索用户昵称或ID", ShadowToast.getTextOfLatestToast());
        box.setText(" Nina ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Nina", box.getText().toString());
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_search).getVisibility());
        RecyclerView found = rows(more.getWindow().getDecorView(), R.id.rcv_searchUser);
        assertEquals("Nina", text(Social.row(found, 0), R.id.tv_name));
    }
}
