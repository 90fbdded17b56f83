/*
 * Maps a bottom-bar radio button id to the fragment for that tab, fetching each fragment through
 * an ARouter route path. The add tab and any unknown id return null, so callers must check for
 * null before showing a result.
 */
package com.wellebex.szwjs.pro.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wellebex.szwjs.pro.R;

public class FragmentFactory {

    /**
     * An if-else chain compares tabId with each R.id value in turn; for example, radioSpecial
     * yields the fragment built for "/module_special/Special".
     */
    public static Fragment getInstanceByIndex(Activity activity, int tabId) {
        Fragment fragment = null;
        if (R.id.radioHome == tabId) {
            // navigation() returns an Object, so the cast throws ClassCastException if the route
            // resolves to something other than a Fragment.
            return (Fragment) ARouter.getInstance().build("/module_home/Home").navigation();
        } else if (R.id.radioAdd == tabId) {
            // the add tab has no fragment
        } else if (R.id.radioSpecial == tabId) {
            return (Fragment) ARouter.getInstance().build("/module_special/Special").navigation();
        } else if (R.id.radioOptional == tabId) {
            return (Fragment) ARouter.getInstance().build("/module_optional/Optional").navigation();
        } else if (R.id.radioPersonal == tabId) {
            return (Fragment) ARouter.getInstance().build("/module_personal/Personal").navigation();
        }
        // Reached only for radioAdd or an unmatched id, and still null here.
        return fragment;
    }
}
