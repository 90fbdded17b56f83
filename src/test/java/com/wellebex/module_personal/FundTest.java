/*
 * Drives the withdraw, recharge, capital-flow and fund-details screens and checks each result
 * against server.state, mostly the balance of user 13800000001. Every test logs in through
 * account() or loginAs(), opens a screen, types into it, then waits for the dialog, toast or list
 * rows that the screen shows. Checks the screen makes itself are read at once with dialogText().
 * Answers that come from the server are awaited with waitDialog() or waitUntil(). The balance is
 * kept in cents, so an amount typed as "100" yuan is expected to move it by 10000.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.wellebex.module_personal.activity.CapitalFlowActivity;
import com.wellebex.module_personal.activity.FundDetailsActivity;
import com.wellebex.module_personal.activity.ManagerBankActivity2;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.apis.BankApis;

/** Withdraw, recharge, capital flow and fund details against the balance the stand-in keeps (in cents). */
@Config(qualifiers = "w360dp-h2000dp") // every row of a list on screen
public class FundTest extends BankScreens {

    /**
     * Reads the balance in cents of the one account these tests move money on, so tests can
     * compare it before and after an action.
     */
    private static long balance() {
        return BankApis.cents(server.state.users.get("13800000001"));
    }

    /** The withdraw or recharge screen of the settled account, once its card state is known. */
    private static Activity money(String route, String area) {
        // Status "O" gives the account its id number, bank account and branch, so the screen gets
        // past its card check.
        account("13800000001", "O", "1", area);
        Activity a = open(route);
        // The screen shows a dialog while it loads, and typing before it closes would go to the
        // wrong window.
        waitUntil(() -> !dialog().isShowing());
        return a;
    }

    private static void amount(Activity a, String yuan, String password) {
        type(root(a), R.id.etNum, yuan);
        type(root(a), R.id.etPwd, password);
    }

    /**
     * For a BaseQuickAdapter the data list is counted rather than getItemCount, so views the
     * adapter adds around the data, such as its empty view, are not taken as rows.
     */
    static int rows(Activity a) {
        RecyclerView list = root(a).findViewById(R.id.rv_view);
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()
                : list.getAdapter().getItemCount();
    }

