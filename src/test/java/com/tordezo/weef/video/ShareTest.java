package com.tordezo.weef.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sharing a work from the latest feed (J33) through the share sheet (J186). */
public class ShareTest extends ScreenTest {

    @Test
    public void feedShareHandsTheWorkToEachPlatform() {
        MainActivity a = start(MainActivity.class, new Intent());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        ((ViewPager) a.findViewById(R.id.vp_concern)).setCurrentItem(2);
        idle();
        Fragment[] latest = new Fragment[1];
        TestUtil.await("latest feed", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c.getClass().getSimpleName().equals("LatestFragment")) latest[0] = c;
                }
            }
            RecyclerView rv = latest[0] == null ? null : latest[0].getView().findViewById(R.id.rcv_video);
            return rv != null && rv.getAdapter().getItemCount() > 1;
        });
        RecyclerView rv = latest[0].getView().findViewById(R.id.rcv_video);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share)); // work 25, the newest
        DialogFragment sheet = (DialogFragment) latest[0].getFragmentManager().findFragmentByTag("ShareDialog");
        View v = sheet.getView();
        ShareAction.SHARED.clear();
        for (int id : new int[]{R.id.btn_moments, R.id.btn_weixin, R.id.btn_qq, R.id.btn_qqSpace, R.id.btn_weibo}) {
            click(v.findViewById(id));
        }
        List<SHARE_MEDIA> platforms = Arrays.asList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
        assertEquals(5, ShareAction.SHARED.size());
        Object cover = StubServer.store().workJson(StubServer.store().work(25), null).get("coverImgUrl");
        for (int i = 0; i < 5; i++) {
            ShareAction.Shared s = ShareAction.SHARED.get(i);
            assertEquals(platforms.get(i), s.platform);
            assertEquals("http://h5.share.example/share/works?id=25", s.url);
            assertEquals("快来听！我的口语配音《Bedtime Story 睡前故事》。", s.title);
            assertEquals("让我们一起轻松开口说英语。", s.description);
            assertEquals("http://media.example/" + cover, s.imageUrl);
        }
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        try {
            ShareAction.outcome = ShareAction.Outcome.ERROR;
            click(v.findViewById(R.id.btn_qq));
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
            ShareAction.outcome = ShareAction.Outcome.CANCEL;
            click(v.findViewById(R.id.btn_qq));
            assertEquals("取消", ShadowToast.getTextOfLatestToast());
        } finally {
            ShareAction.outcome = ShareAction.Outcome.RESULT;
        }
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_weibo).getVisibility());
        click(v.findViewById(R.id.btn_cancel));
        assertNull(latest[0].getFragmentManager().findFragmentByTag("ShareDialog"));
    }
}
