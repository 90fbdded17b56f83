/*
 * Drives the block-chain, return, holdings and pickup screens of user 13800000001 and checks what
 * they change in server.state's holdings, sales_returnable and pickups lists. Tests find a holding
 * by its code with holding(), reach rows through row() and reach the pickup tabs through the
 * fragment views that tab() finds. Forms are filled with type() and date pickers closed with
 * submitPicker(). Each step waits for the server's dialog before it asserts on the state.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellebex.module_personal.activity.AlreadySalesActivity;
import com.wellebex.module_personal.activity.CanSalesActivity;
import com.wellebex.module_personal.fragment.BtCoreFragment;
import com.wellebex.module_personal.fragment.DistributionFragment;
import com.wellebex.module_personal.fragment.UpGoodsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stub.server.Json;
import stub.server.apis.BankApis;

/** Block chain page, returns, holdings, pickups and the pickup application with its three tabs. */
@Config(qualifiers = "w360dp-h2000dp") // every row of a list on screen
public class GoodsTest extends BankScreens {

    /**
     * Looks up the holding of user 13800000001 with this otc_code. The map is the live entry in
     * server.state, so tests can change a field before a screen reads it.
     */
    static Map<String, Object> holding(String code) {
        for (Map<String, Object> h : server.state.list("holdings")) {
            if ("13800000001".equals(h.get("account")) && code.equals(h.get("otc_code"))) {
                return h;
            }
        }
        // A code with no holding fails the test at once, with the code as the message.
        throw new AssertionError(code);
    }

