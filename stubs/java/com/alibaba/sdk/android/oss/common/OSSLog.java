// Stand-in for the Aliyun OSS log switch.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    private static volatile boolean enableLog = true;

    public static void disableLog() {
        enableLog = false;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }
}
