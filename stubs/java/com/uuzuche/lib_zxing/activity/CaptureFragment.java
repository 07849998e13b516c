// Stand-in for the uuzuche ZXing library's capture screen: no camera here, frames handed to analyze() are decoded.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Takes one preview frame; as with a camera, a frame without a code is skipped. */
    public void analyze(Bitmap frame) {
        String text = CodeUtils.decode(frame);
        if (text != null && analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(frame, text);
    }
}
