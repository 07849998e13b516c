package com.zaldefen.ulifeplus.util;

import android.content.Context;

/**
 * Display size in pixels (as ScreenUtils).
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
