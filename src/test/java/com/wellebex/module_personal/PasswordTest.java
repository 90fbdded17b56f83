/*
 * Exercises changing and resetting the login and payment passwords against the user maps of the
 * stub server. SMS codes are read from the personal_sms bag, keyed by account and code type. Each
 * test saves the old password and restores it in a finally block, because the screens change
 * server state that other tests share. Dialogs are read through the base module's title view and
 * closed with its sure button. A successful login-password change or reset is checked by
 * assertLoggedOut: the saved user must be emptied and the main screen requested at its first tab.
 */
package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.wellebex.module_personal.activity.ResetLoginPwd2Activity;
import com.wellebex.module_personal.activity.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Changing the login and payment passwords, and resetting them by SMS code. */
public class PasswordTest extends PersonalScreens {

    /**
     * Closes the latest dialog so later taps reach the screen beneath it.
     */
    private static void closeDialog() {
        tap(dialog().getWindow().getDecorView(), com.sollavel.lexueka.base.R.id.tvSure);
    }

    /**
     * Some dialogs appear only after a server round trip, so this polls until the latest dialog is
     * showing and its text matches the expected message exactly.
     */
    private static void waitForDialog(String message) {
        waitUntil(() -> dialog() != null && dialog().isShowing() && message.equals(dialogText()));
    }

    /** Home tab asked for with the session gone, as after a login password change. */
    private static void assertLoggedOut() {
        // The default "x" separates a missing key from an emptied one, so the wait ends only when
        // USER has been cleared to an empty string.
        waitUntil(() -> "".equals(SPUtil.get(app(), "USER", "x")));
        Intent main = next();
        assertEquals("com.wellebex.szwjs.pro.act.MainActivity", main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("title"));
    }

    private static void send(View v, Map<String, Object> user, String type) {
        // Removes any code left under the same account and type, so smsCode waits for the code
        // this tap produces instead of returning an old one.
        server.state.bag("personal_sms").remove(user.get("account") + "/" + type);
        tap(v, R.id.btnSend);
    }

    private static String smsCode(Map<String, Object> user, String type) {
        waitUntil(() -> server.state.bag("personal_sms").containsKey(user.get("account") + "/" + type));
        return (String) server.state.bag("personal_sms").get(user.get("account") + "/" + type);
    }

    @Test
    public void changeLoginPasswordChecksBothEntriesAndTheOldOne() {
        Map<String, Object> user = loginAs("13800000002");
        // Saves the old password for the finally block, and also to type it later as the correct
        // old password.
        Object old = user.get("password");
        try {
            View v = root(open("/module_personal/setting/update/pwd", "title", "修改登录密码"));
            assertEquals("修改登录密码", text(v, R.id.tvTitle));
            // The forget link is hidden on the login variant of the screen; the payment variant
            // shows it.
            assertEquals(View.GONE, v.findViewById(R.id.tvForget).getVisibility());
            assertFalse(v.findViewById(R.id.btnSubmit).isEnabled());
            type(v, R.id.etPwd, "wrong1");
            type(v, R.id.etPwdNew, "newpass1");
            // Mismatched new entries are rejected on the device with a dialog, so the wrong old
            // password is not reported at this step.
            type(v, R.id.etPwdNewAgain, "newpass2");
            tap(v, R.id.btnSubmit);
            assertEquals("两次密码输入不一致", dialogText());
            closeDialog();

            type(v, R.id.etPwdNewAgain, "newpass1");
            tap(v, R.id.btnSubmit);
            // Once the entries match, the request is sent and the server rejects the wrong old
            // password.
            waitForDialog("原密码错误");
            closeDialog();

            type(v, R.id.etPwd, String.valueOf(old));
            tap(v, R.id.btnSubmit);
            assertLoggedOut();
            assertEquals("newpass1", user.get("password"));
        } finally {
            // Puts the server's copy back, because later tests log in with this user's original
            // password.
            user.put("password", old);
        }
    }

    @Test
    public void changePaymentPasswordThenCloses() {
        Map<String, Object> user = loginAs("13800000002");
        Object old = user.get("pay_password");
        try {
            Activity screen = open("/module_personal/setting/update/pwd", "title", "修改支付密码");
            View v = root(screen);
            // The same route titled for the payment password shows the forget link with its text.
            assertEquals("忘记支付密码？", text(v, R.id.tvForget));
            type(v, R.id.etPwd, String.valueOf(old));
            type(v, R.id.etPwdNew, "112233");
            type(v, R.id.etPwdNewAgain, "112233");
            tap(v, R.id.btnSubmit);
            // A successful payment-password change closes the screen instead of logging the user
            // out.
            waitUntil(screen::isFinishing);
            assertEquals("112233", user.get("pay_password"));
        } finally {
            user.put("pay_password", old);
        }
    }

