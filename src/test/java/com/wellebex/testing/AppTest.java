package com.wellebex.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.request.BaseRequest;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Base of the app's tests: the app as it starts itself (MyApp from the manifest) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    /** A device has external storage; without it MainActivity's storage check throws on SDK 35. */
    @Before
    public void externalStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Robolectric keeps static state between tests: stop late replies and let the next app start ARouter anew. */
    @After
    public void resetStatics() throws Exception {
        EasyHttp.cancel();
        for (Class<?> type : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = type.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // a test that ends right after a tap leaves ButterKnife's click debouncer shut
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (requests run on their own threads); 30 s at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no request is in flight and its reply has been handled, as a user pausing would. A request sent
     * just now may not have reached a pool thread yet: after a tap, wait for what its reply shows instead.
     */
    protected static void settleRequests() {
        ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(BaseRequest.class, "EXECUTOR");
        waitUntil(() -> pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Waits, as a user would, until no pull-to-refresh in the view's window is still refreshing or closing its header:
     * SmartRefreshLayout ignores autoRefresh and autoLoadMore until then. The clock moves on, as the header animates.
     */
    protected static void refreshSettled(View view) {
        View root = view.getRootView();
        waitUntil(() -> {
            if (!refreshing(root)) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return false;
        });
    }

    private static boolean refreshing(View view) {
        if (view instanceof SmartRefreshLayout && ((SmartRefreshLayout) view).getState() != RefreshState.None) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (refreshing(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a session for a seeded user the way LoginActivity does after a successful login. */
    protected static Map<String, Object> loginAs(String account) {
        Map<String, Object> user = server.state.users.get(account);
        LoginModel model = new LoginModel();
        model.setUser_id(String.valueOf(user.get("user_id")));
        model.setFund_account(String.valueOf(user.get("fund_account")));
        model.setUserName(String.valueOf(user.get("userName")));
        model.setError_no("0.0");
        model.setPwd(DesUtils.encrypt(String.valueOf(user.get("password"))));
        model.setSession_token(server.state.login(user));
        SPUtil.put(app(), "TOKEN", model.getSession_token());
        SPUtil.put(app(), "USER", new Gson().toJson(model));
        return user;
    }
}
