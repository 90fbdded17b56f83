/*
 * Builds the watch-list fragment from its ARouter route and hosts it in a bare AppCompatActivity.
 * It checks the list against the codes saved through MMkvHelper and the items in server.state.
 * When logged out, or logged in as an account with no saved entry, the tab shows its empty text.
 * For the account with codes, each row shows that item's name, prices and change, and taps open
 * the detail and search screens. waitFor() drives the looper clock because loading and
 * pull-to-refresh run over time.
 */
package com.wellebex.module_optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.Optional;
import com.wellebex.module_optional.adapter.SpecialHomeAdapter;
import com.wellebex.testing.AppTest;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The watch-list tab, made by its route and shown in a plain activity. */
public class OptionalFragmentTest extends AppTest {

    @Before
    public void fresh() throws Exception {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what an earlier test started
        }
    }

    /** Runs the main looper with its clock moving (the pull-to-refresh animates) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Each poll moves the main looper's clock forward 100 ms, letting animations and posted
        // work run.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static View showTab() {
        Fragment tab = (Fragment) ARouter.getInstance().build("/module_optional/Optional").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists after the looper idles.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab.getView();
    }

    /**
     * Saves two entries: user "999" with another code, and the given user with the given codes.
     * The tab must therefore pick the entry of whoever is logged in.
     */
    private static void watch(String userId, String... codes) {
        Optional other = new Optional();
        other.setUserId("999");
        other.setCodes(Arrays.asList("100002"));
        Optional mine = new Optional();
        mine.setUserId(userId);
        mine.setCodes(Arrays.asList(codes));
        MMkvHelper.getInstance().saveOptions(Arrays.asList(other, mine));
    }

    /** The list row that shows the item's name. */
    private static View row(View tab, String name) {
        // Only rows the RecyclerView has laid out are searched, so this returns null until the
        // data arrives.
        RecyclerView rv = tab.findViewById(R.id.rv_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tv = row.findViewById(R.id.tvName);
            if (tv != null && name.contentEquals(tv.getText())) {
                return row;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean empty(View tab) {
        // Looked up from the window's root view; it must be shown and read "暂无数据~".
        TextView text = tab.getRootView().findViewById(R.id.text_empty);
        return text != null && text.isShown() && "暂无数据~".contentEquals(text.getText());
    }

    @Test
    public void loggedOutTheListIsEmpty() {
        watch("1001", "100001");
        View tab = showTab();
        waitFor(() -> empty(tab));
    }

    @Test
    public void withoutCodesTheListIsEmpty() {
        // The saved codes belong to "1001", not to this account, so the list stays empty.
        loginAs("13800000002");
        watch("1001", "100001");
        View tab = showTab();
        waitFor(() -> empty(tab));
    }

    @Test
    public void theUsersCodesAreListedAndOpenTheirDetail() {
        loginAs("13800000001");
        watch("1001", "100001", "100004");
        View tab = showTab();
        waitFor(() -> row(tab, "青花瓷瓶") != null && row(tab, "和田玉佩") != null);
        View down = row(tab, "青花瓷瓶");
        // Formats seen here: the total price uses thousands separators and "元"; the match price
        // uses "￥" and two decimals; the change is signed with two decimals and shown in green
        // (#33cc00) for a fall.
        assertEquals("100001", text(down, R.id.tvNo));
        assertEquals("100,000.00元", text(down, R.id.tvPrice));
        assertEquals("￥100.00", text(down, R.id.tvMatchPrice));
        assertEquals("-1.50", text(down, R.id.tvChangePrice));
        assertEquals(Color.parseColor("#33cc00"), ((TextView) down.findViewById(R.id.tvChangePrice)).getCurrentTextColor());
        View up = row(tab, "和田玉佩");
        // A rise carries a "+" sign in both the change and the percent.
        assertEquals("+0.30", text(up, R.id.tvChangePrice));
        assertEquals("+0.17", text(up, R.id.tvChangePercent));
        RecyclerView rv = tab.findViewById(R.id.rv_view);
        // Before tapping, the test waits until the first item's getModel619910() value has
        // arrived.
        waitFor(() -> ((SpecialHomeAdapter) rv.getAdapter()).getData().get(0).getModel619910() != null);

        up.performClick();
        idle();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertNotNull(detail);
        // A row tap starts the detail screen with the row's code, and the search box starts
        // SearchActivity.
        assertEquals("com.wellebex.module_special.activity.DetialsActivity", detail.getComponent().getClassName());
        assertEquals("100004", detail.getStringExtra("code"));
        tab.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("com.wellebex.module_special.activity.SearchActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshShowsTheNewPrice() {
        loginAs("13800000001");
        watch("1001", "100001");
        View tab = showTab();
        waitFor(() -> row(tab, "青花瓷瓶") != null);
        Map<String, Object> item = server.state.item("100001");
        Object price = item.get("match_price");
        // The item's price on the server is changed only for this test and restored in finally.
        try {
            // 12345 is shown as "￥123.45", so the value is in hundredths.
            item.put("match_price", 12345L);
            refreshSettled(tab);
            ((SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            waitFor(() -> row(tab, "青花瓷瓶") != null && "￥123.45".equals(text(row(tab, "青花瓷瓶"), R.id.tvMatchPrice)));
        } finally {
            item.put("match_price", price);
        }
    }
}