    static View row(Activity a, int position) {
        RecyclerView list = root(a).findViewById(R.id.rv_view);
        // Rows load after the request returns, so this waits for the view holder. The tall screen
        // of @Config keeps every row laid out.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the view of the first fragment of the given type on the activity. A tab whose
     * fragment has not been added fails the test.
     */
    private static View tab(Activity a, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Picks the code the way the suggestion list does, once the holdings are there. */
    private static void chooseCode(View form, String code) {
        AutoCompleteTextView et1 = form.findViewById(R.id.et1);
        // The suggestions come from the holdings request, and choosing one before they load would
        // select nothing.
        waitUntil(() -> et1.getAdapter().getCount() > 0);
        et1.setText(code);
        // The item click handler is called as for the first suggestion. The form then asks for
        // that code's amount, and the wait ends when tvNum shows the holding's delivery_amount.
        et1.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitUntil(() -> text(form, R.id.tvNum).equals("可提货数量：" + holding(code).get("delivery_amount")));
    }

    @Test
    public void blockChainPageHasItsTwoTabs() {
        loginAs("13800000001");
        Activity a = open("/module_personal/sales/block/chain");
        TabLayout tabs = root(a).findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("导入", tabs.getTabAt(1).getText().toString());
        assertTrue(shows(root(a), "区块链金服"));
    }

    @Test
    public void returnGoesThroughBothDialogsAndIsListedAsReturned() {
        loginAs("13800000001");
        // enable_amount is raised to 80 on the holding before the screen reads it.
        holding("100001").put("enable_amount", "80");
        long before = BankApis.cents(server.state.users.get("13800000001"));
        Activity menu = open("/module_personal/sales/return");
        tap(root(menu), R.id.tv1);
        // The menu's first item starts CanSalesActivity through an intent that next() returns and
        // start() launches.
        Activity a = start(next());
        assertTrue(a instanceof CanSalesActivity);
        waitUntil(() -> FundTest.rows(a) == 2);
        row(a, 0).findViewById(R.id.tv_sure).performClick();
        idle();
        // Both dialogs use R.id.ok. The first opens the second, which takes the number of units to
        // return.
        press(R.id.ok);
        type(dialog().getWindow().getDecorView(), R.id.et1, "3");
        press(R.id.ok);
        waitDialog("退货成功");
        // Three units at 90.0 yuan make 27000 cents, and 270 cents, one percent of that, are kept
        // back.
        assertEquals(before + 27000 - 270, BankApis.cents(server.state.users.get("13800000001")));
        pressSure();
        // After the return, the row shows 17 units left at 90.0 yuan.
        waitUntil(() -> "17\n90.0元".equals(text(row(a, 0), R.id.tv4)));
        tap(root(menu), R.id.tv2);
        Activity done = start(next());
        assertTrue(done instanceof AlreadySalesActivity);
        // The returned list shows the same 3 units at 90.0 yuan in its first row.
        waitUntil(() -> FundTest.rows(done) >= 2 && "3\n90.0元".equals(text(row(done, 0), R.id.tv4)));
    }

    @Test
    public void returnOfMoreThanBoughtIsRefused() throws InterruptedException {
        loginAs("13800000001");
        Activity a = open("/module_personal/sales/return/can");
        waitUntil(() -> FundTest.rows(a) == 2);
        row(a, 1).findViewById(R.id.tv_sure).performClick();
        idle();
        press(R.id.ok);
        type(dialog().getWindow().getDecorView(), R.id.et1, "11");
        press(R.id.ok);
        Thread.sleep(300); // the refusal shows nothing, so there is nothing to wait for
        idle();
        assertFalse(dialog().isShowing());
        // Asking to return 11 units of a row with buy_amount 10 leaves the record as it was.
        assertEquals("10", server.state.list("sales_returnable").get(1).get("buy_amount"));
    }

    @Test
    public void holdingsListTheirValues() {
        loginAs("13800000001");
        Activity a = open("/module_personal/commodity/details");
        waitUntil(() -> FundTest.rows(a) >= 2);
        View first = row(a, 0);
        assertEquals("青花瓷瓶", text(first, R.id.tv1));
        // The screen shows income_balance_ratio and market_value as the server sends them, without
        // formatting them.
        assertEquals(holding("100001").get("income_balance_ratio"), text(first, R.id.tv3));
        assertEquals(holding("100001").get("market_value"), text(first, R.id.tv7));
    }

    @Test
    public void selfPickupIsAppliedFor() {
        loginAs("13800000001");
        // Setting delivery_amount to 80 lets a pickup of 2 units fit, leaving 78 after the
        // application.
        holding("100001").put("delivery_amount", "80");
        Activity a = open("/module_personal/up/goods");
        View form = tab(a, UpGoodsFragment.class);
        chooseCode(form, "100001");
        type(form, R.id.et2, "2");
        waitUntil(() -> text(form, R.id.et5).startsWith("CD100001"));
        tap(form, R.id.cb);
        tap(form, R.id.btnSubmit);
        // Submitting before a pickup place is chosen is refused by the form.
        assertEquals("输入内容不能为空", dialogText());
        pressSure();
        // The place picker only has options once its request returns. Until then submitting it
        // leaves et4 empty, so the loop opens and submits it again.
        waitUntil(() -> {
            tap(form, R.id.et4);
            submitPicker(a);
            return !text(form, R.id.et4).isEmpty();
        });
        tap(form, R.id.tvDate);
        submitPicker(a);
        // The date picker opens on today, so submitting it unchanged writes today's date as
        // yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), text(form, R.id.tvDate));
        tap(form, R.id.btnSubmit);
        waitDialog("提货申请已提交");
        assertEquals("78", holding("100001").get("delivery_amount"));
        pressSure();
        // After success the form clears the code and resets its agreement link text.
        assertEquals("", text(form, R.id.et1));
        assertEquals("《提货须知》", text(form, R.id.tvXy));
    }

    @Test
    public void deliveryNeedsEnoughGoodsAndPointsTabSaysNo() {
        loginAs("13800000001");
        holding("100002").put("delivery_amount", "50");
        Activity a = open("/module_personal/up/goods");
        View form = tab(a, DistributionFragment.class);
        chooseCode(form, "100002");
        // 51 units is one over the 50 units set on this holding, so the server refuses the first
        // submit.
        type(form, R.id.et2, "51");
        // Waits until et7 is filled in for the typed count, before the rest of the form is filled.
        waitUntil(() -> !text(form, R.id.et7).isEmpty());
        type(form, R.id.et3, "李四");
        type(form, R.id.et4, "13800000002");
        type(form, R.id.et5, "北京市东城区1号");
        tap(form, R.id.tvDate);
        submitPicker(a);
        tap(form, R.id.cb);
        tap(form, R.id.btnSubmit);
        waitDialog("可提货数量不足");
        pressSure();
        type(form, R.id.et2, "1");
        tap(form, R.id.btnSubmit);
        waitDialog("提货申请已提交");
        // The distribution tab records its pickup with picking_type "02". The entry is the last
        // one added to the list.
        assertEquals("02", server.state.list("pickups").get(server.state.list("pickups").size() - 1).get("picking_type"));
        ((TabLayout) root(a).findViewById(R.id.tablayout)).getTabAt(2).select();
        idle();
        View points = tab(a, BtCoreFragment.class);
        tap(points, R.id.cb);
        tap(points, R.id.btnSubmit);
        // Selecting the third tab and submitting there only gives a toast that this product does
        // not support the method.
        assertEquals("当前产品暂不支持此提货方式", toast());
    }

    @Test
    public void pickupRecordsAreSearchedAndAPendingOneCancelled() {
        loginAs("13800000001");
        // A pending pickup needs a frozen unit of the holding; the record added next has status
        // "0" and shows as applied.
        holding("100002").put("frozen_amount", "1");
        server.state.list("pickups").add(Json.obj("serial_no", "91001", "otc_account", "880001", "otc_code", "100002",
                "sdcpropapply_status", "0", "init_date", "20261201", "picking_date", "20261220", "occur_amount", "1",
                "picking_type", "01", "otc_business_amount", "0"));
        Activity a = open("/module_personal/PickupGoodsRecord");
        waitUntil(() -> "100002\n申请".equals(text(row(a, 0), R.id.tv_goods_and_id)));
        row(a, 0).findViewById(R.id.tv_attr_and_code).performClick();
        idle();
        waitDialog("确定取消提货吗？");
        pressConfirm();
        waitUntil(() -> "100002\n撤销".equals(text(row(a, 0), R.id.tv_goods_and_id)));
        // Cancelling through the dialog sets the record's status to "1", which the list then shows
        // as revoked.
        assertEquals("1", BankApis.find(server.state.list("pickups"), "serial_no", "91001").get("sdcpropapply_status"));
        type(root(a), R.id.et_search, "100001");
        tap(root(a), R.id.tv_search);
        waitUntil(() -> text(row(a, 0), R.id.tv_goods_and_id).startsWith("100001"));
    }

    @Test
    public void pickupRecordsLoadMoreAPageAtATime() {
        loginAs("13800000001");
        // Adds 21 finished records of code 100002 on top of the ones already in the list.
        for (int i = 0; i < 21; i++) {
            server.state.list("pickups").add(Json.obj("serial_no", "92" + i, "otc_account", "880001", "otc_code", "100002",
                    "sdcpropapply_status", "2", "init_date", "20261201", "picking_date", "20261220", "occur_amount", "1",
                    "picking_type", "01", "otc_business_amount", "1"));
        }
        Activity a = open("/module_personal/PickupGoodsRecord");
        // The first page holds 20 rows. refreshSettled lets the first refresh finish before
        // loading more.
        waitUntil(() -> FundTest.rows(a) == 20);
        refreshSettled(root(a));
        ((SmartRefreshLayout) root(a).findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // The second page brings the one remaining added record and one more, 22 rows in all. The
        // last of them, at position 21, is a finished record of 100001.
        waitUntil(() -> FundTest.rows(a) == 22);
        ((RecyclerView) root(a).findViewById(R.id.rv_view)).scrollToPosition(21);
        assertEquals("100001\n完成", text(row(a, 21), R.id.tv_goods_and_id));
    }
}
