package com.tordezo.weef.me;

import static com.tordezo.weef.TestUtil.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.tordezo.weef.R;
import com.tordezo.weef.stubserver.*;
import com.tordezo.weef.ui.home.sign.SignInActivity;
import com.tordezo.weef.ui.me.invite.InviteActivity;
import com.tordezo.weef.ui.me.wallet.WalletActivity;
import com.tordezo.weef.ui.me.wallet.rank.ScholarshipRankActivity;
import com.tordezo.weef.ui.me.withdraw.WithdrawActivity;
import com.tordezo.weef.ui.me.withdraw.pay.PayActivity;
import com.tordezo.weef.ui.me.withdraw.record.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Wallet, scholarship rank and withdrawals, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MeScreens {

    private static Store.User me() {
        return StubServer.store().user(10001);
    }

    @Test
    public void walletShowsBalanceCountdownAndHistory() {
        WalletActivity wallet = click(meTab(), R.id.btn_wallet, WalletActivity.class);
        // 10001: invitations 4 x 5, a task 5, two withdrawals -10 and one refund +10
        await("balance", () -> text(wallet, R.id.tv_balance).equals("10.00"));
        assertEquals("088", text(wallet, R.id.tv_dayB) + text(wallet, R.id.tv_dayS) + text(wallet, R.id.tv_dayG));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.btn_sign).getVisibility());
        RecyclerView rv = wallet.findViewById(R.id.rcv_detail);
        await("history", () -> rv.getAdapter().getItemCount() == 7);
        View newest = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+5元", text(newest, R.id.tv_bonusNum));
    }

    @Test
    public void walletGetLinkShowsTheCashTipAndLinksLeadOn() {
        me().checkinDay = 100;
        WalletActivity wallet = click(meTab(), R.id.btn_wallet, WalletActivity.class);
        await("get link", () -> wallet.findViewById(R.id.tv_get).getVisibility() == View.VISIBLE);
        wallet.findViewById(R.id.tv_get).performClick();
        assertEquals("余额不足", text(dialog(wallet, "dialog").getView(), R.id.tv_title));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_day).getVisibility());

        wallet.findViewById(R.id.btn_sign).performClick();
        nextIntent(wallet, SignInActivity.class);
        wallet.findViewById(R.id.btn_invite).performClick();
        nextIntent(wallet, InviteActivity.class);
        wallet.findViewById(R.id.btn_rank).performClick();
        nextIntent(wallet, ScholarshipRankActivity.class);
        wallet.findViewById(R.id.btn_withdraw).performClick();
        nextIntent(wallet, WithdrawActivity.class);
    }

    @Test
    public void scholarshipRankByMonthAndAllWithMyBar() {
        WalletActivity wallet = click(meTab(), R.id.btn_wallet, WalletActivity.class);
        ScholarshipRankActivity rank = click(wallet, R.id.btn_rank, ScholarshipRankActivity.class);
        // this month: 10002 (2 invitations), then 10001 and 10003 (1 each)
        Fragment month = rank.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rvMonth = month.getView().findViewById(R.id.rcv_rank);
        await("month", () -> rvMonth.getChildCount() == 3);
        assertEquals("阿杰", text(rvMonth.getChildAt(0), R.id.tv_name));
        assertEquals("10", text(rvMonth.getChildAt(0), R.id.tv_income));
        assertEquals("你当前排名第2名", text(month.getView(), R.id.tv_content));

        // all time without 10001's invitations: 10004, 10002, 10003, and I am out of the top 200
        StubServer.store().bonuses.removeIf(b -> b.userId == 10001 && "邀请好友".equals(b.taskName));
        ((TabLayout) rank.findViewById(R.id.tl_scholarship)).getTabAt(1).select();
        View all = rank.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rvAll = all.findViewById(R.id.rcv_rank);
        await("all", () -> rvAll.getAdapter().getItemCount() == 3);
        assertEquals("配音达人", text(rvAll.getChildAt(0), R.id.tv_name));
        assertEquals("3", text(rvAll.getChildAt(0), R.id.tv_num));
        assertEquals("你还未进入前200名", text(all, R.id.tv_content));
        all.findViewById(R.id.btn_action).performClick();
        nextIntent(rank, InviteActivity.class);

        // more ranked users than the screen holds: "check" brings my row (second) to the top
        for (long id = 10001; id <= 10018; id++) {
            MeApi.Bonus invite = new MeApi.Bonus();
            invite.userId = id;
            invite.taskName = "邀请好友";
            invite.bonusNum = id == 10001 ? 7 : 1;
            invite.createTime = Store.now();
            StubServer.store().bonuses.add(invite);
        }
        View board = click(wallet, R.id.btn_rank, ScholarshipRankActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = board.findViewById(R.id.rcv_rank);
        await("a page", () -> rv.getAdapter().getItemCount() >= 12);
        assertEquals("你当前排名第2名", text(board, R.id.tv_content));
        board.findViewById(R.id.btn_action).performClick();
        await("my row on top", () -> ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() == 1);
    }

    @Test
    public void withdrawToAlipayThenSeeTheRecord() {
        MeApi.Bonus reward = new MeApi.Bonus();
        reward.userId = 10001;
        reward.bonusNum = 50;
        reward.createTime = Store.now();
        StubServer.store().bonuses.add(reward);
        WithdrawActivity withdraw = click(meTab(), R.id.btn_withdraw, WithdrawActivity.class);
        await("balance", () -> text(withdraw, R.id.tv_amount).equals("60.00"));
        ((RadioGroup) withdraw.findViewById(R.id.rg_money)).getChildAt(1).performClick();
        PayActivity pay = click(withdraw, R.id.btn_withdraw, PayActivity.class);
        assertEquals("50元", text(pay, R.id.tv_amount));
        ((EditText) pay.findViewById(R.id.et_aliAccount)).setText("13800000001");
        ((EditText) pay.findViewById(R.id.et_aliName)).setText("小雨");
        pay.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("提现申请已提交", text(dialog(pay, "ApplyDialog").getView(), R.id.tv_title));
        MeApi.Withdrawal w = StubServer.store().withdrawals.get(2);
        assertEquals(50, w.bonusNum);
        assertEquals("小雨", w.alipayName);
        assertEquals(10, StubServer.store().bonuses.stream().filter(b -> b.userId == 10001).mapToInt(b -> b.bonusNum).sum());

        withdraw.findViewById(R.id.tv_toolbarRight).performClick();
        WithdrawRecordActivity records = next(withdraw, WithdrawRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rcv_withdraw);
        await("records", () -> rv.getChildCount() == 3);
        assertEquals("已申请", text(rv.getChildAt(0), R.id.tv_status));
        assertEquals("提现失败", text(rv.getChildAt(1), R.id.tv_status));
        assertEquals("已到账", text(rv.getChildAt(2), R.id.tv_status));
        assertEquals("50元", text(rv.getChildAt(0), R.id.tv_money));
    }

    @Test
    public void withdrawRules() {
        WithdrawActivity withdraw = click(meTab(), R.id.btn_withdraw, WithdrawActivity.class);
        await("balance", () -> text(withdraw, R.id.tv_amount).equals("10.00"));
        // 50 is more than the balance: the dialog, no account page
        RadioGroup amounts = withdraw.findViewById(R.id.rg_money);
        amounts.getChildAt(1).performClick();
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("余额不足", text(dialog(withdraw, "BalanceDialog").getView(), R.id.tv_title));
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        amounts.getChildAt(0).performClick();
        PayActivity pay = click(withdraw, R.id.btn_withdraw, PayActivity.class);
        // account and name are both required; nothing is sent without them
        ((EditText) pay.findViewById(R.id.et_aliAccount)).setText("13800000001");
        pay.findViewById(R.id.btn_withdraw).performClick();
        assertEquals("支付宝账号或姓名不能为空！", ShadowToast.getTextOfLatestToast());
        // the server keeps the balance rule too: spent meanwhile, the request is refused and no dialog shows
        StubServer.store().bonuses.removeIf(b -> b.userId == 10001 && b.bonusNum == 10);
        ((EditText) pay.findViewById(R.id.et_aliName)).setText("小雨");
        pay.findViewById(R.id.btn_withdraw).performClick();
        settle();
        assertEquals(2, StubServer.store().withdrawals.size());
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("ApplyDialog"));
    }
}
