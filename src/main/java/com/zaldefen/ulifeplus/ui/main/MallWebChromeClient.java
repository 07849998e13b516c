/*
 * Parses each alert message as JSON and updates MallActivity from it: Method 1 fills the share
 * URL, title, text and image fields, Method 0 sets the search icon's visibility and the title bar
 * text, and any other value changes nothing. MallWebViewClient triggers both kinds of alert after
 * each page load.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaldefen.ulifeplus.R;

import org.json.JSONException;
import org.json.JSONObject;

import ulife.zaldefen.com.loglib.Logger;

/*
 * Receives the results of the page's JavaScript bridge calls, which are
 * delivered as JSON through alert().
 */
class MallWebChromeClient extends WebChromeClient {

    final MallActivity activity;

    MallWebChromeClient(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult
            result) {
        Logger.log(activity.TAG, message + ",url:" + url);
        // Reset on every alert, before the message is even parsed.
        activity. searchOpened = false;
        // Confirmed up front, so the page's alert call returns even when parsing below fails.
        result.confirm();
        try {
            JSONObject jsonObject = new JSONObject(message);
            final int method = jsonObject.getInt("Method");
            if (method == 1) {
                Logger.log(activity.TAG, "shareInfoResult>>>>>>>>" + message.toString());
                activity.shareUrl = jsonObject.getString("URL");
                activity.shareTitle = jsonObject.getString("Title");
                activity.shareText = jsonObject.getString("Content");
                activity.shareImageUrl = jsonObject.getString("Picture");
            } else if (method == 0) {
                Logger.log(activity.TAG, "bridgeGetInfoResult>>>>>>>>" + message.toString());
                jsonObject.getString("URL");
                String curPageTitle = jsonObject.getString("Title");
                boolean hasSearch = jsonObject.getBoolean("HasSearch");
                activity.mRightImgSearch.setVisibility(hasSearch ? View.VISIBLE : View.INVISIBLE);
                // An empty Title falls back to the default online store title string.
                activity.mTextTitle.setText(TextUtils.isEmpty(curPageTitle)?activity.getString(R.string.online_store_page_title):curPageTitle);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }
}
