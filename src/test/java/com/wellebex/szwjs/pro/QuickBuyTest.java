/*
 * Exercises the buy fragment, page 0 of the quick panel, against the shared server state. openBuy
 * opens the panel, keeps the page in buy and picks an item code. Tests then type into the price
 * and count fields, tap the step buttons, touch the seek bar, follow agreement links and submit
 * orders. They compare the shown texts with values computed from the same server data. affordable
 * recomputes the expected maximum quantity from the buyer's balance and commission rate, so
 * expectations follow the seeded data instead of fixed numbers.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.activity.AgreenActivity;
import com.wellebex.szwjs.pro.fragment.RaiseCardFragment;
import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

/** 举牌: picking the item, price and quantity, the agreements and the order. */
public class QuickBuyTest extends QuickScreens {

    /**
     * Set by openBuy and read by click and order, so each test must call openBuy first.
     */
    private RaiseCardFragment buy;

    private RaiseCardFragment openBuy(String code) {
        openPanel();
        buy = page(0);
        pick(buy, code);
        return buy;
    }

    /** What the user can afford: the balance over the price and the fee rate, rounded down. */
    private static long affordable(String price) {
        // The balance is stored in cents; valueOf(cents, 2) turns it into yuan. Example: 100000
        // cents is 1000.00, and at price 99.00 and rate 0.001 that gives 1000.00 / 99.099 = 10.09,
        // rounded down to 10.
        long balanceCents = ((Number) server.state.users.get(BUYER).get("balance")).longValue();
        String rate = String.valueOf(((Map<?, ?>) server.state.seed().get("special_fee")).get("commissionRate"));
        return BigDecimal.valueOf(balanceCents, 2).divide(new BigDecimal(price).multiply(BigDecimal.ONE.add(new BigDecimal(rate))),
                0, RoundingMode.DOWN).longValue();
    }

    private void click(int id) {
        in(buy, id).performClick();
        // Idling after the click runs work the click posted before the test reads the fields.
        idle();
    }

    @Test
    public void pickingAnItemLoadsItsPriceAndTheAffordableQuantity() {
        openBuy("100001");
        assertEquals("青花瓷瓶", text(buy, R.id.tvName));
        assertEquals(price("100001"), text(buy, R.id.ed_price));
        assertEquals("可拍数量：" + affordable(price("100001")), text(buy, R.id.tvCount));
        // the strip was built at start and again for the pick
        assertEquals(4, ((TabLayout) in(buy, R.id.tablayout_04)).getTabCount());
    }

    @Test
    public void anItemWithoutAPointsRateStillLoads() {
        List<Map<String, Object>> lots = server.state.list("special_lots");
        // Taking the lot for 100001 out of the live special_lots list leaves the item without its
        // points data; finally puts it back for later tests.
        Map<String, Object> lot = lots.stream().filter(l -> "100001".equals(l.get("stock_code"))).findFirst().get();
        lots.remove(lot);
        try {
            openBuy("100001");
            assertEquals("青花瓷瓶", text(buy, R.id.tvName));
            assertEquals(price("100001"), text(buy, R.id.ed_price));
        } finally {
            lots.add(lot);
        }
    }

    @Test
    public void affordableQuantityDividesByTheFeeRate() {
        openBuy("100002");
        // balance / (price × (1 + rate)), not balance / price × (1 + rate)
        assertEquals("可拍数量：" + affordable(price("100002")), text(buy, R.id.tvCount));
        ((EditText) in(buy, R.id.ed_price)).setText("50.00");
        // Setting the price text alone recomputes the count line, so it follows the field's change
        // listener.
        assertEquals("可拍数量：" + affordable("50.00"), text(buy, R.id.tvCount));
    }

    @Test
    public void priceAndQuantityButtonsAndThePoints() {
        openBuy("100001");
        // tvAdd raises the price by 0.01; toPlainString keeps the expected text out of exponent
        // notation.
        String up = new BigDecimal(price("100001")).add(new BigDecimal("0.01")).toPlainString();
        click(R.id.tvAdd);
        assertEquals(up, text(buy, R.id.ed_price));
        assertEquals("可拍数量：" + affordable(up), text(buy, R.id.tvCount));
        click(R.id.tvSvb);
        assertEquals(price("100001"), text(buy, R.id.ed_price));
        // tvSvb lowers the price back by 0.01; the quantity starts at 0, and three adds and one
        // subtract leave 2.
        assertEquals("0", text(buy, R.id.ed_count));
        click(R.id.tvAddCount);
        click(R.id.tvAddCount);
        click(R.id.tvAddCount);
        click(R.id.tvSvbCount);
        assertEquals("2", text(buy, R.id.ed_count));
        // 版通积分 = otc_percent × price × quantity
        assertEquals("版通积分：" + points("100001", price("100001"), 2), text(buy, R.id.tvSock));
        // the price stops at 0.01; at 0.00 nothing is affordable
        ((EditText) in(buy, R.id.ed_price)).setText("0.01");
        click(R.id.tvSvb);
        // Subtracting at 0.01 leaves the price at 0.01, and a typed 0.00 shows zero affordable.
        assertEquals("0.01", text(buy, R.id.ed_price));
        ((EditText) in(buy, R.id.ed_price)).setText("0.00");
        assertEquals("可拍数量：0", text(buy, R.id.tvCount));
    }

