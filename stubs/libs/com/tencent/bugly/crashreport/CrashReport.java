// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport), written from the
// callers: the real one loads native code and reports to Tencent's servers. This one only records
// the call; nothing leaves the machine.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {

    /**
     * The app id of every initCrashReport call, in order.
     */
    public static final List<String> initCalls = new CopyOnWriteArrayList<>();

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        initCalls.add(appId);
    }
}
