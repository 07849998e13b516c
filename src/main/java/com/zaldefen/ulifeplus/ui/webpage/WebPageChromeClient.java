/*
 * Logs load progress and page titles for WebPageActivity. A title that looks like an error page is
 * treated as a failed load, and the presenter's fallback URI is reloaded.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ulife.zaldefen.com.loglib.Logger;

class WebPageChromeClient extends WebChromeClient {
    final WebPageActivity activity;

    WebPageChromeClient(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Logger.d("WebPageActivity", "onProgressChanged >>> newProgress=" + newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.d("WebPageActivity", "onReceivedTitle >>> title=" + title);
        if (!TextUtils.isEmpty(activity.mPresenter.getUrl()) && !TextUtils.isEmpty(title)) {
            // Matching is by substring. For example, "HTTP 500" or "Page 404" triggers the
            // fallback, as does a title containing "error" in any case. Nothing happens when
            // either the fallback or the title is empty.
            if (title.contains("404") || title.contains("500") || title.toLowerCase().contains("error")) {
                view.loadUrl(activity.mPresenter.getUrl());
            }
        }
    }
}