    @Test
    public void forgottenPaymentPasswordIsResetBySmsCode() {
        Map<String, Object> user = loginAs("13800000002");
        Object old = user.get("pay_password");
        try {
            // The forget link starts the reset screen, which is built from the captured intent.
            tap(root(open("/module_personal/setting/update/pwd", "title", "修改支付密码")), R.id.tvForget);
            Activity reset = start(next());
            assertTrue(reset instanceof ResetPwdActivity);
            View v = root(reset);
            assertEquals("重置支付密码", text(v, R.id.tvTitle));

            send(v, user, "payPwd");
            String code = smsCode(user, "payPwd");
            // Waits for the send toast, then advances the main looper one second at a time. The
            // countdown reads 59 and then 58 while the button stays disabled.
            waitUntil(() -> ShadowToast.shownToastCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("59\tS", text(v, R.id.btnSend));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("58\tS", text(v, R.id.btnSend));
            assertFalse(v.findViewById(R.id.btnSend).isEnabled());
            // Exactly one toast in total, so the two countdown ticks showed no toast.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("发送成功", toast());

            type(v, R.id.etNew, "778899");
            type(v, R.id.etAginNew, "778899");
            // Types a code that must differ from the real one: 000000, or 111111 if the real code
            // is 000000.
            type(v, R.id.etCode, "000000".equals(code) ? "111111" : "000000");
            tap(v, R.id.btnSubmit);
            waitForDialog("验证码错误");
            closeDialog();

            type(v, R.id.etCode, code);
            tap(v, R.id.btnSubmit);
            waitForDialog("操作成功");
            closeDialog();
            // Confirming the success dialog also finishes the reset screen.
            assertTrue(reset.isFinishing());
            assertEquals("778899", user.get("pay_password"));
        } finally {
            user.put("pay_password", old);
        }
    }

    @Test
    public void forgottenLoginPasswordStepOneChecksTheImageCode() {
        View v = root(open("/module_personal/setting/reset/login/pwd"));
        // The screen draws a four-digit image code, and the test reads it back from tvCode as the
        // correct answer.
        String code = text(v, R.id.tvCode);
        assertTrue(code.matches("\\d{4}"));
        // Missing or wrong input is reported by toast before any request: the user name first,
        // then an empty code, then a wrong code.
        tap(v, R.id.btnLogin);
        assertEquals("请输入用户名", toast());
        type(v, R.id.etPhone, "13900000000");
        tap(v, R.id.btnLogin);
        assertEquals("请输入验证码", toast());
        type(v, R.id.etYzm, code.equals("0000") ? "1111" : "0000");
        tap(v, R.id.btnLogin);
        assertEquals("请输入正确的验证码", toast());

        type(v, R.id.etYzm, code);
        tap(v, R.id.btnLogin);
        // The correct code with an unknown phone reaches the server, which answers 账号不存在 in a
        // dialog.
        waitForDialog("账号不存在");
    }

    @Test
    public void forgottenLoginPasswordIsResetInTwoSteps() {
        // Takes the user straight from server state without logging in, because this reset flow
        // runs logged out.
        Map<String, Object> user = server.state.users.get("13800000001");
        Object old = user.get("password");
        try {
            View v = root(open("/module_personal/setting/reset/login/pwd"));
            type(v, R.id.etPhone, "13800000001");
            type(v, R.id.etYzm, text(v, R.id.tvCode));
            tap(v, R.id.btnLogin);
            // Step one starts the next screen only after the server finds the account, so the test
            // waits for a started activity.
            waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent step2 = next();
            assertEquals("13800000001", step2.getStringExtra("found"));
            Activity second = start(step2);
            assertTrue(second instanceof ResetLoginPwd2Activity);
            View w = root(second);
            // Step two shows the account's registered cell phone from the server record.
            assertEquals(user.get("cell_phone"), text(w, R.id.tvPhone));

            // Uses the "password" code type, kept separately from "payPwd" in the SMS bag.
            send(w, user, "password");
            String code = smsCode(user, "password");
            type(w, R.id.etNew, "renewed1");
            type(w, R.id.etAginNew, "renewed1");
            type(w, R.id.etCode, code);
            tap(w, R.id.btnSubmit);
            waitForDialog("操作成功");
            closeDialog();
            // Resetting the login password also ends the session and returns to the main screen.
            assertLoggedOut();
            assertEquals("renewed1", user.get("password"));
        } finally {
            user.put("password", old);
        }
    }
}
