/*
 * Trades item 100001 through the raise (buy) and commission (sell) screens opened from its detail,
 * with the stub server acting as the exchange. Each screen shows a price book with one row per
 * price and a grid of single orders. Starting it opens an order dialog, and tapping the grid's
 * first row opens a take dialog whose extra fields run a continuous take. Orders go through a
 * confirmation dialog to a SuccessDialog, and tests then read orders, holdings, deals and balances
 * straight from server state.
 */
package com.wellebex.module_special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.wellebex.module_special.activity.RaiseCardActivity;
import com.wellebex.module_special.dialog.DialogRaiseCard02;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stub.server.Json;

/** 举牌 (buy) and 委拍 (sell): the order books, placing an order, taking the best order, continuous takes. */
public class TradeTest extends SpecialScreens {

    /**
     * These are the server lists a trade can change; each is saved before and restored after every
     * test.
     */
    private static final String[] KEYS = {"special_orders", "special_deals", "holdings", "items", "special_lots"};
    private final Object[] saved = new Object[KEYS.length];
    private Object balance1;
    private Object balance2;

    /** Each test trades on the seeded books and holdings; they are put back afterwards. */
    @Before
    public void keepState() {
        for (int i = 0; i < KEYS.length; i++) {
            // The round trip through JSON text makes a deep copy, so trades that change the live
            // maps leave the saved copy untouched.
            saved[i] = Json.parse(Json.text(server.state.list(KEYS[i])));
        }
        balance1 = server.state.users.get("13800000001").get("balance");
        balance2 = server.state.users.get("13800000002").get("balance");
    }

    @After
    @SuppressWarnings("unchecked")
    public void putBack() {
        for (int i = 0; i < KEYS.length; i++) {
            List<Map<String, Object>> list = server.state.list(KEYS[i]);
            // Refills the existing list objects instead of replacing them, because the server
            // keeps reading those same lists.
            list.clear();
            list.addAll((List<Map<String, Object>>) saved[i]);
        }
        server.state.users.get("13800000001").put("balance", balance1);
        server.state.users.get("13800000002").put("balance", balance2);
    }

