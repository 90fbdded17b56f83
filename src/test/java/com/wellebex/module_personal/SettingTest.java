/*
 * Opens the settings screen for a logged-in user and checks what its entries do: the invitation QR
 * code, contact page, bundled agreement, log out, account cancellation and the push toggle.
 * Logging out is verified in three places: the emptied USER and TOKEN preferences, the token
 * removed from the stub server, and the main screen requested at its first tab. The push toggle
 * asks in a dialog before it changes the isOpen preference.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.wellebex.module_personal.activity.ContactUsActivity;
import com.wellebex.module_personal.activity.QRCodeActivity;
import com.wellebex.module_personal.activity.SettingActivity;
import com.wellebex.module_personal.activity.WebAgreenActivity;

import org.junit.Test;

/** The settings screen and what it opens: invite code, contact us, agreement, log out, cancel, push. */
public class SettingTest extends PersonalScreens {

    private static Activity settings(String account) {
        loginAs(account);
        // The screen expects the user name as an extra, taken here from the server's user record.
        return open("/module_personal/setting", "userName", String.valueOf(server.state.users.get(account).get("userName")));
    }

    /** Logged out: both preferences emptied, the session closed, and the home tab asked for. */
    private static void assertLoggedOut(String token) {
        // USER is polled with default "x" so that a missing key does not pass, and TOKEN is then
        // checked the same way.
        waitUntil(() -> "".equals(SPUtil.get(app(), "USER", "x")));
        assertEquals("", SPUtil.get(app(), "TOKEN", "x"));
        assertFalse(server.state.tokens.containsKey(token));
        Intent main = next();
        assertEquals("com.wellebex.szwjs.pro.act.MainActivity", main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("title"));
    }

    @Test
    public void inviteCodeShowsTheUsersQrCode() {
        Activity settings = settings("13800000001");
        // Rewrites the saved user with a QR URL before the tap, so the code screen finds one in
        // preferences to encode.
        LoginModel model = new Gson().fromJson((String) SPUtil.get(app(), "USER", ""), LoginModel.class);
        model.setQrcode_url("https://api.example/register?invite=1001");
        SPUtil.put(app(), "USER", new Gson().toJson(model));
        tap(root(settings), R.id.tv1);
        Activity code = start(next());
        assertTrue(code instanceof QRCodeActivity);
        assertEquals("张三的注册邀请码", text(root(code), R.id.tvName));
        ImageView image = root(code).findViewById(R.id.ivCode);
        // A bitmap drawable on ivCode shows that an image was generated from the URL.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void contactUsShowsTheServiceContacts() {
        Activity settings = settings("13800000002");
        tap(root(settings), R.id.tv4);
        Activity contact = start(next());
        assertTrue(contact instanceof ContactUsActivity);
        assertTrue(shows(root(contact), "客服"));
        // The back button finishes the contact screen.
        tap(root(contact), R.id.img_back);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void agreementShowsTheBundledPage() {
        Activity settings = settings("13800000002");
        tap(root(settings), R.id.tv5);
        Activity page = start(next());
        assertTrue(page instanceof WebAgreenActivity);
        assertEquals("用户协议及隐私政策", text(root(page), R.id.tvTitle));
        // The web view is taken as the first child of the lvWebView container, and it must have
        // loaded the bundled asset page.
        WebView web = (WebView) ((LinearLayout) root(page).findViewById(R.id.lvWebView)).getChildAt(0);
        assertEquals("file:///android_asset/both.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logOutEndsTheSessionAndGoesHome() {
        Activity settings = settings("13800000002");
        // Keeps the current token so the test can later check that the server dropped it.
        String token = (String) SPUtil.get(app(), "TOKEN", "");
        tap(root(settings), R.id.tv6);
        assertLoggedOut(token);
    }

    @Test
    public void logOutWithAnExpiredSessionSaysSo() {
        Activity settings = settings("13800000002");
        // The server refuses the logout request for an unknown token. The dialog reports the
        // expired session, and the saved user remains.
        SPUtil.put(app(), "TOKEN", "gone");
        tap(root(settings), R.id.tv6);
        waitUntil(() -> dialog() != null && dialog().isShowing());
        assertEquals("登录已失效，请重新登录", dialogText());
        assertFalse("".equals(SPUtil.get(app(), "USER", "")));
    }

    @Test
    public void cancellingTheAccountAsksFirstThenLogsOut() {
        Activity settings = settings("13800000001");
        String token = (String) SPUtil.get(app(), "TOKEN", "");
        // tv7 first shows a warning that mentions 注销. Confirming closes it and then logs out like
        // tv6.
        tap(root(settings), R.id.tv7);
        Dialog warn = dialog();
        assertTrue(text(warn.getWindow().getDecorView(), R.id.tv).contains("注销"));
        tap(warn.getWindow().getDecorView(), R.id.btn_commit);
        assertFalse(warn.isShowing());
        assertLoggedOut(token);
    }

    @Test
    public void pushToggleAsksAndFlipsTheSetting() {
        Activity settings = settings("13800000001");
        View screen = root(settings);
        // Push starts enabled. Confirming the dialog turns it off and stores false under isOpen;
        // the read uses default true, so only a stored false passes.
        assertEquals("个性化推送：已开启", text(screen, R.id.tv8));
        tap(screen, R.id.tv8);
        View ask = dialog().getWindow().getDecorView();
        assertEquals("您确定关闭个性化推送吗？如果关闭将会影响实时信息的推送。", text(ask, R.id.tv));
        tap(ask, R.id.btn_commit);
        assertEquals("个性化推送：已关闭", text(screen, R.id.tv8));
        assertEquals(false, SPUtil.get(app(), "isOpen", true));

        tap(screen, R.id.tv8);
        ask = dialog().getWindow().getDecorView();
        assertEquals("您确定开启个性化推送吗？", text(ask, R.id.tv));
        // Cancelling the second dialog leaves push turned off.
        tap(ask, R.id.btn_cancel);
        assertEquals("个性化推送：已关闭", text(screen, R.id.tv8));
        assertTrue(settings instanceof SettingActivity);
    }
}
