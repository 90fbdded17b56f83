package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastUtils;
import com.wellebex.module_special.model.Model310981;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.wellebex.szwjs.pro.act.MainActivity;
import com.wellebex.szwjs.pro.act.SelectActivity;
import com.wellebex.szwjs.pro.fragment.QuickFragment;
import com.wellebex.testing.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The quick panel of a logged-in MainActivity and the item picker, as the tests of this part use them. */
public abstract class QuickScreens extends AppTest {
    protected static final String BUYER = "13800000001";
    protected MainActivity main;

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens end with the test, so that their timers and requests stop. */
    @After
    public void destroyStarted() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        started.clear();
    }

    protected <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The catalogue cache SplashAc writes at start (code and name of every item). */
    protected static void cacheCatalogue() {
        List<InitDataModel> list = new ArrayList<>();
        for (Map<String, Object> item : server.state.list("items")) {
            InitDataModel m = new InitDataModel();
            m.setCode(String.valueOf(item.get("stock_code")));
            m.setName(String.valueOf(item.get("stock_name")));
            list.add(m);
        }
        MMkvHelper.getInstance().saveInitDatas(list);
    }

    /** The item's price in yuan text, as the server has it (cents in the catalogue). */
    protected static String price(String code) {
        return java.math.BigDecimal.valueOf(((Number) server.state.item(code).get("match_price")).longValue(), 2).toPlainString();
    }

    /** otc_percent of the item × price × count, to cents: the points (buy) or the fee (sell) the screens show. */
    protected static String points(String code, String price, long count) {
        String percent = "0";
        for (Map<String, Object> lot : server.state.list("special_lots")) {
            if (code.equals(lot.get("stock_code"))) {
                percent = String.valueOf(lot.get("otc_percent"));
            }
        }
        return new java.math.BigDecimal(percent).multiply(new java.math.BigDecimal(price)).multiply(java.math.BigDecimal.valueOf(count))
                .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** ToastUtils shows no toast within 1.5 s of the last one; a new step starts without that wait. */
    protected static void toastsAgain() {
        try {
            java.lang.reflect.Field last = ToastUtils.class.getDeclaredField("lastToastTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity as the app opens it. */
    protected MainActivity startMain() {
        return start(MainActivity.class, null);
    }

    /** Runs the main looper for a moment, for replies still on their way. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void openPanel() {
        loginAs(BUYER);
        cacheCatalogue();
        main = startMain();
        main.findViewById(R.id.radioAdd).performClick();
        waitUntil(() -> page(1) != null && page(1).getView() != null);
    }

    protected QuickFragment quick() {
        return (QuickFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container01);
    }

    /** Page 0 (举牌) or 1 (委拍) of the panel. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int index) {
        QuickFragment quick = quick();
        if (quick == null || !quick.isAdded()) {
            return null;
        }
        Class<?> type = index == 0 ? com.wellebex.szwjs.pro.fragment.RaiseCardFragment.class
                : com.wellebex.szwjs.pro.fragment.CommissionShootingFragment.class;
        for (Fragment f : quick.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V in(Fragment f, int id) {
        return (V) f.requireView().findViewById(id);
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) in(f, id)).getText().toString();
    }

    /** Taps the item name, lets SelectActivity load, taps the row of code and hands the result back. */
    protected SelectActivity pick(Fragment f, String code) {
        in(f, R.id.tvName).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectActivity select = start(SelectActivity.class, request.intent);
        View row = row(select, code);
        row.findViewById(R.id.rv_info).performClick();
        shadowOf(main).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitUntil(() -> code.equals(text(f, R.id.tvNo)));
        return select;
    }

    /** Waits until the list of SelectActivity holds the item code, and returns its row, scrolled into view. */
    protected static View row(SelectActivity select, String code) {
        RecyclerView list = select.findViewById(R.id.rcContent);
        waitUntil(() -> position(list, code) >= 0);
        int position = position(list, code);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int position(RecyclerView list, String code) {
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (code.equals(((Model310981) rows.get(i)).getStock_code())) {
                return i;
            }
        }
        return -1;
    }
}
