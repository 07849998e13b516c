/*
 * Reports the active network's type only while it is connected. A missing ConnectivityManager, no
 * active network, or a network still connecting all give -1. getNetworkType is an alias.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network as a ConnectivityManager type (TYPE_MOBILE 0, TYPE_WIFI 1...), -1 when offline.
 */
public class NetUtil {

    public static int getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getNetworkType(Context context) {
        return getNetType(context);
    }
}
