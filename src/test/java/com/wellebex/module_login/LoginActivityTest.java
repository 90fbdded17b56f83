/*
 * Drives the login screen, opened by its route, through the LoginScreens helpers and checks the
 * results on screen and in server.state and SPUtil. The login button stays disabled until the
 * agreement dialog is accepted. A successful login first shows the risk letter; once the letter is
 * accepted, the app stores the token, username and user JSON. A wrong captcha, password or account
 * each leave a refusal dialog, and the forgot and register links start their screens.
 */
package com.wellebex.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.wellebex.module_login.activity.RegisterActivity;
import com.wellebex.module_personal.activity.QRCodeActivity;

import org.junit.Test;

public class LoginActivityTest extends LoginScreens {

    @Test
    public void captchaIsShownAndRefreshedForThePhone() {
        View v = root(open("/module_Login/login"));
        // Before any phone is typed, the captcha shown must equal the server's captcha stored
        // under the key "1".
        waitUntil(() -> text(v, R.id.tvCode).getText().toString().equals(server.state.bag("captcha").get("1")));
        text(v, R.id.etPhone).setText("13800000002");
        // With a phone typed, tapping the captcha fetches a new one. The wait ends only when it
        // equals the server's entry for that phone.
        tap(v.findViewById(R.id.tvCode));
        waitUntil(() -> text(v, R.id.tvCode).getText().toString().equals(server.state.bag("captcha").get("13800000002")));
    }

    @Test
    public void theAgreementDialogEnablesLogin() {
        View v = root(open("/module_Login/login"));
        text(v, R.id.etPhone).setText("13800000001");
        text(v, R.id.etPwd).setText("123456");
        text(v, R.id.etYzm).setText("1234");
        // Filling the phone, password and captcha is not enough; the button still waits for the
        // agreement.
        assertFalse(v.findViewById(R.id.btnLogin).isEnabled());
        tap(v.findViewById(R.id.cbAgreen));
        // Ticking the box opens the consent dialog. Its "同意" button closes the dialog and enables
        // login.
        tap(withText(dialog(), "同意"));
        assertNull(dialog());
        assertTrue(v.findViewById(R.id.btnLogin).isEnabled());
        // Unticking reopens the dialog, and "取消" leaves the button disabled again.
        tap(v.findViewById(R.id.cbAgreen));
        tap(withText(dialog(), "取消"));
        assertFalse(v.findViewById(R.id.btnLogin).isEnabled());
    }

    @Test
    public void loginShowsTheRiskLetterAndStoresTheSession() {
        Activity a = fillLogin("13800000001", "123456", true);
        assertTrue(submitLogin(a).contains("风险揭示书"));
        // The token is stored only after the login call returns, so the test polls for it. The
        // server then maps that token back to the phone.
        waitUntil(() -> !"".equals(SPUtil.get(app(), "TOKEN", "")));
        assertEquals("13800000001", server.state.tokens.get((String) SPUtil.get(app(), "TOKEN", "")));
        assertEquals("13800000001", SPUtil.get(app(), "USERNAME", ""));
        LoginModel user = new Gson().fromJson((String) SPUtil.get(app(), "USER", ""), LoginModel.class);
        assertEquals("1001", user.getUser_id());
        // The stored password is compared with DesUtils.encrypt of the typed password, not with
        // the plain text.
        assertEquals(DesUtils.encrypt("123456"), user.getPwd());
        Intent main = next();
        assertEquals("com.wellebex.szwjs.pro.act.MainActivity", main.getComponent().getClassName());
        assertEquals("3", main.getStringExtra("title"));
    }

    @Test
    public void theInviteCodeAfterLoginEncodesTheUsersAddress() throws Exception {
        login("13800000002", "abcdef");
        Activity code = start(new Intent(app(), QRCodeActivity.class));
        // Reads the QR image's pixels and decodes them with ZXing. The decoded invite address
        // carries the logged-in phone as referee_account.
        Bitmap image = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.ivCode)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("https://downloads.example/invite?referee_account=13800000002", text);
    }

    @Test
    public void aWrongCaptchaIsRefused() {
        submitLogin(fillLogin("13800000001", "123456", false));
        dialogShowing("验证码错误");
        // A refused login stores no token.
        assertEquals("", SPUtil.get(app(), "TOKEN", ""));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        submitLogin(fillLogin("13800000001", "654321", true));
        dialogShowing("密码不正确");
        assertEquals("", SPUtil.get(app(), "TOKEN", ""));
    }

    @Test
    public void anUnknownAccountIsRefused() {
        submitLogin(fillLogin("13900000009", "123456", true));
        dialogShowing("账号或密码不正确");
    }

    @Test
    public void forgotPasswordAndRegisterLinksNavigate() {
        View v = root(open("/module_Login/login"));
        // next() reads the one activity each link starts and fails if no activity was started.
        tap(v.findViewById(R.id.tvForget));
        assertEquals("com.wellebex.module_personal.activity.ResetLoginPwdActivity", next().getComponent().getClassName());
        tap(v.findViewById(R.id.tvRegister));
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
    }
}
