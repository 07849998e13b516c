/*
 * Callback contract for handing over a bitmap along with two integer tags.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.graphics.Bitmap;

interface QrFrameCallback {

    void showQrBitmap(int what, int arg1, Bitmap bitmap);
}
