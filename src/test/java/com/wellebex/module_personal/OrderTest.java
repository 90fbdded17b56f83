/*
 * Drives the order, deal and proxy-bid screens of the personal module through their routes against
 * the stub server. Most tests seed or read server.state, open a list through list() and check what
 * the rows show. The withdrawal test checks three results: the server's order list, the user's
 * balance, and the record screen that lists the withdrawal. The proxy-bid test goes from the menu
 * screen to the dispose screen through the intent the menu starts, then agrees to one row and
 * filters the list.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.module_personal.activity.CompeteDisposeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stub.server.Json;
import stub.server.apis.BankApis;

/** My orders and their withdrawal, order records, deals (today's, history, pre-deals) and proxy bids (代参拍). */
@Config(qualifiers = "w360dp-h2000dp") // every row of a list on screen
public class OrderTest extends BankScreens {

    /**
     * Logs in first because every list loads for the session. The wait ends once the list has rows
     * or any text containing 元 shows, so a list with no rows but a visible amount also lets the
     * test go on.
     */
    private static Activity list(String route, String... extras) {
        loginAs("13800000001");
        Activity a = open(route, extras);
        waitUntil(() -> FundTest.rows(a) > 0 || shows(root(a), "元"));
        return a;
    }

    @Test
    public void myOrderIsWithdrawnAndItsMoneyComesBack() {
        // Seeds 2 units at price 15000 cents, that is 150.00 yuan each. This is why the row reads
        // 150.00元/2 and why the refund checked below is at least 2 × 15000 = 30000 cents.
        Map<String, Object> order = Json.obj("entrust_no", 777001L, "stock_code", "100003", "entrust_bs", "1", "price", 15000L,
                "amount", 2L, "account", "880001", "client_name", "张三", "entrust_time", "101010");
        server.state.list("special_orders").add(order);
        Activity a = list("/module_personal/form/pat");
        View row = GoodsTest.row(a, 0);
        assertEquals("紫砂茶壶", text(row, R.id.tvName));
        assertEquals("150.00元/2", text(row, R.id.tvNum));
        assertEquals("举牌", text(row, R.id.tvRealPrice));
        assertEquals("已报", text(row, R.id.tvStatus));
        // Records the balance in BankApis.cents units before withdrawing. The later check uses >=
        // so the test still passes if more than the order's value is credited.
        long before = BankApis.cents(server.state.users.get("13800000001"));
        // tvCp on the row withdraws the order. The success dialog has to appear before the server
        // state is inspected, because the request finishes asynchronously.
        row.findViewById(R.id.tvCp).performClick();
        waitDialog("撤拍成功");
        assertTrue(!server.state.list("special_orders").contains(order));
        assertTrue(BankApis.cents(server.state.users.get("13800000001")) >= before + 30000);
        // Closing the dialog reloads the list, and the withdrawn item's name then disappears from
        // it.
        pressSure();
        waitUntil(() -> !shows(root(a), "紫砂茶壶"));
        // The auction record screen lists the withdrawal under the seeded entrust number 777001.
        Activity records = list("/module_personal/AuctionRecord");
        assertTrue(shows(root(records), "普通举牌\n777001"));
    }

    @Test
    public void myOrdersAskToLogInAgainWhenTheSessionHasExpired() {
        loginAs("13800000001");
        // Emptying the server's tokens leaves the app holding a session the server no longer
        // knows. The screen's first request is therefore refused and the re-login dialog appears.
        server.state.tokens.clear();
        open("/module_personal/form/pat");
        waitDialog("登录已失效，请重新登录");
    }

    @Test
    public void todaysDealsAreTheUsersOfToday() {
        // Only today's deals may appear: the 100001 item shows with its quantity and price, and
        // 紫砂茶壶 does not.
        Activity a = list("/module_personal/TodayDropDeal");
        waitUntil(() -> shows(root(a), "青花瓷瓶\n100001"));
        assertTrue(shows(root(a), "10\n98.0元"));
        assertTrue(!shows(root(a), "紫砂茶壶"));
    }

