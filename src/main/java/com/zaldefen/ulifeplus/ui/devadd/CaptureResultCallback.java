/*
 * Receives the QR decode outcome for ZxingCaptureActivity, whether the code came from the camera
 * fragment or from a gallery image. On failure it shows scan_failed and closes the screen, and on
 * success it passes the text to handleScannedCode.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.graphics.Bitmap;

import com.zaldefen.ulifeplus.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

class CaptureResultCallback implements CodeUtils.AnalyzeCallback {
    final ZxingCaptureActivity activity;

    CaptureResultCallback(ZxingCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalyzeFailed() {
        this.activity.dismissLoading();
        // Clearing the fragment's callback stops later camera frames from reporting here again
        // while this result is handled.
        this.activity.scanFragment.setAnalyzeCallback((CodeUtils.AnalyzeCallback) null);

        activity.showToast(this.activity.getString(R.string.scan_failed));
        activity.finish();
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        this.activity.dismissLoading();
        this.activity.scanFragment.setAnalyzeCallback((CodeUtils.AnalyzeCallback) null);
        this.activity.handleScannedCode(result);
    }
}
