/*
 * Drives the auction tab fragment against the stub server. The fragment is shown in a bare host
 * activity, and each test waits for the category request to produce five tabs before acting. Pages
 * are found through the child fragment manager by the pager adapter's tag for the current
 * position, so every list check runs on the live page fragment. Tests that change the server
 * address, the item list or the Rx computation scheduler put them back afterwards, because that
 * state is shared by every later test.
 */
package com.wellebex.module_special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wellebex.module_special.activity.DetialsActivity;
import com.wellebex.module_special.activity.SearchActivity;
import com.wellebex.module_special.model.Model310981;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stub.server.Json;

/** The 拍品 tab: category tabs, the menu, the category lists with paging and the price poll, search entry. */
public class MarketTabTest extends SpecialScreens {

    @After
    public void resetRx() {
        // Undoes the computation scheduler swap made in pricesAreUpdatedEveryTenSeconds, so a
        // later test's timers run on real time instead of a clock that never moves.
        RxJavaPlugins.reset();
    }

    private static TabLayout tabs(View tab) {
        return tab.findViewById(R.id.tablayout);
    }

    private static String title(View tab, int i) {
        // Titles are held in each tab's custom view rather than the tab's own text, so they are
        // read from tab_content_text.
        return text(tabs(tab).getTabAt(i).getCustomView(), R.id.tab_content_text);
    }