    /** Logs in and opens 举牌 (raise) or 委拍 from the item's detail, as a user does. */
    private static AppCompatActivity trade(String account, boolean raise) {
        // Goes from the detail, to the button, to the started activity, the same path a user
        // takes. The wait covers both the grid's first load and the order dialog that the screen
        // opens by itself.
        loginAs(account);
        Activity detail = detail("100001");
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tvStockName).equals("青花瓷瓶"));
        tap(detail.getWindow().getDecorView(), raise ? R.id.rvRaiseCard : R.id.rvCommissionShooting);
        AppCompatActivity a = start(next());
        waitUntil(() -> rows(v(a), R.id.rcContent_01) > 0 && dialogView(a) != null && dialogView(a).getVisibility() == View.VISIBLE);
        return a;
    }

    private static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view of the order dialog on top. */
    /** Taps the best order of the book (its first row) and waits for the take dialog it opens. */
    private static View takeBest(AppCompatActivity a) {
        row(v(a).findViewById(R.id.rcContent_01), 0, R.id.rvInfor).performClick();
        // Only the take dialog has the continuous amount field ed_count10, which tells it apart
        // from the order dialog behind it.
        waitUntil(() -> dialogView(a).findViewById(R.id.ed_count10) != null && dialogView(a).getVisibility() == View.VISIBLE);
        return dialogView(a);
    }

    private static View dialogView(AppCompatActivity a) {
        // Walks from the newest fragment down, so the topmost dialog with a view wins; the result
        // is null while no dialog has been built.
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof DialogFragment && all.get(i).getView() != null) {
                return all.get(i).getView();
            }
        }
        return null;
    }

    private static String price(AppCompatActivity a, int i) {
        return text(row(v(a).findViewById(R.id.rcContent), i, R.id.tvPrice), R.id.tvPrice);
    }

    /** Ticks the agreement box (which fetches the agreement id and enables the button). */
    private static void agree(View d) {
        ((CheckBox) d.findViewById(R.id.radio_01)).setChecked(true);
        waitUntil(() -> d.findViewById(R.id.btn_commit).isEnabled());
    }

    /** Confirms the confirmation dialog and returns the text of the result dialog. */
    private static String confirm() {
        // The result title carries either the success text or the server's refusal, which is how
        // the price limit test reads it.
        Dialog sure = dialog();
        sure.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> dialog() instanceof SuccessDialog);
        return ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString();
    }

    private static Map<String, Object> order(String no) {
        for (Map<String, Object> o : server.state.list("special_orders")) {
            // Compares as text, so a numeric or a string entrust_no both match. A fully filled
            // order is gone from the list and gives null.
            if (String.valueOf(o.get("entrust_no")).equals(no)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> holding(String account, String code) {
        for (Map<String, Object> h : server.state.list("holdings")) {
            if (h.get("account").equals(account) && h.get("otc_code").equals(code)) {
                return h;
            }
        }
        return null;
    }

    private static long balance(String account) {
        // Balances are in cents and may be stored as any Number type.
        return ((Number) server.state.users.get(account).get("balance")).longValue();
    }

    @Test
    public void theSellBookShowsEachPriceOnceCheapestFirst() {
        AppCompatActivity a = trade("13800000001", true);
        // Orders at one price are merged into one book row with their summed count, here 50 at
        // 100.50, while the grid keeps the 5 single orders.
        assertEquals(3, rows(v(a), R.id.rcContent));
        assertEquals("100.50", price(a, 0));
        assertEquals("50", text(row(v(a).findViewById(R.id.rcContent), 0, R.id.tvCount), R.id.tvCount));
        assertEquals("103.00", price(a, 2));
        assertEquals(5, rows(v(a), R.id.rcContent_01));
    }

    @Test
    public void aBuyOrderNeedsAQuantityAndRestsInTheBook() {
        AppCompatActivity a = trade("13800000001", true);
        View d = dialogView(a);
        assertEquals("可拍数量：50000", text(d, R.id.tvCount));
        tap(d, R.id.tvAgreen01);
        // The agreement link starts the agreement screen with the trading rules code, and the
        // commit button stays disabled until the box is ticked.
        assertEquals("tradeAgain", next().getStringExtra("AgreenId"));
        assertFalse(d.findViewById(R.id.btn_commit).isEnabled());
        agree(d);
        later();
        tap(d, R.id.btn_commit);
        assertEquals("请输入数量", toast());
        later();
        type(d, R.id.ed_count, "0");
        tap(d, R.id.btn_commit);
        assertEquals("数量不能为0", toast());
        type(d, R.id.ed_count, "3");
        tap(d, R.id.btn_commit);
        // An amount of 3 at the default price of 100.00 is 300.00 of goods. The fee of 0.90 brings
        // the total to 300.90, so after confirming the balance in cents drops by 30000 + 90.
        assertEquals("3/100.00", text(dialog().getWindow().getDecorView(), R.id.tvCountPice));
        // the total is what the balance pays: the goods and the fee beside it
        assertEquals("0.90", text(dialog().getWindow().getDecorView(), R.id.tvPriceServer));
        assertEquals("300.90", text(dialog().getWindow().getDecorView(), R.id.tvPiceAll));
        long before = balance("13800000001");
        assertEquals("下单成功", confirm());
        assertEquals(before - 30000 - 90, balance("13800000001"));
        // The new order is the last in the list, on the user's stock account 880001, with
        // entrust_bs stored as the string "1" for a buy.
        Map<String, Object> mine = server.state.list("special_orders").get(server.state.list("special_orders").size() - 1);
        assertEquals("880001", mine.get("account"));
        assertEquals("1", mine.get("entrust_bs"));
        assertEquals(3L, ((Number) mine.get("amount")).longValue());
    }

    @Test
    public void aPriceOutsideTheDaysLimitsIsRefusedAndThePriceNeverGoesBelowZero() {
        AppCompatActivity a = trade("13800000001", true);
        View d = dialogView(a);
        agree(d);
        type(d, R.id.ed_price, "200.005");
        // The money filter drops the third decimal as it is typed.
        assertEquals("200.00", text(d, R.id.ed_price));
        type(d, R.id.ed_count, "1");
        tap(d, R.id.btn_commit);
        // A price of 200.00 is outside the day's band, and the refusal comes back as the result
        // dialog's title naming the band 88.65 to 108.35.
        assertEquals("委托价格超出涨跌幅限制（88.65~108.35）", confirm());
        type(d, R.id.ed_price, "0.01");
        // Stepping down from 0.01 reaches 0.00, and a further step must not go negative.
        tap(d, R.id.tvSvb);
        assertEquals("0.00", text(d, R.id.ed_price));
        tap(d, R.id.tvSvb);
        assertFalse(text(d, R.id.ed_price).startsWith("-"));
    }

    @Test
    public void onlyTheBestPriceCanBeTakenAndATakeFillsPartOfTheOrder() {
        AppCompatActivity a = trade("13800000001", true);
        RecyclerView grid = v(a).findViewById(R.id.rcContent_01);
        // Row 3 is not the best price, so a warning dialog opens instead of the take dialog;
        // tvSure closes it.
        row(grid, 3, R.id.rvInfor).performClick();
        assertEquals("请选择最优价", ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString());
        dialog().findViewById(R.id.tvSure).performClick();
        View d = takeBest(a);
        assertEquals("￥100.50", text(d, R.id.ed_price));
        agree(d);
        later();
        tap(d, R.id.btn_commit);
        assertEquals("请输入摘牌数量", toast());
        later();
        type(d, R.id.ed_count, "0");
        type(d, R.id.ed_count10, "0");
        // Both fields at 0 are refused, just as both left blank are, but with a different message.
        tap(d, R.id.btn_commit);
        assertEquals("摘牌数量不能为0", toast());
        later();
        // a digit put in front counts where it stands: 4 before 2 is 42, above the 30 on offer
        EditText count = d.findViewById(R.id.ed_count);
        count.setText("2");
        count.getText().insert(0, "4");
        assertEquals("30", count.getText().toString());
        type(d, R.id.ed_count, "10");
        type(d, R.id.ed_count10, "5");
        later();
        tap(d, R.id.btn_commit);
        // A single take and a continuous take cannot be placed in one order.
        assertEquals("单次摘牌和连续摘牌数量不能都大于0", toast());
        type(d, R.id.ed_count10, "0");
        tap(d, R.id.btn_commit);
        assertEquals("下单成功", confirm());
        // A take of 10 from order 9001 leaves it at 20, and the buyer's holding reads 110. The
        // book request then shows 20 in the grid's first row.
        assertEquals(20L, ((Number) order("9001").get("amount")).longValue());
        assertEquals("110", holding("13800000001", "100001").get("current_amount"));
        // the book is loaded again after the order
        waitUntil(() -> text(row(grid, 0, R.id.amount), R.id.amount).equals("数量：20"));
    }

    @Test
    public void aContinuousTakeSweepsTheOrdersInsideThePriceRange() {
        AppCompatActivity a = trade("13800000001", true);
        View d = takeBest(a);
        // The continuous amount on offer is 50. The highprice field must reach at least the best
        // price, so 100.00 against 100.50 is refused and 101.00 is accepted.
        assertEquals("可拍数量：50", text(d, R.id.tvCount10));
        agree(d);
        type(d, R.id.ed_count, "0");
        type(d, R.id.ed_count10, "50");
        type(d, R.id.highprice, "100.00");
        later();
        tap(d, R.id.btn_commit);
        assertEquals("请正确输入连续摘牌金额", toast());
        type(d, R.id.highprice, "101.00");
        tap(d, R.id.btn_commit);
        assertEquals("50/100.50~101.00", text(dialog().getWindow().getDecorView(), R.id.tvCountPice));
        assertEquals("连续摘单成功", confirm());
        // The sweep fills orders 9001 and 9002, which are removed, and leaves 9003 at 50.
        assertNull(order("9001"));
        assertNull(order("9002"));
        assertEquals(50L, ((Number) order("9003").get("amount")).longValue());
    }

    @Test
    public void anItemWithoutAPointsRateOpensTheSellDialogWithNoPoints() {
        // Without a lot entry for 100001 the item has no points rate, so the points line stays at
        // 0.00 in both dialogs as the amount and price change.
        server.state.list("special_lots").removeIf(lot -> "100001".equals(lot.get("stock_code")));
        AppCompatActivity a = trade("13800000001", false);
        View d = dialogView(a);
        assertEquals("版通积分：0.00", text(d, R.id.tvSock));
        type(d, R.id.ed_count, "2");
        type(d, R.id.ed_price, "100.00");
        assertEquals("版通积分：0.00", text(d, R.id.tvSock));
        View take = takeBest(a);
        type(take, R.id.ed_count, "1");
        assertEquals("版通积分：0.00", text(take, R.id.tvSock));
    }

    @Test
    public void theTakeDialogIsBuiltAgainWhenTheScreenIsRecreated() {
        loginAs("13800000001");
        Activity detail = detail("100001");
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tvStockName).equals("青花瓷瓶"));
        tap(detail.getWindow().getDecorView(), R.id.rvRaiseCard);
        ActivityController<RaiseCardActivity> c = Robolectric.buildActivity(RaiseCardActivity.class, next()).setup();
        waitUntil(() -> rows(v(c.get()), R.id.rcContent_01) > 0);
        // the screen turns while the take dialog still loads, its loading dialog on top
        row(v(c.get()).findViewById(R.id.rcContent_01), 0, R.id.rvInfor).performClick();
        // recreate() destroys and rebuilds the activity, as a rotation does. The take dialog must
        // come back with its loaded price and amount.
        c.recreate();
        waitUntil(() -> take(c.get()) != null && take(c.get()).getView() != null && take(c.get()).getView().getVisibility() == View.VISIBLE);
        assertEquals("￥100.50", text(take(c.get()).getView(), R.id.ed_price));
        assertEquals("可拍数量：50", text(take(c.get()).getView(), R.id.tvCount10));
        idle();
        // the loading dialog the screen had when it turned is gone too, not left on top for good
        assertNull(take(c.get()).getChildFragmentManager().findFragmentByTag("aaaaa"));
    }

    private static Fragment take(AppCompatActivity a) {
        // Returns the first DialogRaiseCard02 among the activity's fragments, or null while none
        // is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogRaiseCard02) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theContinuousPlusIsBoundedByTheListedAmountNotByTheFunds() {
        // With no funds, the single take's plus button stays at 0. The continuous plus still
        // reaches 1, because it follows the listed amount.
        server.state.users.get("13800000002").put("balance", 0L);
        AppCompatActivity a = trade("13800000002", true);
        View d = takeBest(a);
        assertEquals("可拍数量：0", text(d, R.id.tvCount));
        tap(d, R.id.tvAddCount);
        assertEquals("0", text(d, R.id.ed_count));
        tap(d, R.id.tvAddCount10);
        assertEquals("1", text(d, R.id.ed_count10));
    }

    @Test
    public void theBuyBookShowsEachPriceOnceDearestFirst() {
        AppCompatActivity a = trade("13800000001", false);
        // The buy side sorts the other way, with the dearest price first.
        assertEquals(3, rows(v(a), R.id.rcContent));
        assertEquals("100.00", price(a, 0));
        assertEquals("99.50", price(a, 1));
        assertEquals("98.00", price(a, 2));
    }

    @Test
    public void aSellOrderFreezesPartOfTheHolding() {
        AppCompatActivity a = trade("13800000001", false);
        View d = dialogView(a);
        // A blank amount on the sell dialog gives 数量不能为0 rather than the buy dialog's 请输入数量.
        // Selling 5 of the 80 available moves them from enable_amount to frozen_amount, and both
        // are stored as strings.
        assertEquals("可拍数量：80", text(d, R.id.tvCount));
        agree(d);
        later();
        tap(d, R.id.btn_commit);
        assertEquals("数量不能为0", toast());
        type(d, R.id.ed_count, "5");
        tap(d, R.id.btn_commit);
        assertEquals("下单成功", confirm());
        assertEquals("75", holding("13800000001", "100001").get("enable_amount"));
        assertEquals("25", holding("13800000001", "100001").get("frozen_amount"));
    }

    @Test
    public void sellingIntoTheBestBuyOrderTakesPartOfIt() {
        AppCompatActivity a = trade("13800000001", false);
        RecyclerView grid = v(a).findViewById(R.id.rcContent_01);
        // Row 1 is not the best buy order, so the warning opens first.
        row(grid, 1, R.id.rvInfor).performClick();
        assertEquals("请选择最优价", ((TextView) dialog().findViewById(R.id.tvTitle)).getText().toString());
        dialog().findViewById(R.id.tvSure).performClick();
        View d = takeBest(a);
        agree(d);
        long before = balance("13800000001");
        type(d, R.id.ed_count, "5");
        type(d, R.id.ed_count10, "0");
        tap(d, R.id.btn_commit);
        assertEquals("下单成功", confirm());
        // Selling 5 pays 50000 cents, which is 100.00 each, and leaves order 9006 at 20. It also
        // records a deal with entrust_bs 2 on account 880001.
        assertEquals(before + 50000, balance("13800000001"));
        assertEquals(20L, ((Number) order("9006").get("amount")).longValue());
        assertTrue(server.state.list("special_deals").stream().anyMatch(x -> Long.valueOf(2).equals(x.get("entrust_bs"))
                && "880001".equals(x.get("stock_account"))));
    }

    @Test
    public void aContinuousSellSweepsFromTheBestPriceDown() {
        AppCompatActivity a = trade("13800000001", false);
        View d = takeBest(a);
        // The continuous sell offers 25, and its range runs downward. A highprice of 101.00 above
        // the best 100.00 is refused, and 99.50 is accepted.
        assertEquals("可拍数量：25", text(d, R.id.tvCount10));
        agree(d);
        type(d, R.id.ed_count, "0");
        type(d, R.id.ed_count10, "25");
        type(d, R.id.highprice, "101.00");
        later();
        tap(d, R.id.btn_commit);
        assertEquals("请正确输入连续摘牌金额", toast());
        type(d, R.id.highprice, "99.50");
        tap(d, R.id.btn_commit);
        assertEquals("连续摘单成功", confirm());
        // Order 9006 is filled and removed, and 9005 is left at 40. The seller's enable_amount
        // drops from 80 by the 25 sold to 55.
        assertNull(order("9006"));
        assertEquals(40L, ((Number) order("9005").get("amount")).longValue());
        assertEquals("55", holding("13800000001", "100001").get("enable_amount"));
    }
}
