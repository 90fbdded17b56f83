package com.wellebex.module_special;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.wellebex.testing.AppTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Helpers of module_special's tests: screens opened as the app opens them, taps, texts, the server's items. */
abstract class SpecialScreens extends AppTest {

    @Before
    public void freshStart() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what an earlier test started
        }
        SPUtil.put(app(), "USER", "");
        // the splash screen stores the catalogue's codes and names for search and previous/next
        List<InitDataModel> init = new ArrayList<>();
        for (Map<String, Object> item : server.state.list("items")) {
            InitDataModel m = new InitDataModel();
            m.setCode(String.valueOf(item.get("stock_code")));
            m.setName(String.valueOf(item.get("stock_name")));
            init.add(m);
        }
        MMkvHelper.getInstance().saveInitDatas(init);
    }

    /** Runs the main looper, its clock moving on (pull-to-refresh and dialogs start after a delay), until the
     *  condition holds; requests run on their own threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A fragment route shown in a screen, as MainActivity shows its tabs. */
    static View showTab(String route) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build(route).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab.getView();
    }

    /** Opens the item detail by its route, as the home, watch-list and search screens do. */
    static Activity detail(String code) {
        ARouter.getInstance().build("/module_special/Detials").withString("code", code).navigation();
        return start(next());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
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

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static void tap(View root, int id) {
        refreshSettled(root);
        root.findViewById(id).performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    /** The view with the id inside row i of the list, after a layout pass. */
    static View row(RecyclerView list, int i, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lets the next toast show: the app's toasts (PictureSelector's ToastUtils) drop any toast within 1.5 s of the last. */
    static void later() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        idle();
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog on top (a SuccessDialog or a confirmation). */
    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static Map<String, Object> item(String code) {
        return server.state.item(code);
    }
}
