package com.zaldefen.ulifeplus.util;

import com.zaldefen.ulifeplus.UlifeplusApp;

import java.util.Locale;

/**
 * The language the app's resources are shown in.
 */
public class LocaleHelper {

    public static Locale getLocale() {
        return UlifeplusApp.instance.getResources().getConfiguration().locale;
    }
}
