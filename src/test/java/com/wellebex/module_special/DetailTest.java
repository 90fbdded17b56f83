/*
 * Drives the item detail screen opened by detail(code) against the stub server's item data. It
 * covers the header figures, the favourite toggle stored through MMkvHelper, moving to
 * neighbouring items, the screens the detail opens, and the pages of its view pagers. Pages are
 * found by the tags FragmentPagerAdapter gives them, so a page is null until its pager creates it
 * and tests poll for it. The chart test settles all requests before switching series, so late
 * replies cannot overwrite the series being checked.
 */
package com.wellebex.module_special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.Optional;
import com.wellebex.module_login.activity.LoginActivity;
import com.wellebex.module_special.activity.CommissionShootingActivity;
import com.wellebex.module_special.activity.NoticeActivity;
import com.wellebex.module_special.activity.RaiseCardActivity;
import com.wellebex.module_special.activity.RecordActivity;
import com.wellebex.module_special.activity.SearchActivity;
import com.wellebex.module_special.activity.ZhiBoActivity;
import com.wellebex.module_special.model.Model310981;

import org.junit.Test;

/** DetialsActivity: the item, its trade summary, favourite, neighbours, the screens it opens and its tabs. */
public class DetailTest extends SpecialScreens {

    private static View v(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Page i of a pager of the screen (FragmentPagerAdapter tags its pages by pager id and position). */
    private static View page(Activity a, int pager, int i) {
        // The tag joins the pager id and the position, for example android:switcher:<id>:0 for the
        // first page. Null is returned while that page has not been created.
        Fragment f = ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + i);
        return f == null ? null : f.getView();
    }

    @Test
    public void showsTheItemItsPicturesAndTheTradeSummary() {
        Activity a = detail("100002");
        // Waits on three fields filled by different replies, so the rest of the header is present
        // when it is asserted.
        waitUntil(() -> text(v(a), R.id.tvDetailsName).equals("春季书画专场") && text(v(a), R.id.totalAmount).equals("50")
                && text(v(a), R.id.tvNowCount).equals("8"));
        assertEquals("山水画卷", text(v(a), R.id.tvStockName));
        assertEquals("125.50", text(v(a), R.id.tvMatchPrice));
        assertEquals("-0.90", text(v(a), R.id.tvChangePrice));
        assertEquals("125.00", text(v(a), R.id.openPrice));
        assertEquals("124.60", text(v(a), R.id.lastClosePrice));
        assertEquals("6257.60", text(v(a), R.id.totalBalance));
        assertEquals("125.50", text(v(a), R.id.tvNowPrice));
        // The rcContent_02 list holds four rows for this item.
        assertEquals(4, rows(v(a), R.id.rcContent_02));
        // Item 100002 has no live page, so its entry stays hidden. Item 100001, in a later test,
        // shows it.
        assertEquals(View.GONE, v(a).findViewById(R.id.rvZhibao).getVisibility());
    }

    @Test
    public void favouriteNeedsALoginAndThenToggles() {
        Activity a = detail("100003");
        // Without a session the favourite entry starts the login screen instead of toggling.
        tap(v(a), R.id.rvOptional);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        loginAs("13800000002");
        // A new detail screen is opened after logging in, because the first one was built without
        // a session.
        Activity b = detail("100003");
        assertEquals("添加收藏", text(v(b), R.id.tvOptional));
        tap(v(b), R.id.rvOptional);
        assertEquals("取消收藏", text(v(b), R.id.tvOptional));
        // Favourites are stored per user id. Here the first record belongs to user 1002 and lists
        // the code while it is a favourite; after removal the record remains with an empty code
        // list.
        Optional saved = MMkvHelper.getInstance().getOptions(Optional.class).get(0);
        assertEquals("1002", saved.getUserId());
        assertTrue(saved.getCodes().contains("100003"));
        tap(v(b), R.id.rvOptional);
        assertEquals("添加收藏", text(v(b), R.id.tvOptional));
        assertTrue(MMkvHelper.getInstance().getOptions(Optional.class).get(0).getCodes().isEmpty());
    }

    @Test
    public void previousAndNextOpenTheNeighbouringItems() {
        Activity a = detail("100003");
        // img_right starts the next code (100004) and img_left the previous one (100002). Both
        // finish the current screen.
        tap(v(a), R.id.img_right);
        Intent right = next();
        assertEquals("100004", right.getStringExtra("code"));
        assertTrue(a.isFinishing());
        Activity b = detail("100003");
        tap(v(b), R.id.img_left);
        assertEquals("100002", next().getStringExtra("code"));
        assertTrue(b.isFinishing());
    }

