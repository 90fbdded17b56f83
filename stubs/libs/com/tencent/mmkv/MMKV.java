// Stand-in for Tencent MMKV (com.tencent:mmkv), written from the callers: the real library needs
// its native code, which does not load on the JVM. Keeps the values in SharedPreferences instead.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context sContext;

    private MMKV() {
    }

    /**
     * Must come before defaultMMKV(); returns the storage root, as the real one does.
     */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV();
    }

    // Looked up on every call, so a holder of this object follows the last initialize(context).
    private static SharedPreferences store() {
        return sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return store().edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public void remove(String key) {
        store().edit().remove(key).commit();
    }
}
