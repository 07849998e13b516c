/*
 * Keeps MallActivity's screen in step with the WebView: a page start hides the error view and
 * clears finishOnBack, an error shows the error view and sets finishOnBack, and a finished page
 * requests bridge and share info, then sets the back icon and right-hand buttons.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldefen.ulifeplus.R;

import ulife.zaldefen.com.loglib.Logger;

class MallWebViewClient extends WebViewClient {

    final MallActivity activity;

    MallWebViewClient(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.log(activity.TAG, "onPageFinished>>>>>" + url);
        // Both scripts pass their result to alert, so MallWebChromeClient.onJsAlert receives it as
        // JSON; the page must define naBridgeGetInfo and shareInfo.
        view.loadUrl("javascript:alert(naBridgeGetInfo())");
        view.loadUrl("javascript:alert(shareInfo())");
        // A URL containing "goods" shows a back arrow and the right image; any other URL,
        // including an empty one, shows the close icon and hides that image.
        if (!TextUtils.isEmpty(url) && url.contains("goods")) {
            activity.mBackImg.setImageResource(R.drawable.ic_back_nor);
            activity.mRightImage.setVisibility(View.VISIBLE);
        } else {
            activity.mBackImg.setImageResource(R.drawable.mall_close);
            activity.mRightImage.setVisibility(View.INVISIBLE);
        }
        activity.mRightImgMy.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.log(activity.TAG, "onPageFinished>>>>>" + url);
        activity.mLoadErrorView.setVisibility(View.GONE);
        activity.mWebView.setVisibility(View.VISIBLE);
        activity.finishOnBack = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.mLoadErrorView.setVisibility(View.VISIBLE);
        activity.mWebView.setVisibility(View.INVISIBLE);
        activity.finishOnBack = true;
    }
}
