package com.wellebex.module_personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ToastUtils;
import com.wellebex.testing.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of module_personal's tests: screens opened by their routes, taps, texts. */
abstract class PersonalScreens extends AppTest {

    @Before
    public void clearStarts() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what an earlier test started
        }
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
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app started (it must have started one). */
    static Intent next() {
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    static void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /** Taps the view; the debouncing of the bindings lets the next tap through once the looper ran. */
    static void tap(View root, int id) {
        // PictureSelector's ToastUtils shows one toast per 1.5 s of wall time; each tap may toast anew
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        refreshSettled(root);
        root.findViewById(id).performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether some text view under root shows the text. */
    static boolean shows(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the SuccessDialog on top. */
    static String dialogText() {
        return text(dialog().getWindow().getDecorView(), com.sollavel.lexueka.base.R.id.tvTitle);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
