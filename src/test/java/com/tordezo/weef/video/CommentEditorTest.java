package com.tordezo.weef.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tordezo.weef.R;
import com.tordezo.weef.TestUtil;
import com.tordezo.weef.stubserver.Store;
import com.tordezo.weef.stubserver.StubServer;
import com.tordezo.weef.ui.work.WorkDetailActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Commenting a work (J104a) through the comment editor (J131). */
public class CommentEditorTest extends ScreenTest {

    private WorkDetailActivity a;

    private View editor(int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("comment");
        return f == null ? null : f.getView().findViewById(id);
    }

    private void openWorkAndEditor() {
        a = openWork(1);
        click(bar(a, R.id.tv_comment));
    }

    private void comment(String text) {
        click(bar(a, R.id.tv_comment));
        type(editor(R.id.et_content), text);
        click(editor(R.id.tv_commit));
    }

    private static Store.Comment latest() {
        List<Store.Comment> all = StubServer.store().comments;
        return all.get(all.size() - 1);
    }

    @Test
    public void commentWithEmojiTravelsBase64AndShowsFirstInTheList() {
        openWorkAndEditor();
        assertEquals("0/100字", text(editor(R.id.tv_count)));
        assertFalse(editor(R.id.tv_commit).isEnabled());
        type(editor(R.id.et_content), "好听");
        click(editor(R.id.ibn_emoji));
        ViewGroup panel = (ViewGroup) editor(R.id.ll_container);
        assertEquals(View.VISIBLE, panel.getVisibility());
        while (!(panel.getChildAt(0) instanceof GridView)) panel = (ViewGroup) panel.getChildAt(0);
        ((GridView) panel.getChildAt(0)).performItemClick(null, 0, 0); // 😀
        assertEquals("好听\uD83D\uDE00", text(editor(R.id.et_content)));
        assertEquals("4/100字", text(editor(R.id.tv_count)));
        assertTrue(editor(R.id.tv_commit).isEnabled());
        click(editor(R.id.tv_commit));

        TestUtil.await("sent", () -> latest().userId == 10001 && latest().commId == 0);
        assertEquals(Base64.encodeToString("好听\uD83D\uDE00".getBytes(), Base64.DEFAULT), latest().content);
        TestUtil.await("list refreshed", () -> row(a, R.id.rcv_comment, 0).equals("好听\uD83D\uDE00"));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void rewardToastFollowsTheServersCount() {
        a = openWork(1);
        comment("第一条");
        TestUtil.await("first-time reward", () -> "首次评论成功，奖励5金币！".equals(ShadowToast.getTextOfLatestToast()));
        comment("第二条");
        TestUtil.await("daily reward", () -> "评论成功，获得5金币，今日还可获得1次奖励".equals(ShadowToast.getTextOfLatestToast()));
        comment("第三条");
        TestUtil.await("no reward left", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sensitiveWordShowsTheDialogWhichReopensTheEditorWithTheText() {
        a = openWork(1);
        int before = StubServer.store().comments.size();
        comment("你真是个笨蛋");
        TestUtil.await("refused", () -> a.getSupportFragmentManager().findFragmentByTag("SensitiveDialog") != null);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("comment"));
        assertEquals(before, StubServer.store().comments.size());
        assertEquals("评论失败", text(dialog(a, "SensitiveDialog", R.id.tv_title)));
        assertEquals("你的内容含有敏感词汇", text(dialog(a, "SensitiveDialog", R.id.tv_content)));
        click(dialog(a, "SensitiveDialog", R.id.tv_sure));
        assertEquals("你真是个笨蛋", text(editor(R.id.et_content)));
    }
}
