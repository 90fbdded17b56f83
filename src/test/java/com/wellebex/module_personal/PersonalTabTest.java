/*
 * Checks the personal tab fragment inside a bare AppCompatActivity host. Its figures are compared
 * with sums over the stub server's holdings list, and each menu entry is checked for the screen it
 * starts. The logged-out and expired-session cases expect the login screen to be started. The last
 * two tests drive WebViewActivity and Web04Dialog directly and check what their web views loaded.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.module_home.activity.WebViewActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.wellebex.module_login.activity.LoginActivity;
import com.wellebex.module_personal.activity.*;
import com.wellebex.module_personal.dialog.Web04Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The 我的 tab: account summary, hiding the figures, the menu and the message page. */
public class PersonalTabTest extends PersonalScreens {

    /** The tab as MainActivity shows it: the fragment of its route in a screen. */
    private static View showTab() {
        // A plain host is enough because the fragment comes from its route and goes into the
        // content frame. commitNow creates its view before idle lets its requests run.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/module_personal/Personal").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab.getView();
    }

    /**
     * Adds up one field over every holding of the user's account. Values are parsed through
     * String.valueOf, so numbers and numeric strings both work; holdings of 10 and 5 give 15,
     * compared as text with the tab's figure.
     */
    private static long sum(Map<String, Object> user, String field) {
        long total = 0;
        for (Map<String, Object> h : server.state.list("holdings")) {
            if (h.get("account").equals(user.get("account"))) {
                total += Long.parseLong(String.valueOf(h.get(field)));
            }
        }
        return total;
    }

    @Test
    public void summaryShowsTheAccountAndHoldings() {
        Map<String, Object> user = loginAs("13800000001");
        View tab = showTab();
        // Waits for the greeting, a non-zero holding count and an asset figure with grouping
        // commas and two decimals. By then every reply has arrived and the figures can be
        // compared.
        waitUntil(() -> text(tab, R.id.tvName).equals("您好，张三") && !text(tab, R.id.tvNum7).equals("0")
                && text(tab, R.id.tvNum1).matches("[\\d,]+\\.\\d\\d"));
        assertEquals("880001", text(tab, R.id.tvCardNo));
        assertEquals(sum(user, "current_amount") + "", text(tab, R.id.tvNum7));
        assertEquals(sum(user, "enable_amount") + "", text(tab, R.id.tvNum8));
        assertEquals(sum(user, "today_buy_amount") + "", text(tab, R.id.tvNum9));
        assertEquals(sum(user, "today_sell_amount") + "", text(tab, R.id.tvNum10));
    }

    @Test
    public void hidingMasksEveryFigureAndShowingRestoresThem() {
        loginAs("13800000001");
        View tab = showTab();
        // Both figures have to be loaded first, or the restore check would compare zeros.
        waitUntil(() -> !text(tab, R.id.tvNum7).equals("0") && !text(tab, R.id.tvNum1).equals("0"));
        String asset = text(tab, R.id.tvNum1);
        String held = text(tab, R.id.tvNum7);
        // cbLook masks all ten figures with ****, and a second tap restores the values read before
        // masking.
        tap(tab, R.id.cbLook);
        for (int id : new int[]{R.id.tvNum1, R.id.tvNum2, R.id.tvNum3, R.id.tvNum4, R.id.tvNum5, R.id.tvNum6,
                R.id.tvNum7, R.id.tvNum8, R.id.tvNum9, R.id.tvNum10}) {
            assertEquals("****", text(tab, id));
        }
        tap(tab, R.id.cbLook);
        assertEquals(asset, text(tab, R.id.tvNum1));
        assertEquals(held, text(tab, R.id.tvNum7));
    }

