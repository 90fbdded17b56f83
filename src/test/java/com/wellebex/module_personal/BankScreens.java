package com.wellebex.module_personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.R;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.server.Json;

/** Helpers of the bank, fund and goods tests: the stand-in's account state, dialogs and the date picker. */
abstract class BankScreens extends PersonalScreens {

    private static final String[] KEYS = {"holdings", "special_orders", "home_paid_accounts", "pickups", "sales_returnable",
            "sales_returned", "fund_flows", "personal_orders"};
    private final Map<String, String> saved = new HashMap<>();

    /** Each test works on the stand-in's state as it finds it; what it changes is put back afterwards. */
    @Before
    public void saveState() {
        for (String key : KEYS) {
            saved.put(key, Json.text(server.state.list(key)));
        }
        for (Map<String, Object> user : server.state.users.values()) {
            saved.put(user.get("account") + "", Json.text(user.get("balance")));
        }
    }

    @After
    @SuppressWarnings("unchecked")
    public void restoreState() {
        for (String key : KEYS) {
            server.state.list(key).clear();
            server.state.list(key).addAll((List<Map<String, Object>>) Json.parse(saved.get(key)));
        }
        for (Map<String, Object> user : server.state.users.values()) {
            user.put("balance", Json.parse(saved.get(user.get("account") + "")));
            server.state.userBag(user, "bank").clear();
        }
    }

    /** PictureSelector's ToastUtils drops a toast within 1.5 s of the one before (also one of an earlier test). */
    @Before
    public void resetToasts() {
        allowToasts();
    }

    static void allowToasts() {
        try {
            Field last = ToastUtils.class.getDeclaredField("lastToastTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** As AppTest's, but the test clock moves on while waiting, so delayed posts (a screen's first auto-refresh) run. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the user in with a deposit account in the given state (status P or O, tax, area). */
    static Map<String, Object> account(String user, String status, String tax, String area) {
        Map<String, Object> bank = server.state.userBag(loginAs(user), "bank");
        bank.clear();
        bank.putAll(Json.obj("status", status, "tax", tax, "area", area, "idKind", "P01", "holder_name", "李四",
                "id_no", "O".equals(status) ? "110101199202021234" : "", "bank_account", "O".equals(status) ? "6222020200000002" : "",
                "bank_branch", "O".equals(status) ? "102100000011" : "", "bank_client_no", "0102"));
        return bank;
    }

    static Activity screen(Class<? extends Activity> type) {
        return start(new Intent(app(), type));
    }

    /** Waits for the dialog with this message (a SuccessDialog, ConfirmDialog or one of DialogV3). */
    static Dialog waitDialog(String message) {
        waitUntil(() -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), message));
        return dialog();
    }

    /** Presses the button of the dialog on top (tvSure, btn_robbing, ok ...). */
    static void press(int id) {
        View button = dialog().getWindow().getDecorView().findViewById(id);
        assertTrue(button != null);
        button.performClick();
        idle();
    }

    static void pressSure() {
        press(R.id.tvSure);
    }

    static void pressConfirm() {
        press(R.id.btn_robbing);
    }

    /** Waits for the screen's "发送成功" and returns the SMS code the stand-in issued (it keeps it, as the phone would get it). */
    static String smsCode(Map<String, Object> bank) {
        waitUntil(() -> "发送成功".equals(toast()) && bank.get("sms_code") != null);
        return String.valueOf(bank.get("sms_code"));
    }

    /** Submits the picker shown over the activity (PickerView's panel: a bar, then the wheels). */
    static void submitPicker(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0)).getChildAt(0);
        bar.getChildAt(2).performClick();
        idle();
    }
}