    @Test
    public void historyFollowsTheRangeButtonsAndChecksTheDates() {
        Activity a = list("/module_personal/HistoryDropDeal");
        // The default range shows the 110.00 deal but not the 89.00 one, which only appears after
        // the three-month button widens the range.
        waitUntil(() -> shows(root(a), "110.00元\n55"));
        assertTrue(!shows(root(a), "89.00元"));
        // The begin date is saved so it can be restored after the invalid range is rejected.
        // Submitting the end-date picker is what runs the check against the typed begin date.
        String begin = text(root(a), R.id.tv_beigintime);
        type(root(a), R.id.tv_beigintime, "2099-01-01");
        tap(root(a), R.id.tv_endtime);
        submitPicker(a);
        assertEquals("结束时间应大于开始时间", toast());
        type(root(a), R.id.tv_beigintime, begin);
        tap(root(a), R.id.rb_month_3);
        waitUntil(() -> shows(root(a), "89.00元\n90"));
    }

    @Test
    public void preDealsTakeTheMissingCodeFromTheActivity() {
        Activity a = list("/module_personal/MyPreDeal");
        // Waits for both the activity title and the item code, which the screen takes from the
        // activity when the pre-deal record lacks a code.
        waitUntil(() -> shows(root(a), "山水画卷定向协议拍卖") && shows(root(a), "100002"));
        assertTrue(shows(root(a), "125.50元\n待审核"));
    }

    @Test
    public void proxyBidIsAgreedAndTheListFiltered() {
        loginAs("13800000001");
        Activity menu = open("/module_personal/compete");
        tap(root(menu), R.id.tv1);
        // The menu's first entry starts the dispose screen with a title extra. The intent is
        // checked, then started by hand.
        Intent dispose = next();
        assertEquals("代参拍处理", dispose.getStringExtra("title"));
        Activity a = start(dispose);
        assertTrue(a instanceof CompeteDisposeActivity);
        waitUntil(() -> FundTest.rows(a) == 4);
        // Looks for a row whose action buttons are still visible. If several rows qualify, the
        // last one found is used.
        int pending = -1;
        for (int i = 0; i < 4; i++) {
            pending = GoodsTest.row(a, i).findViewById(R.id.llBtn).getVisibility() == View.VISIBLE ? i : pending;
        }
        GoodsTest.row(a, pending).findViewById(R.id.tvYes).performClick();
        // Lets the click handlers run before the test looks for the confirmation dialog.
        idle();
        waitDialog("确认同意？");
        press(R.id.ok);
        waitDialog("操作成功");
        // Agreeing sets status "1" on the server's paid-account record P9001.
        assertEquals("1", BankApis.find(server.state.list("home_paid_accounts"), "paid_id", "P9001").get("status"));
        pressSure();
        // Copies the index into an effectively final local so the lambda below can use it.
        int agreed = pending;
        // the list reloads after the dialog; filter once it shows the row agreed
        waitUntil(() -> GoodsTest.row(a, agreed).findViewById(R.id.llBtn).getVisibility() != View.VISIBLE);
        // Submitting the status picker with its default choice selects 待管理员审核. Filtering by that
        // status then empties the list.
        tap(root(a), R.id.etStatus);
        submitPicker(a);
        assertEquals("待管理员审核", text(root(a), R.id.etStatus));
        tap(root(a), R.id.btnSure);
        waitUntil(() -> FundTest.rows(a) == 0);
        type(root(a), R.id.tvStartTime, "2099-01-01");
        tap(root(a), R.id.tvEndTime);
        submitPicker(a);
        assertEquals("结束时间应大于开始时间", toast());
        // Clearing the filters brings back all four rows.
        tap(root(a), R.id.btnClear);
        waitUntil(() -> FundTest.rows(a) == 4);
    }

    @Test
    public void proxyApplicationsAndRunningBidsAreListed() {
        // Opening the dispose route with the application title gives the application list, which
        // has its own column heads and two rows.
        Activity a = list("/module_personal/compete/dispose", "title", "代参拍申请");
        waitUntil(() -> FundTest.rows(a) == 2);
        assertEquals("竞买人账号", text(root(a), R.id.tv1));
        assertTrue(shows(root(a), "2027-02-28\n待管理员审核"));
        Activity running = list("/module_personal/compete/running");
        waitUntil(() -> FundTest.rows(running) == 2);
        assertTrue(shows(root(running), "代支付\n交易"));
    }
}
