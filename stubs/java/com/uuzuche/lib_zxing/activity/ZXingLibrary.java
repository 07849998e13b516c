// Stand-in for the uuzuche ZXing library's set-up: the camera-less capture view needs no screen metrics.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
