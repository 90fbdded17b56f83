/*
 * Drives the sell page, page 1 of the quick panel: its checks before ordering, the holdings limit
 * on the quantity, the fee, the seek bar, the agreement link, and placing an order. openSell opens
 * the panel, switches to the second tab and keeps the page in sell for click, agree and order.
 * Expected texts come from server state through held, price and points. order ticks the agreement,
 * fills price and count, confirms in the confirmation dialog and returns the dialog shown after
 * the reply, and the tests then read the server's orders and holdings.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.szwjs.pro.fragment.CommissionShootingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 委拍: the holdings limit, the checks before the order and the sell order. */
public class QuickSellTest extends QuickScreens {

    /**
     * Set by openSell; click and every in(sell, ...) call need it.
     */
    private CommissionShootingFragment sell;

    private void openSell() {
        openPanel();
        ((TabLayout) in(quick(), R.id.tablayout_01)).getTabAt(1).view.performClick();
        // Idle lets the pager switch to the second page before page(1) looks for it.
        idle();
        sell = page(1);
    }

    private void click(int id) {
        in(sell, id).performClick();
        idle();
    }

    /** The quantity of code the buyer may sell, as the server keeps it. */
    private static String held(String code) {
        // Returns the enable_amount of the first holding of BUYER for that code, or "0" when there
        // is none.
        for (Map<String, Object> h : server.state.list("holdings")) {
            if (BUYER.equals(h.get("account")) && code.equals(h.get("otc_code"))) {
                return String.valueOf(h.get("enable_amount"));
            }
        }
        return "0";
    }

    private void agree() {
        // The commit button stays disabled until the agreement radio button is checked.
        click(R.id.radio_01);
        waitUntil(() -> in(sell, R.id.btn_commit).isEnabled());
    }

    @Test
    public void submitWithoutAnItemOrWithZeroSaysSo() {
        openSell();
        agree();
        ((EditText) in(sell, R.id.ed_count)).setText("1");
        // Resets the toast throttle before each tap so that its toast is not suppressed.
        toastsAgain();
        click(R.id.btn_commit);
        // No item has been picked, so with a count of 1 the item message is the one shown.
        assertEquals("请选择拍品", ShadowToast.getTextOfLatestToast());
        ((EditText) in(sell, R.id.ed_count)).setText("0");
        toastsAgain();
        click(R.id.btn_commit);
        // Still no item, yet the zero message appears, so a count of 0 is checked before the item.
        assertEquals("数量不能为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingShowsTheHoldingsAndTheQuantityStaysWithinThem() {
        openSell();
        pick(sell, "100001");
        String held = held("100001");
        // The holdings text is filled by a request after the pick, hence the wait.
        waitUntil(() -> ("可拍数量：" + held).equals(text(sell, R.id.tvCount)));
        assertEquals("单位：" + price("100001") + "元", text(sell, R.id.tvPrice));
        assertEquals(price("100001"), text(sell, R.id.ed_price));
        assertEquals(4, ((TabLayout) in(sell, R.id.tablayout_04)).getTabCount());

        EditText count = in(sell, R.id.ed_count);
        // Appending through the Editable fires the text watchers as typing would; the resulting
        // 199999 is expected to be cut back to the held quantity.
        count.setText("");
        count.getText().append("1");
        count.getText().append("99999");
        assertEquals(held, count.getText().toString());
        // At the limit, the plus button leaves the quantity unchanged.
        click(R.id.tvAddCount);
        assertEquals(held, count.getText().toString());

        // The fee for 3 must equal otc_percent × price × 3, rounded half-up to cents by points.
        count.setText("3");
        // fee = otc_percent × price × quantity
        assertEquals(points("100001", price("100001"), 3), text(sell, R.id.tvSock));
    }

    @Test
    public void theSeekBarSellsPartOfTheHoldingsAndTheLinkOpensTheAgreement() {
        openSell();
        pick(sell, "100001");
        long held = Long.parseLong(held("100001"));
        waitUntil(() -> ("可拍数量：" + held).equals(text(sell, R.id.tvCount)));
        com.xw.repo.BubbleSeekBar bar = in(sell, R.id.bubbleSeekBar);
        // A down and an up event 10 ms apart at the bar's horizontal middle move the thumb to
        // about half.
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 10, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, bar.getWidth() / 2f, 10, 0));
        long count = Long.parseLong(text(sell, R.id.ed_count));
        // A difference of one is allowed for rounding: with 7 held, held / 2 is 3, so a count of
        // 2, 3 or 4 passes.
        assertTrue(count + " near " + held / 2, Math.abs(count - held / 2) <= 1);
        assertEquals(points("100001", price("100001"), count), text(sell, R.id.tvSock));
        // Drains the intents started earlier so that the next one read is the agreement's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what was opened before
        }
        click(R.id.tvAgreen);
        assertEquals("entrust", shadowOf(main).getNextStartedActivity().getStringExtra("AgreenId"));
    }

    /** Confirms a sell order in the confirmation dialog and returns the result dialog. */
    private Dialog order(String price, String count) {
        agree();
        ((EditText) in(sell, R.id.ed_price)).setText(price);
        ((EditText) in(sell, R.id.ed_count)).setText(count);
        click(R.id.btn_commit);
        // Committing opens a confirmation dialog, which has its own btn_commit.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_commit).performClick();
        // The result dialog appears only when the order reply comes back, replacing the
        // confirmation as the latest dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sellingPlacesASellOrder() {
        openSell();
        pick(sell, "100001");
        long before = Long.parseLong(held("100001"));
        waitUntil(() -> ("可拍数量：" + before).equals(text(sell, R.id.tvCount)));
        List<Map<String, Object>> orders = server.state.list("special_orders");
        // The list's size before ordering is the index at which the new order's record is read
        // afterwards.
        int placed = orders.size();
        Dialog result = order(price("100001"), "1");
        assertEquals("下单成功", ((TextView) result.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(R.drawable.icon_success, shadowOf(((ImageView) result.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        assertEquals("2", orders.get(placed).get("entrust_bs"));
        // The server lowers the holding at once, while the page shows the new quantity only after
        // its own refresh, hence the wait.
        assertEquals(before - 1, Long.parseLong(held("100001")));
        waitUntil(() -> ("可拍数量：" + (before - 1)).equals(text(sell, R.id.tvCount)));
    }

    @Test
    public void aRefusedSellOrderShowsTheReasonWithTheErrorIcon() {
        openSell();
        pick(sell, "100002");
        // Ten times the item's price, for example 12.34 becomes 123.40, is expected to be refused;
        // the title starts with the reason, which may carry more text.
        Dialog result = order(new java.math.BigDecimal(price("100002")).multiply(java.math.BigDecimal.TEN).toPlainString(), "1");
        assertTrue(((TextView) result.findViewById(R.id.tvTitle)).getText().toString().startsWith("委托价格超出涨跌幅限制"));
        assertEquals(R.drawable.icon_error, shadowOf(((ImageView) result.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
    }
}
