package com.wellebex.module_login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.wellebex.testing.AppTest;


import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of module_login's tests: screens opened by their routes, taps, texts, dialogs, a login as a user. */
abstract class LoginScreens extends AppTest {

    @Before
    public void fresh() throws Exception {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what an earlier test started
        }
        userPaused();
    }

    /** PictureSelector drops toasts and picker taps that come within 1.5 s (real time) of the last one. */
    static void userPaused() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Navigates the route as the app does and starts the screen it opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String route, String... extras) {
        Postcard card = ARouter.getInstance().build(route);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            card.withString(extras[i], extras[i + 1]);
        }
        card.navigation();
        return (T) start(next());
    }

    static Activity start(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next() {
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /** The view under root whose text is exactly this, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The content of the dialog on top, if one shows. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** Waits for a dialog showing the text. */
    static View dialogShowing(String text) {
        waitUntil(() -> dialog() != null && withText(dialog(), text) != null);
        return dialog();
    }

    /** Fills the login screen as a user does (the captcha shown for the phone, the agreement accepted). */
    static Activity fillLogin(String phone, String pwd, boolean rightCaptcha) {
        Activity a = open("/module_Login/login");
        View v = root(a);
        waitUntil(() -> text(v, R.id.tvCode).length() > 0);
        text(v, R.id.etPhone).setText(phone);
        tap(v.findViewById(R.id.tvCode));
        waitUntil(() -> text(v, R.id.tvCode).getText().toString().equals(server.state.bag("captcha").get(phone)));
        text(v, R.id.etPwd).setText(pwd);
        text(v, R.id.etYzm).setText(rightCaptcha ? text(v, R.id.tvCode).getText() : "x");
        tap(v.findViewById(R.id.cbAgreen));
        tap(withText(dialog(), "同意"));
        return a;
    }

    /** Taps login and accepts the risk letter (whose page it returns); the login call follows. */
    static String submitLogin(Activity a) {
        tap(root(a).findViewById(R.id.btnLogin));
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.ok) != null);
        String letter = shadowOf((WebView) dialog().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        tap(dialog().findViewById(R.id.ok));
        return letter;
    }

    /** Logs in through the login screen; returns the session token stored. */
    static String login(String phone, String pwd) {
        submitLogin(fillLogin(phone, pwd, true));
        waitUntil(() -> !"".equals(SPUtil.get(app(), "TOKEN", "")));
        return (String) SPUtil.get(app(), "TOKEN", "");
    }
}
