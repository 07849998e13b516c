/*
 * Returns the display width in pixels from the context's resource display metrics.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