    @Test
    public void everyMenuEntryOpensItsScreen() {
        loginAs("13800000002");
        View tab = showTab();
        waitUntil(() -> text(tab, R.id.tvName).equals("您好，李四"));
        // Pairs each clickable view id with the activity class it must start, checked for the
        // second test user.
        Object[][] entries = {
                {R.id.btnBank, ManagerBankActivity2.class}, {R.id.btnDeposit, WithdrawDepositActivity.class},
                {R.id.btnRecharge, RechargeActivity.class}, {R.id.llDetails, CommodityDetailsActivity.class},
                {R.id.ivSetting, SettingActivity.class}, {R.id.tv1, FromPatActivity.class},
                {R.id.tv2, GenerationCompeteActivity.class}, {R.id.tv3, UpGoodsActivity.class},
                {R.id.tv4, SalesReturnActivity.class}, {R.id.tv5, BlockChainActivity.class},
                {R.id.tv6, AuctionRecordActivity.class}, {R.id.tv7, TodayDropDealActivity.class},
                {R.id.tv8, HistoryDropDealActivity.class}, {R.id.tv9, MyPreDealActivity.class},
                {R.id.tv10, PickupGoodsRecordActivity.class}, {R.id.tv11, CapitalFlowActivity.class},
                {R.id.tv12, FundDetailsActivity.class}};
        for (Object[] entry : entries) {
            // tap resets toast throttling and idles so the start is recorded. assertOpened
            // consumes that start, so the next entry is checked against its own start.
            tap(tab, (Integer) entry[0]);
            assertOpened((Class<?>) entry[1]);
        }
    }

    @Test
    public void settingsCarryTheUserName() {
        loginAs("13800000001");
        View tab = showTab();
        waitUntil(() -> text(tab, R.id.tvName).equals("您好，张三"));
        tap(tab, R.id.ivSetting);
        // The settings screen receives the plain name, without the greeting prefix.
        assertEquals("张三", next().getStringExtra("userName"));
    }

    @Test
    public void loggedOutTheTabAndItsEntriesSendToLogin() {
        // An empty saved user counts as logged out: showing the tab starts the login screen
        // straight away, and so do the entries tapped afterwards.
        SPUtil.put(app(), "USER", "");
        View tab = showTab();
        assertOpened(LoginActivity.class);
        tap(tab, R.id.tv1);
        assertOpened(LoginActivity.class);
        tap(tab, R.id.btnBank);
        assertOpened(LoginActivity.class);
    }

    @Test
    public void anExpiredSessionSendsToLogin() {
        loginAs("13800000001");
        // The server does not know this token, so the tab's request fails as expired. Other
        // screens may start first, so the wait drains started intents until one is the login
        // screen.
        SPUtil.put(app(), "TOKEN", "gone");
        showTab();
        waitUntil(() -> {
            Intent started = shadowOf(app()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    @Test
    public void messageCentreOpensTheMessagePage() {
        loginAs("13800000002");
        View tab = showTab();
        tap(tab, R.id.iv_message);
        WebViewActivity page = (WebViewActivity) start(next());
        WebView web = root(page).findViewById(R.id.webView);
        // The message entry opens the web page at this fixed address, and the back button finishes
        // it.
        assertEquals("https://info.example/share/ta/zixun/WELCOME.HTM", shadowOf(web).getLastLoadedUrl());
        tap(root(page), R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void migrationAgreementDialogShowsItsPageAndAgrees() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The HTML content is passed escaped; the loaded data below shows the dialog unescapes it
        // before loading.
        Web04Dialog dialog = new Web04Dialog(host, "迁移协议", "&lt;p&gt;迁移&amp;协议&lt;/p&gt;", "同意", "取消");
        boolean[] agreed = {false};
        // A one-element array lets the lambda record that the submit callback ran.
        dialog.setOnSubmit(() -> agreed[0] = true);
        dialog.show();
        View v = dialog.getWindow().getDecorView();
        assertEquals("同意", text(v, R.id.btn_robbing));
        assertEquals("取消", text(v, R.id.btn_cancel));
        assertEquals("<p>迁移协议</p>", shadowOf((WebView) v.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        // Tapping the agree button calls the callback and dismisses the dialog.
        tap(v, R.id.btn_robbing);
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }
}
