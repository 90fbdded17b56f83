/*
 * Tests how SplashAc starts, using HomeScreens' helpers for dialogs, taps, toasts and opened
 * activities. On the first launch the catalogue is loaded and cached, and then the consent dialog
 * shows. Agreeing stores isFirst as false, opens MainActivity and finishes the splash; rejecting
 * finishes it without opening anything and leaves isFirst unset. When isFirst is false the splash
 * goes straight on, and when the server cannot be reached a toast shows and the splash stays.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.wellebex.module_home.HomeScreens;
import com.wellebex.szwjs.pro.act.MainActivity;
import com.wellebex.szwjs.pro.act.SplashAc;

import org.junit.Test;

import java.util.List;

/** The start: the catalogue is cached, the consent dialog on the first launch, straight to the main screen later. */
public class SplashTest extends HomeScreens {

    private static SplashAc launch() {
        // Starts SplashAc with the app's launcher intent, as a launch from the home screen would.
        return start(SplashAc.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @Test
    public void firstLaunchCachesTheCatalogueAndAgreeingOpensTheMainScreen() {
        SplashAc splash = launch();
        // The dialog shows after the catalogue load, so by then the cache can be read.
        waitUntil(() -> dialog() != null);
        List<InitDataModel> cached = MMkvHelper.getInstance().getInitDatas(InitDataModel.class);
        assertEquals(server.state.list("items").size(), cached.size());
        // The cache is expected to keep the server's item order.
        assertEquals("青花瓷瓶", cached.get(0).getName());
        View consent = dialog();
        assertEquals("同意", text(consent, R.id.btn_robbing));
        tap(consent, R.id.btn_robbing);
        assertFalse((boolean) SPUtil.get(app(), "isFirst", true));
        opened(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rejectingClosesTheAppAndAsksAgainNextTime() {
        SplashAc splash = launch();
        waitUntil(() -> dialog() != null);
        tap(dialog(), R.id.btn_cancel);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Rejecting writes nothing, so the default of true comes back and the dialog shows again
        // on the next launch.
        assertTrue((boolean) SPUtil.get(app(), "isFirst", true));
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() {
        // Marks the first launch as done, so no consent dialog is expected.
        SPUtil.put(app(), "isFirst", false);
        SplashAc splash = launch();
        waitUntil(() -> splash.isFinishing());
        opened(MainActivity.class);
        assertNull(dialog());
    }

    @Test
    public void failedLoadShowsItsToastAndStays() {
        String url = System.getProperty("app.server");
        // Port 1 on the loopback address is expected to refuse the connection; the old value is
        // restored in finally so that later tests reach the server again.
        System.setProperty("app.server", "http://127.0.0.1:1");
        try {
            SplashAc splash = launch();
            waitUntil(() -> "初始化数据失败，网络异常，稍后重试".equals(toast()));
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            System.setProperty("app.server", url);
        }
    }
}