    /** The list page of the pager's current tab. */
    private static View page(View tab) {
        ViewPager pager = tab.findViewById(R.id.vp_container);
        // The pager adapter tags each page "android:switcher:<pager id>:<position>". A page not
        // yet created gives null, and callers poll until it exists.
        Fragment page = FragmentManager.findFragment(tab).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_container + ":" + pager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    @Test
    public void categoriesBecomeTabsAndTheMenuPicksOne() {
        View tab = showTab("/module_special/Special");
        waitUntil(() -> tabs(tab).getTabCount() == 5);
        assertEquals("所有拍品", title(tab, 0));
        assertEquals("瓷器书画", title(tab, 1));
        // The menu lists the same five categories. Choosing row 2 and confirming must hide the
        // menu and move both the tab strip and the pager to position 2.
        tap(tab, R.id.imgMenu);
        RecyclerView menu = tab.findViewById(R.id.rcMenu);
        assertEquals(5, menu.getAdapter().getItemCount());
        row(menu, 2, R.id.tvName).performClick();
        tap(tab, R.id.btn_commit);
        assertEquals(View.GONE, tab.findViewById(R.id.lvMenu).getVisibility());
        assertEquals(2, tabs(tab).getSelectedTabPosition());
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.vp_container)).getCurrentItem());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndItsButtonRetries() {
        String url = System.getProperty("app.server");
        // Points requests at an address they cannot reach, so the first load fails. The finally
        // block restores the real address before the retry, which must reach the stub server.
        System.setProperty("app.server", "http://127.0.0.1:1");
        View tab;
        try {
            tab = showTab("/module_special/Special");
            waitUntil(() -> tab.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("app.server", url);
        }
        tap(tab, R.id.btn_error);
        waitUntil(() -> tabs(tab).getTabCount() == 5);
        assertEquals(View.GONE, tab.findViewById(R.id.error).getVisibility());
    }

    @Test
    public void aCategoryListsItsItemsAndAnEmptyOneSaysSo() {
        View tab = showTab("/module_special/Special");
        waitUntil(() -> tabs(tab).getTabCount() == 5);
        tabs(tab).getTabAt(1).select();
        idle();
        // Selecting a tab creates its page lazily, so the wait covers both the page appearing and
        // its request filling two rows.
        waitUntil(() -> page(tab) != null && rows(page(tab), R.id.rcContent) == 2);
        RecyclerView list = page(tab).findViewById(R.id.rcContent);
        View first = row(list, 0, R.id.rv_info);
        assertEquals("青花瓷瓶", text(first, R.id.tvName));
        // The match price carries a ￥ sign and two decimals, while the market value has thousands
        // separators and a 元 suffix.
        assertEquals("￥100.00", text(first, R.id.tvMatchPrice));
        assertEquals("100,000.00元", text(first, R.id.tvPrice));
        tabs(tab).getTabAt(4).select();
        // Tab 4's category has no seeded items, so its page shows the empty view in place of rows.
        waitUntil(() -> page(tab) != null && page(tab).findViewById(R.id.text_empty) != null);
        assertEquals("暂无数据~", text(page(tab), R.id.text_empty));
    }

    @Test
    public void aListThatFailsToLoadShowsTheErrorViewAndItsButtonRefreshes() {
        View tab = showTab("/module_special/Special");
        waitUntil(() -> tabs(tab).getTabCount() == 5);
        String url = System.getProperty("app.server");
        // The address is broken only after the tabs have loaded, so only the list request of tab 3
        // fails.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            tabs(tab).getTabAt(3).select();
            waitUntil(() -> page(tab) != null && page(tab).findViewById(R.id.text_error) != null);
        } finally {
            System.setProperty("app.server", url);
        }
        assertEquals("暂无网络~", text(page(tab), R.id.text_error));
        tap(page(tab), R.id.btn_error);
        waitUntil(() -> rows(page(tab), R.id.rcContent) == 2);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndStopsAtTheEnd() {
        // Adds 25 items to tab 4's category, which starts empty; codes 990010 to 990034 stay
        // distinct. Pages hold 20 rows: the first load shows 20, the first load-more adds the last
        // 5, and a second load-more finds nothing and leaves 25.
        List<Map<String, Object>> items = server.state.list("items");
        int before = items.size();
        for (int i = 0; i < 25; i++) {
            items.add(Json.obj("stock_code", "9900" + (10 + i), "stock_name", "邮票" + i, "artwork_type", "4", "status", "1",
                    "publish_type", "1", "hide_flag", "0", "match_price", 100, "close_price", 100, "change_price", 0,
                    "change_percent", "0.00", "market_value", 1000, "liveness", i, "broker_code", "B001", "live_address", ""));
        }
        try {
            View tab = showTab("/module_special/Special");
            waitUntil(() -> tabs(tab).getTabCount() == 5);
            tabs(tab).getTabAt(4).select();
            waitUntil(() -> page(tab) != null && rows(page(tab), R.id.rcContent) == 20);
            SmartRefreshLayout refresh = page(tab).findViewById(R.id.smartRefreshLayout);
            refreshSettled(refresh);
            refresh.autoLoadMore();
            waitUntil(() -> rows(page(tab), R.id.rcContent) == 25);
            refreshSettled(refresh);
            refresh.autoLoadMore();
            refreshSettled(refresh);
            assertEquals(25, rows(page(tab), R.id.rcContent));
        } finally {
            // Removes exactly the appended items by index and keeps the seeded ones.
            items.subList(before, items.size()).clear();
        }
    }

    @Test
    public void pricesAreUpdatedEveryTenSeconds() {
        TestScheduler clock = new TestScheduler();
        // With the TestScheduler as the computation scheduler, the poll only ticks when the clock
        // is advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Map<String, Object> item = item("100006");
        Object price = item.get("match_price");
        try {
            View tab = showTab("/module_special/Special");
            waitUntil(() -> tabs(tab).getTabCount() == 5);
            tabs(tab).getTabAt(3).select();
            waitUntil(() -> page(tab) != null && rows(page(tab), R.id.rcContent) == 2);
            RecyclerView list = page(tab).findViewById(R.id.rcContent);
            assertEquals("￥227.50", text(row(list, 1, R.id.rv_info), R.id.tvMatchPrice));
            // Prices are stored in cents: 23100 shows as ￥231.00 once the 10 s advance triggers
            // one poll.
            item.put("match_price", 23100L);
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            waitUntil(() -> text(row(list, 1, R.id.rv_info), R.id.tvMatchPrice).equals("￥231.00"));
            assertEquals("+2.00", text(row(list, 1, R.id.rv_info), R.id.tvChangePrice));
        } finally {
            item.put("match_price", price);
        }
    }

    @Test
    public void aRowOpensItsDetailAndTheSearchBoxOpensSearch() {
        View tab = showTab("/module_special/Special");
        waitUntil(() -> page(tab) != null && rows(page(tab), R.id.rcContent) >= 6);
        RecyclerView list = page(tab).findViewById(R.id.rcContent);
        // Rows can be counted before the first item's getModel619910() is set, so the tap also
        // waits for that value.
        waitUntil(() -> ((Model310981) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getModel619910() != null);
        row(list, 0, R.id.rv_info).performClick();
        // next() takes the intent the tap started, and start() builds that activity so its loaded
        // name can be checked.
        Activity detail = start(next());
        assertTrue(detail instanceof DetialsActivity);
        assertEquals("青花瓷瓶", text(detail.getWindow().getDecorView(), R.id.tvStockName));
        tap(tab, R.id.rvSearch);
        // Search is checked only by the started intent's class, without building the activity.
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }
}