    @Test
    public void typedQuantityAboveTheAffordableIsCapped() {
        openBuy("100001");
        EditText count = in(buy, R.id.ed_count);
        count.setText("");
        // Appending one piece at a time fires the listener per edit; 1 then 1999999999 exceeds the
        // affordable count, so the field is rewritten to that count.
        count.getText().append("1");
        count.getText().append("999999999");
        assertEquals(String.valueOf(affordable(price("100001"))), count.getText().toString());
    }

    @Test
    public void theSeekBarSetsTheQuantity() {
        openBuy("100001");
        BubbleSeekBar bar = in(buy, R.id.bubbleSeekBar);
        float x = bar.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at half the bar's width, 10 ms apart, set the bar to the middle;
        // rounding of its progress allows the count to be off by one from half the affordable
        // count.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 10, 0));
        long half = affordable(price("100001")) / 2;
        long count = Long.parseLong(text(buy, R.id.ed_count));
        assertTrue(count + " near " + half, Math.abs(count - half) <= 1);
        assertEquals("版通积分：" + points("100001", price("100001"), count), text(buy, R.id.tvSock));
    }

    @Test
    public void theAgreementLinksOpenTheirTexts() {
        openBuy("100001");
        String[] ids = {"tradeAgain", "storageOrder", "entrust"};
        int[] links = {R.id.tvAgreen01, R.id.tvAgreen02, R.id.tvAgreen03};
        for (int i = 0; i < 3; i++) {
            // Drains earlier starts so the next read returns the intent of this link's click.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what was opened before
            }
            click(links[i]);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(AgreenActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(ids[i], opened.getStringExtra("AgreenId"));
        }
    }

    @Test
    public void theAgreementBoxFetchesTheProtocolAndEnablesSubmit() {
        openBuy("100001");
        // Submit stays disabled until the box is checked and the protocol reply arrives;
        // unchecking disables it again at once.
        assertFalse(in(buy, R.id.btn_commit).isEnabled());
        click(R.id.radio_01);
        waitUntil(() -> in(buy, R.id.btn_commit).isEnabled());
        click(R.id.radio_01);
        assertFalse(in(buy, R.id.btn_commit).isEnabled());
    }

    @Test
    public void submitChecksTheQuantity() {
        openBuy("100001");
        click(R.id.radio_01);
        waitUntil(() -> in(buy, R.id.btn_commit).isEnabled());
        ((EditText) in(buy, R.id.ed_count)).setText("");
        toastsAgain();
        click(R.id.btn_commit);
        // An empty count and a count of 0 each give their own toast instead of an order.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) in(buy, R.id.ed_count)).setText("0");
        toastsAgain();
        click(R.id.btn_commit);
        assertEquals("数量不能为0", ShadowToast.getTextOfLatestToast());
    }

    /** Confirms the order in the confirmation dialog and returns the result dialog. */
    private Dialog order(String price, String count) {
        click(R.id.radio_01);
        waitUntil(() -> in(buy, R.id.btn_commit).isEnabled());
        ((EditText) in(buy, R.id.ed_price)).setText(price);
        ((EditText) in(buy, R.id.ed_count)).setText(count);
        click(R.id.btn_commit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The first dialog is the confirmation, and its own btn_commit places the order; the wait
        // ends when a newer dialog, the result, replaces it.
        confirm.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        return ShadowDialog.getLatestDialog();
    }

    private static int icon(Dialog result) {
        // The icon is identified by the resource id its drawable was created from.
        return shadowOf(((ImageView) result.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void placingTheOrderShowsSuccessAndTheServerKeepsIt() {
        openBuy("100001");
        long before = ((Number) server.state.users.get(BUYER).get("balance")).longValue();
        int orders = server.state.list("special_orders").size();
        Dialog result = order(price("100001"), "2");
        assertEquals("下单成功", ((TextView) result.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(R.drawable.icon_success, icon(result));
        // The new order sits at the old list size, since it is appended.
        Map<String, Object> placed = server.state.list("special_orders").get(orders);
        assertEquals("1", placed.get("entrust_bs"));
        assertEquals(2L, ((Number) placed.get("amount")).longValue());
        // Cost is price in cents times 2 (12.34 gives 1234 × 2 = 2468); the balance must drop by
        // at least that, since the fee comes on top.
        long cost = new BigDecimal(price("100001")).movePointRight(2).longValue() * 2;
        assertTrue(((Number) server.state.users.get(BUYER).get("balance")).longValue() <= before - cost);
        // After success the form resets: box unchecked, submit disabled.
        assertFalse(((CheckBox) in(buy, R.id.radio_01)).isChecked());
        assertFalse(in(buy, R.id.btn_commit).isEnabled());
    }

    @Test
    public void aRefusedOrderShowsTheReasonWithTheErrorIcon() {
        openBuy("100001");
        // Ten times the price is beyond the allowed range, so the server refuses and the result
        // title starts with its reason.
        Dialog result = order(new BigDecimal(price("100001")).multiply(BigDecimal.TEN).toPlainString(), "1");
        assertTrue(((TextView) result.findViewById(R.id.tvTitle)).getText().toString().startsWith("委托价格超出涨跌幅限制"));
        assertEquals(R.drawable.icon_error, icon(result));
    }
}
