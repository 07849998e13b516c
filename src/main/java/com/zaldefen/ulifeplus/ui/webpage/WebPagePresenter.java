/*
 * Holds the fallback URI for the web page screen and configures its WebView settings, and it
 * ignores platform and device events. The activity calls configureSettings before the first load.
 * The URI set here is read back by the activity's back handling and by both web clients.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.webkit.WebSettings;

import java.io.File;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

public class WebPagePresenter extends BasePresenter<WebPageView> implements WebPagePresenterContract {

    private String url;

    @Override
    public void OnPlatformEvent(PlatResult result) {

    }

    @Override
    public void onDevEvent(String devId, DevResult result) {

    }


    public void configureSettings(WebSettings settings) {

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持缩放
        settings.setSupportZoom(true);
        // 设置是否增加缩放按钮
        settings.setBuiltInZoomControls(true);
        // Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        //允许js弹出窗口
        settings.setSupportMultipleWindows(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The app cache goes to the external cache directory. It falls back to the internal one
        // when getExternalCacheDir returns null, as happens when external storage is unavailable.
        File cacheDir = mActivity.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = mActivity.getCacheDir();
        }
        settings.setAppCachePath(cacheDir.getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * This may be null when the intent lacks the extra. Both clients check for empty before
     * reloading it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
