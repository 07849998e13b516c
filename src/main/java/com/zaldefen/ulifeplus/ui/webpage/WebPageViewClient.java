/*
 * Drives WebPageActivity's loading indicator from the page start and finish callbacks. When a load
 * error is reported, it reloads the presenter's fallback URI. Every navigation is made to load
 * inside the same WebView.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ulife.zaldefen.com.loglib.Logger;

class WebPageViewClient extends WebViewClient {
    final WebPageActivity activity;

    WebPageViewClient(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.d("WebPageActivity", "onPageFinished");
        super.onPageFinished(view, url);
        activity.dismissLoading();
        Logger.d("WebPageActivity", "dismissLoading");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.d("WebPageActivity", "onPageStarted");
        // dismissLoading runs before showLoaing on every start. Consecutive starts with no finish
        // in between, as with redirects, therefore still pair each show with a dismiss.
        activity.dismissLoading();
        super.onPageStarted(view, url, favicon);
        activity.showLoaing();
        Logger.d("WebPageActivity", "showLoading");

    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.d("WebPageActivity", "onReceivedError >>> errorCode=" + errorCode);
        // Only this deprecated error callback is overridden. An empty fallback URI leaves the
        // error page as it is.
        if (!TextUtils.isEmpty(activity.mPresenter.getUrl())) {
            view.loadUrl(activity.mPresenter.getUrl());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.loadUrl(request.getUrl().toString());
            Logger.d("WebPageActivity", "shouldOverrideUrlLoading:" + request.getUrl().toString());
        } else {
            view.loadUrl(request.toString());
            Logger.d("WebPageActivity", "shouldOverrideUrlLoading::" + request.toString());
        }
        // Returning true after calling loadUrl tells the WebView the app handled the navigation,
        // so links open in this WebView rather than elsewhere.
        return true;
    }
}