    @Test
    public void opensSearchNoticeRecordsAndTheLivePage() {
        Activity a = detail("100001");
        // Item 100001 has a live page, so its entry becomes visible once the data arrives.
        waitUntil(() -> v(a).findViewById(R.id.rvZhibao).getVisibility() == View.VISIBLE);
        tap(v(a), R.id.rvNotice);
        Activity notice = start(next());
        assertEquals(NoticeActivity.class, notice.getClass());
        // The notice screen loads its title, the risk statement, after it starts.
        waitUntil(() -> text(v(notice), R.id.tvTitle).equals("风险提示书"));
        tap(v(a), R.id.rvRecord);
        Intent records = next();
        assertEquals(RecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("100001", records.getStringExtra("code"));
        tap(v(a), R.id.rvZhibao);
        Activity live = start(next());
        assertEquals(ZhiBoActivity.class, live.getClass());
        // The live page address is the stub server's base URL, plus /live.htm and the item code.
        assertEquals(server.url() + "/live.htm?code=100001",
                shadowOf((WebView) v(live).findViewById(R.id.webView)).getLastLoadedUrl());
        tap(v(a), R.id.img_search);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // Opening search finishes the detail screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void raiseCardAndCommissionNeedALogin() {
        Activity a = detail("100001");
        waitUntil(() -> text(v(a), R.id.tvStockName).equals("青花瓷瓶"));
        tap(v(a), R.id.rvRaiseCard);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Without a session the raise-card entry sends the user to login and finishes the detail
        // screen.
        assertTrue(a.isFinishing());
        loginAs("13800000001");
        Activity b = detail("100001");
        waitUntil(() -> text(v(b), R.id.tvStockName).equals("青花瓷瓶"));
        tap(v(b), R.id.rvRaiseCard);
        Intent raise = next();
        assertEquals(RaiseCardActivity.class.getName(), raise.getComponent().getClassName());
        // The raise-card screen receives the item as a parcelable model under the key
        // mModel31981s.
        assertEquals("100001", ((Model310981) raise.getParcelableExtra("mModel31981s")).getStock_code());
        tap(v(b), R.id.rvCommissionShooting);
        assertEquals(CommissionShootingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void entrustTabsListTheDealsOfEachSide() {
        Activity a = detail("100002");
        // The first entrust page lists four deals and the second lists two.
        waitUntil(() -> page(a, R.id.vp_container_01, 0) != null && rows(page(a, R.id.vp_container_01, 0), R.id.rcContent) == 4);
        // row fetches the tvTime view of the first row of that page's list.
        View first = row(page(a, R.id.vp_container_01, 0).findViewById(R.id.rcContent), 0, R.id.tvTime);
        assertEquals("09:32:00", ((android.widget.TextView) first).getText().toString());
        waitUntil(() -> page(a, R.id.vp_container_01, 1) != null && rows(page(a, R.id.vp_container_01, 1), R.id.rcContent) == 2);
    }

    @Test
    public void theChartPlotsTheDayAndThePeriodsPickedInTheSpinner() {
        Activity a = detail("100002");
        // The chart first plots three points for the day, the last at the current price of 125.5.
        waitUntil(() -> page(a, R.id.vp_container_04, 0) != null && chart(a).getData() != null);
        assertEquals(3, values(a).values.size());
        assertEquals(125.5f, values(a).values.get(2).getY(), 0.001);
        // rvB switches the plotted values, so the third point becomes 125.15.
        tap(page(a, R.id.vp_container_04, 0), R.id.rvB);
        assertEquals(125.15f, values(a).values.get(2).getY(), 0.001);
        ((AppCompatSpinner) page(a, R.id.vp_container_04, 0).findViewById(R.id.sp)).setSelection(1);
        // Picking the second spinner entry loads a period with four points.
        waitUntil(() -> chart(a).getData() != null && values(a).values.size() == 4);
        settleRequests(); // the chart's replies are all in before the series is switched
        // radio_04 plots another series, whose fourth value is 50.
        tap(page(a, R.id.vp_container_04, 0), R.id.radio_04);
        assertEquals(50f, values(a).values.get(3).getY(), 0.001);
        ((AppCompatSpinner) page(a, R.id.vp_container_04, 0).findViewById(R.id.sp)).setSelection(3);
        // The fourth spinner entry loads a period with two points.
        waitUntil(() -> chart(a).getData() != null && values(a).values.size() == 2);
    }

    private static LineChart chart(Activity a) {
        return page(a, R.id.vp_container_04, 0).findViewById(R.id.chart);
    }

    private static LineDataSet values(Activity a) {
        // The chart's first data set is the series the assertions read.
        return (LineDataSet) chart(a).getData().getDataSetByIndex(0);
    }

    @Test
    public void infoTabsShowIntroductionPicturesIssuerAndStorage() {
        Activity a = detail("100002");
        // Waits for the introduction page, and for the picture page with its one picture.
        waitUntil(() -> page(a, R.id.vp_container_02, 0) != null && page(a, R.id.vp_container_02, 1) != null
                && rows(page(a, R.id.vp_container_02, 1), R.id.rcPictrues) == 1);
        WebView intro = page(a, R.id.vp_container_02, 0).findViewById(R.id.image);
        // The introduction is HTML loaded with a base URL, and it counts as ready once it
        // references the item's description image.
        waitUntil(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null && shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("/img/desc_100002.png"));
        ((com.google.android.material.tabs.TabLayout) v(a).findViewById(R.id.tablayout_02)).getTabAt(3).select();
        // Selecting the fourth tab creates its page, which shows the storage place in tv02. The
        // issuer page at index 2 already exists by then, so it is read without waiting.
        waitUntil(() -> page(a, R.id.vp_container_02, 3) != null && text(page(a, R.id.vp_container_02, 3), R.id.tv02).equals("上海保管库"));
        assertEquals("江南书画发行有限公司", text(page(a, R.id.vp_container_02, 2), R.id.tv01));
    }
}
