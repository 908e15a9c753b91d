package com.tordezo.weef.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.event.SchoolMessageEvent;
import com.tordezo.weef.stubserver.AccountApi;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.me.detail.PersonalDetailActivity;
import com.tordezo.weef.ui.me.detail.address.ShippingAddressActivity;
import com.tordezo.weef.ui.me.detail.school.SchoolActivity;
import com.tordezo.weef.view.WheelView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Personal detail (J141-J143), school (J144) and shipping address (J145) against the stand-in. */
public class ProfileTest extends Accounts {
    private final List<Integer> schoolEvents = new ArrayList<>();

    @Subscribe
    public void onSchool(SchoolMessageEvent e) {
        schoolEvents.add(1);
    }

    @Before
    public void logInMe() {
        logIn(10001);
    }

    private PersonalDetailActivity detail() {
        PersonalDetailActivity a = start(PersonalDetailActivity.class, new Intent());
        TestUtil.await("address", () -> !text(a, R.id.tv_address).isEmpty());
        return a;
    }

    /** Drags the wheel down by `rows` rows, slowly, so it settles there and reports the row. */
    static void wheel(WheelView w, int rows) {
        float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, w.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, 500 - rows * h, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 10, 500 - rows * h, 0));
    }

    /** Picks row `rows` of the wheel dialog the screen shows and confirms it. */
    private static void pickWheel(FragmentActivity a, int rows) {
        Dialog d = dialog(a, "WheelSelectDialog");
        wheel(d.findViewById(R.id.wheelView), rows);
        click(d.findViewById(R.id.tv_sure));
    }

    /** Waits for the row showing `name` and taps it. */
    private static void clickRow(RecyclerView rv, String name) {
        View[] row = new View[1];
        TestUtil.await(name, () -> (row[0] = row(rv, name)) != null);
        click(row[0]);
    }

    private static View row(RecyclerView rv, String name) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (find(rv.getChildAt(i), v -> v instanceof TextView && name.equals(((TextView) v).getText().toString())) != null)
                return rv.getChildAt(i);
        }
        return null;
    }

    private static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), match);
            if (f != null) return f;
        }
        return null;
    }

    /** Types into the latest text dialog and confirms it. */
    private static void typeAndConfirm(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), v -> v instanceof EditText)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void detailLoadsAndSavesOneFieldAtATime() {
        PersonalDetailActivity a = detail();
        assertEquals("小雨", text(a, R.id.tv_name));
        assertEquals("女", text(a, R.id.tv_sex));
        assertEquals("一年级", text(a, R.id.tv_grade));
        assertEquals("文一街小学", text(a, R.id.tv_school));
        assertEquals("启蒙", text(a, R.id.tv_level));
        assertEquals("浙江省 杭州市 西湖区文三路100号", text(a, R.id.tv_address));
        Store.User me = StubServer.store().user(10001);

        click(a.findViewById(R.id.tv_name));
        typeAndConfirm("小雨点");
        TestUtil.await("nickname", () -> "小雨点".equals(text(a, R.id.tv_name)));
        assertEquals("小雨点", me.nickname);
        assertEquals("小雨点", dbUser().getNickname());
        assertEquals("每天配音一小段", me.remark);

        click(a.findViewById(R.id.tv_sex));
        pickWheel(a, 0);
        TestUtil.await("sex", () -> "男".equals(text(a, R.id.tv_sex)));
        assertEquals(1, me.sex);
        assertEquals(1, dbUser().getSex());

        click(a.findViewById(R.id.tv_level));
        pickWheel(a, 3);
        TestUtil.await("level", () -> "高级".equals(text(a, R.id.tv_level)));
        assertEquals(4, me.level);
    }

    @Test
    public void gradeChangingStageAsksForTheSchoolThenTheSchoolIsPicked() {
        EventBus.getDefault().register(this);
        PersonalDetailActivity a = detail();
        Store.User me = StubServer.store().user(10001);
        // 一年级 -> 三年级: same stage (primary), no prompt
        click(a.findViewById(R.id.tv_grade));
        pickWheel(a, 3);
        TestUtil.await("grade 3", () -> "三年级".equals(text(a, R.id.tv_grade)));
        assertEquals("3", me.grade);
        assertNull(dialog(a, "SchoolSelectDialog"));
        // -> 八年级: junior stage, the school prompt opens the junior schools
        click(a.findViewById(R.id.tv_grade));
        pickWheel(a, 8);
        TestUtil.await("prompt", () -> dialog(a, "SchoolSelectDialog") != null);
        assertEquals("八年级", text(a, R.id.tv_grade));
        assertEquals("8", dbUser().getGrade());
        click(dialog(a, "SchoolSelectDialog").findViewById(R.id.tv_sure));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("stageId", 0));
        SchoolActivity school = start(SchoolActivity.class, open);

        RecyclerView regions = school.findViewById(R.id.rcv_content);
        clickRow(regions, "浙江省");
        clickRow(regions, "杭州市");
        clickRow(regions, "西湖区");
        TestUtil.await("schools", () -> school.findViewById(R.id.rcv_school) != null);
        RecyclerView schools = school.findViewById(R.id.rcv_school);
        assertNotNull(row(schools, "X"));
        clickRow(schools, "西湖中学");
        TestUtil.await("school saved", school::isFinishing);
        assertEquals("西湖中学", dbUser().getSchool());
        assertEquals(1, schoolEvents.size());

        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(school).getResultIntent());
        assertEquals("西湖中学", text(a, R.id.tv_school));
        assertEquals("330106002", me.school);

        // 幼儿园: no stage, no prompt; the school row then asks for the kindergarten's name
        click(a.findViewById(R.id.tv_grade));
        pickWheel(a, 0);
        TestUtil.await("kindergarten", () -> "幼儿园及以下".equals(text(a, R.id.tv_grade)));
        assertEquals("-1", me.grade);
        assertEquals("", dbUser().getSchool());
        click(a.findViewById(R.id.tv_school));
        typeAndConfirm("阳光幼儿园");
        TestUtil.await("kindergarten name", () -> "阳光幼儿园（审核中）".equals(text(a, R.id.tv_school)));
        assertEquals("阳光幼儿园", me.school);
    }

    @Test
    public void shippingAddressIsEditedThroughTheRegionDialog() {
        PersonalDetailActivity detail = detail();
        click(detail.findViewById(R.id.tv_address));
        Intent open = shadowOf(detail).getNextStartedActivity();
        ShippingAddressActivity a = start(ShippingAddressActivity.class, open);
        click(a.findViewById(R.id.tv_shipping));
        Dialog area = dialog(a, "Dialog");
        WheelView city = area.findViewById(R.id.wv_city), district = area.findViewById(R.id.wv_area);
        TestUtil.await("regions", () -> items(district).contains("西湖区"));
        wheel(city, 1);
        TestUtil.await("ningbo districts", () -> items(district).equals(List.of("海曙区")));
        click(area.findViewById(R.id.tv_sure));
        assertEquals("浙江省 宁波市 海曙区", text(a, R.id.tv_shipping));
        type(a, R.id.et_detail, "中山路1号");
        click(a.findViewById(R.id.tv_toolbarRight));
        TestUtil.await("saved", a::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AccountApi.Address saved = StubServer.store().addresses.stream().filter(x -> x.userId == 10001).findFirst().get();
        assertEquals("浙江省 宁波市 海曙区/中山路1号", saved.regionName + "/" + saved.detailInfo);
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null);
        TestUtil.await("detail address", () -> "浙江省 宁波市 海曙区中山路1号".equals(text(detail, R.id.tv_address)));
    }

    @SuppressWarnings("unchecked")
    private static List<String> items(WheelView w) {
        try {
            java.lang.reflect.Field f = WheelView.class.getDeclaredField("items");
            f.setAccessible(true);
            return (List<String>) f.get(w);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void addressNeedsEveryFieldAndAnElevenDigitPhone() {
        logIn(10002);
        ShippingAddressActivity a = start(ShippingAddressActivity.class, new Intent());
        TextView save = a.findViewById(R.id.tv_toolbarRight);
        assertFalse(save.isEnabled());
        type(a, R.id.et_name, "阿杰");
        type(a, R.id.et_phone, "1380000000");
        type(a, R.id.tv_shipping, "江苏省 南京市 玄武区");
        assertFalse(save.isEnabled());
        type(a, R.id.et_detail, "北京东路2号");
        assertTrue(save.isEnabled());
        // ten digits: nothing is sent (requests run on the tapping thread here), the screen stays
        RxJavaPlugins.setIoSchedulerHandler(x -> Schedulers.trampoline());
        click(save);
        assertTrue(StubServer.store().addresses.stream().noneMatch(x -> x.userId == 10002));
        RxJavaPlugins.reset();

        // leaving with edits asks to save; an empty field is refused
        type(a, R.id.et_detail, "");
        a.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog ask = dialog(a, "SaveTipDialog");
        assertEquals("是否保存本次编辑？", text(ask, R.id.tv_content));
        click(ask.findViewById(R.id.tv_sure));
        assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        type(a, R.id.et_detail, "北京东路2号");
        type(a, R.id.et_phone, "13800000002");
        a.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(dialog(a, "SaveTipDialog").findViewById(R.id.tv_sure));
        TestUtil.await("added", a::isFinishing);
        assertTrue(StubServer.store().addresses.stream().anyMatch(x -> x.userId == 10002 && "北京东路2号".equals(x.detailInfo)));
    }
}
