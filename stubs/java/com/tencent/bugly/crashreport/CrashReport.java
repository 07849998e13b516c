// Stand-in for Tencent Bugly: crash reporting is off, nothing is recorded or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
