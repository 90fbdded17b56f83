/*
 * Drives the main activity under Robolectric against the server state shared through the base
 * class. main() builds the screen and waits until the home tab's hot list and its three banners
 * have adapters. Tests then tap bottom tab ids, navigate the router path /module_main/Main with a
 * title extra, press back, set app-op modes, or edit the server's home_version bag. They check the
 * fragment in the container, toasts, dialogs and started intents. Tests that change the shared bag
 * put the default back in finally, so later tests see it unchanged.
 */
package com.wellebex.szwjs.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sollavel.lexueka.base.widget.dialog.ConfirmDialog;
import com.sollavel.lexueka.base.widget.dialog.ConfirmOrCancelDialog;
import com.wellebex.module_home.HomeScreens;
import com.wellebex.module_home.fragment.HomeFragment;
import com.wellebex.module_login.activity.LoginActivity;
import com.wellebex.module_optional.fragment.OptionalFragment;
import com.wellebex.module_personal.fragment.PersonalFragment;
import com.wellebex.module_special.fragment.SpecialFragment;
import com.wellebex.szwjs.pro.act.MainActivity;
import com.wellebex.szwjs.pro.dialog.WarnDialog;
import com.wellebex.szwjs.pro.fragment.QuickFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The main screen: bottom tabs, the quick panel, the tab route, back twice, the storage permission and the update check. */
public class MainScreenTest extends HomeScreens {

