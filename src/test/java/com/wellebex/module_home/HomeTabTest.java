/*
 * Drives the home tab, hosted by a bare AppCompatActivity, against the test server, and checks
 * what it shows and which screens its taps open. home() builds the tab through tab() and waits
 * until the three banners and the hot list have their data, so most tests start from a loaded tab.
 * The server's state is shared between tests: the timer test changes one hot item's price and puts
 * it back in a finally block. The last test points app.server at an unreachable address and
 * restores it afterwards.
 */
package com.wellebex.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellebex.module_home.activity.AgreementIndexActivity;
import com.wellebex.module_home.activity.BusinessIndexActivity;
import com.wellebex.module_home.activity.ChannelIndexActivity;
import com.wellebex.module_home.activity.WebViewActivity;
import com.wellebex.module_home.fragment.HomeFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Map;

/** The home tab: banners, the hot list and its refresh, the quick entries and the pages they open. */
public class HomeTabTest extends HomeScreens {

    /** The tab as MainActivity shows it, once it has loaded. */
    private static View home() {
        View home = tab();
        // The counts must match exactly, so a change to the server's banner data means changing
        // these numbers too.
        waitUntil(() -> pages(home, R.id.banner) == 3 && pages(home, R.id.banner_new) == 2 && pages(home, R.id.banner_agree) == 2
                && ((RecyclerView) home.findViewById(R.id.rv_view)).getAdapter() != null);
        return home;
    }

    private static View tab() {
        AppCompatActivity host = start(AppCompatActivity.class, new Intent(app(), AppCompatActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        settle();
        // The root view of the list is the window's decor view, so ids both inside and outside the
        // fragment can be found from it.
        return host.findViewById(R.id.rv_view).getRootView();
    }

    private static int pages(View home, int banner) {
        Banner b = home.findViewById(banner);
        // A banner without an adapter counts as 0 pages, so waitUntil can poll before the data
        // arrives instead of failing on null.
        return b.getAdapter() == null ? 0 : b.getRealCount();
    }

    @Test
    public void showsBannersAndTheHotList() {
        View home = home();
        View first = row(home.findViewById(R.id.rv_view), 5, 0);
        assertEquals("青花瓷瓶", text(first, R.id.tv_name));
        assertEquals("100001", text(first, R.id.tv_code));
        assertEquals("¥100.00", text(first, R.id.tv_price));
        assertEquals("-1.50", text(first, R.id.tv_price2));
        // The first item falls (-1.50), and its price is expected in green, #33cc00.
        assertEquals(Color.parseColor("#33cc00"), ((TextView) first.findViewById(R.id.tv_price)).getCurrentTextColor());
        // Row 3 rises, so its change and range both carry a plus sign.
        View rising = row(home.findViewById(R.id.rv_view), 5, 3);
        assertEquals("+0.30", text(rising, R.id.tv_price2));
        assertEquals("+0.17", text(rising, R.id.tv_range));
        Banner top = home.findViewById(R.id.banner);
        // relative paths of the banner entry are prefixed with the image base
        assertTrue(String.valueOf(top.getAdapter().getRealData(0)).matches(server.url() + "/img/banner_[123].png"));
    }

    /** Each hot row shows the item's picture (619910) from the server instead of the placeholder. */
    @Test
    public void hotRowsShowTheirPictures() {
        RecyclerView hot = home().findViewById(R.id.rv_view);
        row(hot, 5, 0);
        waitUntil(() -> {
            settle();
            // The row view is looked up again on each poll because the list may rebind it. A width
            // of 64 tells the served bitmap apart from the placeholder.
            Drawable pic = ((ImageView) hot.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_pic)).getDrawable();
            return pic instanceof BitmapDrawable && ((BitmapDrawable) pic).getBitmap().getWidth() == 64;
        });
    }

    @Test
    public void hotListRefreshesOnItsTimer() {
        View home = home();
        RecyclerView hot = home.findViewById(R.id.rv_view);
        row(hot, 5, 0);
        Map<String, Object> item = server.state.item("100001");
        Object price = item.get("match_price");
        // Prices are kept in hundredths: 10100 is shown as ¥101.00, just as the first row's
        // starting price is shown as ¥100.00.
        item.put("match_price", 10100L);
        try {
            waitUntil(() -> {
                // The looper runs inside the poll, so the list's timed refresh can fire and bind
                // the new price.
                settle();
                return "¥101.00".equals(text(hot.getLayoutManager().findViewByPosition(0), R.id.tv_price));
            });
        } finally {
            // The old price goes back even if the wait times out, because later tests read the
            // same item.
            item.put("match_price", price);
        }
    }

    @Test
    public void quickEntriesOpenTheirLists() {
        View home = home();
        // Each opened() takes the next started intent, so the checks must follow the order of the
        // taps. The third entry passes type -1, while the new-items banner passes type 1.
        tap(home, R.id.tv_quick1);
        opened(ChannelIndexActivity.class);
        tap(home, R.id.tv_quick2);
        opened(BusinessIndexActivity.class);
        tap(home, R.id.tv_quick3);
        assertEquals(-1, opened(AgreementIndexActivity.class).getIntExtra("type", 0));
        tap(home, R.id.ll_search);
        opened(com.wellebex.module_special.activity.SearchActivity.class);
    }

    @Test
    public void bannerOfNewItemsOpensTheirActivities() {
        View home = home();
        Banner banner = home.findViewById(R.id.banner_new);
        // The first child of the ViewPager2 is its inner RecyclerView. Clicking the view at
        // getCurrentItem clicks the page that is showing.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
        assertEquals(1, opened(AgreementIndexActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void messageAndH5OpenTheirPages() {
        View home = home();
        tap(home, R.id.iv_message);
        Intent message = opened(WebViewActivity.class);
        assertEquals("https://info.example/share/ta/zixun/WELCOME.HTM", message.getStringExtra("content"));
        tap(home, R.id.iv_h5);
        // The intent is actually started here, so the test can check the URL the WebView loaded
        // and that the back button finishes the page.
        WebViewActivity page = start(opened(WebViewActivity.class));
        assertEquals("https://www.baidu.com", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(page.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    /** Everything waits for the image base (331109): without the server the page stays empty. */
    @Test
    public void nothingLoadsWithoutTheImageBase() throws Exception {
        String url = System.getProperty("app.server");
        // Port 1 refuses the connection, so the request for the image base fails.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            View home = tab();
            // This is real time, in which the failed request returns before the looper runs.
            Thread.sleep(300);
            settle();
            assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv_view)).getAdapter());
            assertEquals(0, pages(home, R.id.banner));
        } finally {
            System.setProperty("app.server", url);
        }
    }
}
