/*
 * Opens the web screen by its route with a "name" extra and checks the title and the HTML in its
 * WebView; tapping the back image finishes the screen.
 */
package com.wellebex.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

public class WebActivityTest extends LoginScreens {

    /**
     * Returns the HTML last passed to loadDataWithBaseURL, as Robolectric's WebView shadow records
     * it.
     */
    private static String page(View v) {
        return shadowOf((WebView) v.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anAgreementIsShownByItsName() {
        View v = root(open("/module_Login/web", "name", "shybkagreement"));
        // Waits for the title to be set before reading it.
        waitUntil(() -> text(v, R.id.tvTitle).length() > 0);
        assertEquals("银行卡协议", text(v, R.id.tvTitle).getText().toString());
        assertTrue(page(v).contains("《银行卡协议》的正文"));
    }

    @Test
    public void theDeliveryNoticeIsShown() {
        Activity a = open("/module_Login/web", "name", "diliveryNotice");
        View v = root(a);
        waitUntil(() -> text(v, R.id.tvTitle).length() > 0);
        assertEquals("提货须知", text(v, R.id.tvTitle).getText().toString());
        assertTrue(page(v).contains("《提货须知》的正文"));
        tap(v.findViewById(R.id.img_back));
        assertTrue(a.isFinishing());
    }
}