    @Test
    public void withdrawTakesTheAmountFromTheBalance() {
        Activity a = money("/module_personal/deposit", "110101");
        long before = balance();
        // Waits until the balance text holds a comma, so it is the formatted amount from the
        // server and not the screen's first text.
        waitUntil(() -> text(root(a), R.id.tvBalance).contains(","));
        tap(root(a), R.id.tvAll);
        // tvAll fills in the whole balance, formatted by BankApis.yuan from the same cents.
        assertEquals(BankApis.yuan(before), text(root(a), R.id.etNum));
        amount(a, "100", "654321");
        assertTrue(root(a).findViewById(R.id.btnSubmit).isEnabled());
        tap(root(a), R.id.btnSubmit);
        waitDialog("提现申请已提交");
        // 100 yuan is 10000 cents, taken off as soon as the success dialog shows.
        assertEquals(before - 10000, balance());
        pressSure();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withdrawChecksAmountAndPassword() {
        Activity a = money("/module_personal/deposit", "110101");
        waitUntil(() -> text(root(a), R.id.tvBalance).contains(","));
        long before = balance();
        // A zero amount and an amount one cent over the balance are refused by the screen itself,
        // so dialogText() is read straight away without waiting.
        amount(a, "0", "654321");
        tap(root(a), R.id.btnSubmit);
        assertEquals("输入金额不能小于等于0", dialogText());
        amount(a, BankApis.yuan(before + 1), "654321");
        tap(root(a), R.id.btnSubmit);
        assertEquals("输入金额不能大于可提现金额", dialogText());
        amount(a, "1", "111111");
        tap(root(a), R.id.btnSubmit);
        // A wrong password passes the screen's checks and is refused by the server, so this dialog
        // has to be awaited and the balance must stay as it was.
        waitDialog("支付密码错误");
        assertEquals(before, balance());
    }

    @Test
    public void withdrawAsksToLogInAgainWhenTheSessionHasExpired() {
        account("13800000001", "O", "1", "110101");
        // Clearing every token makes the session that account() logged in with invalid before the
        // screen sends its first request.
        server.state.tokens.clear();
        open("/module_personal/deposit");
        waitDialog("登录已失效，请重新登录");
    }

    @Test
    public void withdrawNeedsASettlementCard() {
        // With tax "6" and an empty area, the screen finds no settlement card. Confirming the
        // dialog opens the card screen and closes this one.
        account("13800000001", "O", "6", "");
        Activity a = open("/module_personal/deposit");
        waitDialog("请先绑定结算卡");
        pressConfirm();
        assertOpened(ManagerBankActivity2.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rechargeByAlipayIsPaidOnItsPage() throws Exception {
        Activity a = money("/module_personal/recharge", "110101");
        assertEquals("银盛支付（880001)", text(root(a), R.id.tvName));
        long before = balance();
        amount(a, "88.5", "654321");
        tap(root(a), R.id.relZhiFuBao);
        waitDialog("是否打开支付宝进行支付？");
        pressConfirm();
        // The confirmed Alipay choice starts an ACTION_VIEW intent and does not pay by itself, so
        // the balance is still unchanged here.
        Intent pay = next();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(before, balance());
        // Fetching the intent's URL over HTTP loads the payment page. Only that load credits 88.5
        // yuan, which is 8850 cents.
        try (InputStream page = new URL(pay.getDataString()).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("支付成功"));
        }
        assertEquals(before + 8850, balance());
        tap(root(a), R.id.relWeiXinHZhiFu);
        waitDialog("是否打开微信进行支付？");
        pressConfirm();
        // Confirming WeChat pay starts no activity at all.
        assertNull(org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void rechargeByUnionPayCreditsAtOnceAndPlainSubmitAsksForAChannel() {
        Activity a = money("/module_personal/recharge", "110101");
        long before = balance();
        amount(a, "20", "654321");
        tap(root(a), R.id.relYinLianZhiFu);
        // UnionPay credits at once: 20 yuan adds 2000 cents without leaving the app.
        waitDialog("充值成功");
        assertEquals(before + 2000, balance());
        pressSure();
        tap(root(a), R.id.btnSubmit);
        waitDialog("请选择支付方式");
    }

    @Test
    public void rechargeChecksItsInputAndTheCard() {
        // The account is made with an empty area. The first four checks are on the screen's own
        // inputs, in this order: missing amount, missing password, zero, then over 30000 (30000.01
        // is one cent over).
        Activity a = money("/module_personal/recharge", "");
        tap(root(a), R.id.relZhiFuBao);
        assertEquals("请输入充值金额", dialogText());
        amount(a, "10", "");
        tap(root(a), R.id.relZhiFuBao);
        assertEquals("请输入支付密码", dialogText());
        amount(a, "0", "654321");
        tap(root(a), R.id.relWeiXinHZhiFu);
        assertEquals("输入金额不能小于等于0", dialogText());
        amount(a, "30000.01", "654321");
        tap(root(a), R.id.relZhiFuBao);
        assertEquals("输入金额不能大于30000", dialogText());
        tap(root(a), R.id.relYinLianZhiFu);
        // With the same over-limit amount still typed, the UnionPay button answers with the card
        // message.
        assertEquals("请先绑定银联支付卡", dialogText());
    }

    @Test
    public void rechargeIsForPersonsOnly() {
        // Replacing the P01 idKind that account() sets with C13 makes the screen refuse recharge
        // as soon as it opens.
        account("13800000002", "O", "1", "110101").put("idKind", "C13");
        open("/module_personal/recharge");
        waitDialog("企业用户App端暂无充值功能");
    }

    @Test
    public void capitalFlowListsTheRecordsOrShowsItsEmptyView() {
        loginAs("13800000001");
        Activity a = screen(CapitalFlowActivity.class);
        waitUntil(() -> rows(a) >= 3);
        assertTrue(shows(root(a), "F000002"));
        loginAs("13800000002");
        // Removing this user's flows makes the list come back empty. BankScreens' @After puts the
        // list back.
        server.state.list("fund_flows").removeIf(f -> "13800000002".equals(f.get("account")));
        Activity empty = screen(CapitalFlowActivity.class);
        waitUntil(() -> shows(root(empty), "暂无数据~"));
    }

    @Test
    public void fundDetailsFollowTheDateRange() {
        loginAs("13800000001");
        Activity a = screen(FundDetailsActivity.class);
        // The end date starts as today, formatted the same way as this line.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(root(a), R.id.tv_endtime));
        type(root(a), R.id.tv_beigintime, "2026-10-01");
        type(root(a), R.id.tv_endtime, "2026-11-30");
        tap(root(a), R.id.tv_sure);
        // The range from 2026-10-01 to 2026-11-30 holds three records of this user, one of them
        // F000003.
        waitUntil(() -> rows(a) == 3);
        assertTrue(shows(root(a), "F000003"));
        type(root(a), R.id.tv_beigintime, "2099-01-01");
        // With the start in 2099, the date picked as end is before the start. The screen shows a
        // toast and keeps the old end date.
        tap(root(a), R.id.tv_endtime);
        submitPicker(a);
        assertEquals("结束时间应大于开始时间", toast());
        assertEquals("2026-11-30", text(root(a), R.id.tv_endtime));
        // Searching with the start still after the end fails in a dialog and empties the list.
        tap(root(a), R.id.tv_sure);
        waitDialog("开始日期不能晚于结束日期");
        assertEquals(0, rows(a));
        tap(root(a), R.id.tv_clear);
        assertEquals(today, text(root(a), R.id.tv_beigintime));
    }
}
