/*
 * Opens the agreement, trade-record and live screens directly with their intent extras, and checks
 * the two money helpers without any screen. Server-backed checks poll with waitUntil. The one test
 * that adds a deal removes it in finally, so the shared server state stays as seeded.
 */
package com.wellebex.module_special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellebex.module_home.util.FormatTosepara;
import com.wellebex.module_special.activity.AgreenActivity;
import com.wellebex.module_special.activity.RecordActivity;
import com.wellebex.module_special.activity.ZhiBoActivity;
import com.wellebex.module_special.utils.MoneyValueFilter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import stub.server.Json;

/** Agreements, trade records, the live page, and the money formats the screens rest on. */
public class OtherScreensTest extends SpecialScreens {

    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        // setup() takes the activity through create, start and resume; idle() then runs whatever
        // it posted to the main looper.
        T a = Robolectric.buildActivity(type, new Intent(app(), type).putExtra(key, value)).setup().get();
        idle();
        return a;
    }

    @Test
    public void eachAgreementShowsItsText() {
        // Each pair is an agreement code and the title the server returns for it. The same title
        // must also appear in the HTML the WebView was given.
        for (String[] code : new String[][]{{"entrust", "委托协议"}, {"tradeAgain", "交易规则"}, {"storageOrder", "仓储协议"}}) {
            AgreenActivity a = open(AgreenActivity.class, "AgreenId", code[0]);
            waitUntil(() -> text(a.getWindow().getDecorView(), R.id.tvTitle).equals(code[1]));
            assertTrue(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(code[1]));
        }
    }

    @Test
    public void recordsListBothSidesAndRefreshShowsANewDeal() {
        RecordActivity a = open(RecordActivity.class, "code", "100002");
        // The record pager's adapter tags page 0 (buys) and page 1 (sells) by its container id and
        // position.
        Fragment buys = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container_01 + ":0");
        waitUntil(() -> rows(buys.getView(), R.id.rcContent) == 4);
        // An entrust_bs of 1 puts the deal on the buy side. Amounts are in cents, so 12600 × 3 =
        // 37800, and the refreshed list shows the deal in row 0 at 126.00.
        Map<String, Object> deal = Json.obj("stock_code", "100002", "stock_name", "山水画卷", "entrust_bs", 1L, "entrust_no", 1L,
                "match_price", 12600L, "match_amount", 3L, "match_balance", 37800L, "match_date", "2026-02-03", "match_time", "090000",
                "stock_account", "M001");
        server.state.list("special_deals").add(deal);
        try {
            ((SmartRefreshLayout) buys.getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
            waitUntil(() -> rows(buys.getView(), R.id.rcContent) == 5);
            assertEquals("126.00", text(row(buys.getView().findViewById(R.id.rcContent), 0, R.id.tvPrice), R.id.tvPrice));
        } finally {
            server.state.list("special_deals").remove(deal);
        }
        Fragment sells = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_container_01 + ":1");
        waitUntil(() -> sells.getView() != null && rows(sells.getView(), R.id.rcContent) == 2);
    }

    @Test
    public void theLivePageLoadsTheAddressAndBackCloses() {
        // The address passed in the extra is loaded unchanged.
        ZhiBoActivity a = open(ZhiBoActivity.class, "zhibo", server.url() + "/live.htm?code=100001");
        assertEquals(server.url() + "/live.htm?code=100001", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void moneyIsShownWithThousandsAndTwoDecimalsAndTypedWithAtMostTwo() {
        // The input is in cents: 123456789 becomes 1,234,567.89, and -5 becomes -0.05 with its
        // sign and leading zero.
        assertEquals("1,234,567.89", FormatTosepara.formatTosepara(123456789));
        assertEquals("-0.05", FormatTosepara.formatTosepara(-5));
        EditText price = new EditText(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The filter strips the separators and refuses a third decimal. After "12." it keeps only
        // the first two digits of "345", and it still allows digits before the point.
        price.setText("1,234.50");
        assertEquals("1234.50", price.getText().toString());
        price.getText().append("9");
        assertEquals("1234.50", price.getText().toString());
        price.setText("12.");
        price.getText().append("345");
        assertEquals("12.34", price.getText().toString());
        price.getText().insert(0, "9");
        assertEquals("912.34", price.getText().toString());
    }
}