    /** The screen once its home tab has its lists and banners: their replies need the tab still shown. */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> c = controller(MainActivity.class, new Intent(app(), MainActivity.class));
        homeLoaded(c.get());
        return c;
    }

    private static void homeLoaded(MainActivity main) {
        // Passes only once the hot RecyclerView exists and it and the three banners all have
        // adapters; the banners are cast without a null check, so only the list is guarded.
        waitUntil(() -> {
            RecyclerView hot = main.findViewById(R.id.rv_view);
            return hot != null && hot.getAdapter() != null && ((Banner) main.findViewById(R.id.banner)).getAdapter() != null
                    && ((Banner) main.findViewById(R.id.banner_new)).getAdapter() != null
                    && ((Banner) main.findViewById(R.id.banner_agree)).getAdapter() != null;
        });
    }

    /**
     * The current bottom tab is whichever fragment sits in fragment_container.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void bottomTabsSwapTheFragmentsOfTheirRoutes() {
        MainActivity main = main().get();
        View root = main.getWindow().getDecorView();
        assertTrue(tab(main) instanceof HomeFragment);
        tap(root, R.id.radioSpecial);
        assertTrue(tab(main) instanceof SpecialFragment);
        // settleFor gives each newly shown tab time to finish its requests before the next swap;
        // returning to home ends with homeLoaded so its replies land while it is still the shown
        // tab.
        settleFor(1000);
        tap(root, R.id.radioOptional);
        assertTrue(tab(main) instanceof OptionalFragment);
        settleFor(1000);
        tap(root, R.id.radioHome);
        assertTrue(tab(main) instanceof HomeFragment);
        homeLoaded(main);
    }

    @Test
    public void quickPanelSendsToLoginOnceWhenLoggedOut() {
        View root = main().get().getWindow().getDecorView();
        tap(root, R.id.radioAdd);
        // Logged out, tapping the add box leaves it unchecked and the panel gone.
        assertFalse(((CheckBox) root.findViewById(R.id.radioAdd)).isChecked());
        assertEquals(View.GONE, root.findViewById(R.id.rvAdd).getVisibility());
        // opened() expects the login start, and the null next start proves it was started once
        // only.
        opened(LoginActivity.class);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void quickPanelOpensAndClosesWhenLoggedIn() {
        // Logging in before the screen is built makes it start in the logged-in state.
        loginAs("13800000001");
        MainActivity main = main().get();
        View root = main.getWindow().getDecorView();
        tap(root, R.id.radioAdd);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rvAdd).getVisibility());
        // The quick panel lives in the second container, fragment_container01, and is removed from
        // it again on exit.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container01) instanceof QuickFragment);
        tap(root, R.id.imgExit);
        assertEquals(View.GONE, root.findViewById(R.id.rvAdd).getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container01));
    }

    @Test
    public void mainRouteSwitchesTheTabOfTheRunningScreen() {
        ActivityController<MainActivity> c = main();
        // Navigating the route starts MainActivity; opened() returns that intent and newIntent
        // hands it to the running screen, which switches to the tab the title names ("2" special
        // here, "0" home below).
        ARouter.getInstance().build("/module_main/Main").withString("title", "2").navigation();
        c.newIntent(opened(MainActivity.class));
        settle();
        assertTrue(tab(c.get()) instanceof SpecialFragment);
        settleFor(1000);
        ARouter.getInstance().build("/module_main/Main").withString("title", "0").navigation();
        c.newIntent(next());
        settle();
        assertTrue(tab(c.get()) instanceof HomeFragment);
        homeLoaded(c.get());
    }

    /** Title "3", as the login sends it, shows the personal tab with the user's account. */
    @Test
    public void mainRouteThreeShowsThePersonalTab() {
        loginAs("13800000001");
        ActivityController<MainActivity> c = main();
        ARouter.getInstance().build("/module_main/Main").withString("title", "3").navigation();
        c.newIntent(opened(MainActivity.class));
        settle();
        assertTrue(tab(c.get()) instanceof PersonalFragment);
        // The account line is filled in asynchronously, so it is polled instead of read once.
        waitUntil(() -> "您好，张三".equals(text(c.get().getWindow().getDecorView(), R.id.tvName)));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main().get();
        // The first back press only shows the toast; the second, sent straight after, finishes the
        // screen.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** On a device where the app may not manage storage yet. */
    @Test
    public void storageDialogAsksForAllFilesAccess() {
        // MODE_ERRORED on the manage_external_storage op makes the app lack all-files access, so
        // the screen shows a WarnDialog when it is created.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode("android:manage_external_storage",
                app().getApplicationInfo().uid, app().getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity main = main().get();
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(warn instanceof WarnDialog && warn.isShowing());
        tap(dialog(), R.id.btn_commit);
        Intent ask = next();
        // Committing the warning opens the system settings page for all-files access, aimed at
        // this package through a package: URI.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, ask.getAction());
        assertEquals(Uri.parse("package:" + main.getPackageName()), ask.getData());
    }

    /** After a grant the stand-in's down.json is read; a newer optional version asks, OK opens its address. */
    @Test
    public void grantChecksTheVersionOnce() {
        MainActivity main = main().get();
        // Granting storage triggers the version check, whose reply arrives later, hence the wait
        // for the dialog type.
        main.onGranted(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), true);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmOrCancelDialog);
        assertEquals("您有新版本需要更新？", text(dialog(), R.id.text_message));
        tap(dialog(), R.id.btn_robbing);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The address opened by OK is the downUrl of the server's home_version bag.
        assertEquals(server.state.bag("home_version").get("downUrl"), view.getDataString());
        // A second grant on the same screen shows no dialog, so the check runs once per screen.
        main.onGranted(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), true);
        settle();
        assertNull(dialog());
    }

    @Test
    public void forcedUpdateUsesTheDialogWithoutCancel() {
        // The bag is the live map the server answers from, so mutating it changes the next reply;
        // isupdate true yields a ConfirmDialog, which has no cancel.
        Map<String, Object> version = server.state.bag("home_version");
        version.put("isupdate", true);
        try {
            main().get().onGranted(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), true);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        } finally {
            version.put("isupdate", false);
        }
    }

    @Test
    public void noDialogWhenTheVersionIsCurrent() throws Exception {
        Map<String, Object> version = server.state.bag("home_version");
        // Lowering the version from 4041 to 4040 leaves the app with nothing newer to install.
        version.put("version", 4040);
        try {
            main().get().onGranted(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), true);
            // The real 500 ms sleep lets the reply arrive before settle() runs its callbacks;
            // without it the null check could pass before any reply was handled.
            Thread.sleep(500);
            settle();
            assertNull(dialog());
        } finally {
            version.put("version", 4041);
        }
    }
}
