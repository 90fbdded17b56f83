/*
 * Exercises the registration screen, opened by its route, against server.state. It covers the
 * identity-type wheel, the SMS button and its countdown, the ID number and age checks, and the
 * agreement links. It also covers the password match and a full registration with three picture
 * uploads, which ends in a login with the new account. fillForm types every field, confirms the
 * type wheel and copies the SMS code the server recorded for the phone, so each submit test starts
 * from a complete form.
 */
package com.wellebex.module_login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellebex.module_login.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class RegisterActivityTest extends LoginScreens {

    /** An 18-digit ID number of someone born in January, age years ago. */
    static String idOfAge(int age) {
        // With today's year Y, idOfAge(30) yields "110101" + (Y - 30) + "0101001X". Because the
        // birthday is the first day of the year, the whole age has already been reached.
        return "110101" + (LocalDate.now().getYear() - age) + "0101001X";
    }

    @Test
    public void theIdentityTypeIsPicked() {
        View v = root(open("/module_Login/register"));
        tap(v.findViewById(R.id.etType));
        WheelView wheel = wheel(v);
        // Index 2 of the wheel should read "委拍人" once "确定" confirms the choice.
        wheel.setCurrentItem(2);
        tap(withText(v, "确定"));
        assertEquals("委拍人", text(v, R.id.etType).getText().toString());
    }

    /**
     * Depth-first search for the first WheelView under v; returns null when there is none.
     */
    private static WheelView wheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = wheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void anSmsCodeIsSentAndTheButtonCountsDown() {
        View v = root(open("/module_Login/register"));
        TextView send = text(v, R.id.btnSend);
        text(v, R.id.etPhone).setText("13700000201");
        tap(send);
        waitUntil(() -> {
            // Each poll moves the main looper's clock forward 100 ms so the countdown can start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !send.isEnabled();
        });
        // The label shows the seconds left. Another 60 seconds end the countdown, restore the
        // label and re-enable the button.
        assertEquals("59\tS", send.getText().toString());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.bag("sms").containsKey("13700000201"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void noSmsCodeForARegisteredPhone() {
        View v = root(open("/module_Login/register"));
        text(v, R.id.etPhone).setText("13800000001");
        tap(v.findViewById(R.id.btnSend));
        dialogShowing("该手机号已注册");
        // A registered phone gets a dialog and no countdown, so the button stays enabled.
        assertTrue(text(v, R.id.btnSend).isEnabled());
    }

    @Test
    public void theIdNumberIsChecked() {
        View v = root(open("/module_Login/register"));
        View submit = v.findViewById(R.id.btnSubmit);
        // Submit stays disabled until the cb box is ticked.
        assertFalse(submit.isEnabled());
        tap(v.findViewById(R.id.cb));
        assertTrue(submit.isEnabled());
        String[][] cases = {{"", "请输入身份证号"}, {"1101011990", "请输入正确的身份证号"},
                {idOfAge(17), "会员注册失败，年龄不在注册范围内，支持范围[18-70]岁"},
                {idOfAge(71), "会员注册失败，年龄不在注册范围内，支持范围[18-70]岁"}};
        for (String[] c : cases) {
            // Resetting the toast throttle and ShadowToast each round stops one case's toast from
            // hiding the next case's toast or being mistaken for it. Ages 17 and 71 sit just
            // outside the 18 to 70 range.
            userPaused();
            ShadowToast.reset();
            text(v, R.id.etID).setText(c[0]);
            tap(submit);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // 18 passes the age check; the form's empty fields are named before anything is sent
        text(v, R.id.etPhone).setText("13700000202");
        text(v, R.id.etID).setText(idOfAge(18));
        tap(submit);
        dialogShowing("请输入验证码");
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        View v = root(open("/module_Login/register"));
        // Each link starts WebActivity with the page name in its "name" extra.
        String[] names = {"agreement", "shybkagreement", "risk"};
        int[] links = {R.id.tvAgreement1, R.id.tvAgreement2, R.id.tvAgreement3};
        for (int i = 0; i < 3; i++) {
            tap(v.findViewById(links[i]));
            Intent web = next();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(names[i], web.getStringExtra("name"));
        }
    }

    /** Fills the form as a user does, with the SMS code the phone received. */
    private static Activity fillForm(String account, String pwd, String pwdAgain, String phone) {
        Activity a = open("/module_Login/register");
        View v = root(a);
        // fields and values pair by index, so the account goes into etName and the first value
        // goes into etCp.
        int[] fields = {R.id.etCp, R.id.etName, R.id.etPwd, R.id.etPwdAgain, R.id.etPayPwd, R.id.etPayPwdAgain,
                R.id.etBankCard, R.id.etID, R.id.etPhone};
        String[] values = {"王五", account, pwd, pwdAgain, "112233", "112233", "6222000011112222", idOfAge(30), phone};
        for (int i = 0; i < fields.length; i++) {
            text(v, fields[i]).setText(values[i]);
        }
        // Opening the type wheel and confirming straight away keeps its default item.
        tap(v.findViewById(R.id.etType));
        tap(withText(v, "确定"));
        tap(v.findViewById(R.id.btnSend));
        // The SMS code is read from what the server recorded for the phone after the send.
        waitUntil(() -> server.state.bag("sms").containsKey(phone));
        text(v, R.id.etYzm).setText((String) server.state.bag("sms").get(phone));
        return a;
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        // The two passwords differ only in their last character.
        View v = root(fillForm("zhaoliu", "pass123", "pass124", "13700000204"));
        tap(v.findViewById(R.id.cb));
        tap(v.findViewById(R.id.btnSubmit));
        dialogShowing("两次输入的登录密码不一致");
    }

    @Test
    public void aRegisteredUserCanLogIn() throws Exception {
        Activity a = fillForm("wangwu", "pass123", "pass123", "13700000203");
        View v = root(a);
        // A few arbitrary bytes that the server must hand back unchanged through img_attach1.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        for (int id : new int[]{R.id.ivBank, R.id.ivCardUp, R.id.ivCardBack}) {
            pickAndUpload(a, id, photo);
        }
        tap(v.findViewById(R.id.cb));
        tap(v.findViewById(R.id.btnSubmit));
        // Confirming the success dialog finishes the registration screen.
        tap(dialogShowing("注册成功").findViewById(R.id.tvSure));
        assertTrue(a.isFinishing());

        Map<String, Object> user = server.state.users.get("wangwu");
        assertEquals("13700000203", user.get("cell_phone"));
        try (InputStream in = new URL((String) user.get("img_attach1")).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        // The login that follows taps and shows toasts again, so the throttles are cleared first.
        userPaused();
        login("13700000203", "pass123");
    }

    /** Taps the picture, chooses a file in the picker and waits for its upload. */
    private static void pickAndUpload(Activity a, int id, byte[] photo) throws Exception {
        // Clears the throttles and old toasts so that only this upload's toast can end the wait
        // below.
        userPaused();
        ShadowToast.reset();
        tap(root(a).findViewById(id));
        // The picture tap starts the picker for a result. The test answers it with a temp file
        // wrapped in a LocalMedia under "extra_result_media".
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), photo);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media))));
        waitUntil(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
