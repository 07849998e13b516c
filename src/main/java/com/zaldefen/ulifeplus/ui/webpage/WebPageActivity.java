/*
 * Shows a titled WebView page. The static starters pack the title, remote URL, fallback URI and a
 * cache flag into an Intent, and getIntentExtras unpacks them. When the flag is set, a login token
 * from SharedPrefs is stored as a cookie for the URL's host before the page loads. The presenter
 * keeps the fallback URI. Both web clients read it to reload it after a failure, and the back
 * handling compares it with the current URL. Back taps and the back key step through WebView
 * history before the activity is left.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;

public class WebPageActivity extends BaseActivity<WebPagePresenter> implements WebPageView {


    ImageView backImg;
    WebView webpageWebview;
    TextView textTitle;


    public static void start(Activity context, String pageTitle, String url, String localUri) {
        startWithCache(context, pageTitle, url, localUri, false);
    }

    /**
     * The isCache flag travels as EXTRA_IS_CACHE. start always passes false, so of these two
     * starters only startWithCache can turn on the token cookie.
     */
    public static void startWithCache(Activity context, String pageTitle, String url, String defaultUri, boolean isCache) {
        Intent it = new Intent(context, WebPageActivityCM.class);
        it.putExtra("EXTRA_PAGE_TITLE", pageTitle);
        it.putExtra("EXTRA_URL", url);
        it.putExtra("EXTRA_LOCAL_URI", defaultUri);
        it.putExtra("EXTRA_IS_CACHE",isCache);
        context.startActivity(it);
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // The cookie is set before loadUrl below, so the first request to that host already
        // carries the token.
        if (intent.getBooleanExtra("EXTRA_IS_CACHE", false)) {
            String token = "token=" + SharedPrefs.getString("loginToken", "");
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(AppUtils.getHostFromUrl(intent.getStringExtra("EXTRA_URL")), token);

        }
        // The fallback URI is stored before the clients are attached and loading starts, because
        // both clients read it from the presenter when a load fails or an error title arrives.
        mPresenter.setUrl(intent.getStringExtra("EXTRA_LOCAL_URI"));
        textTitle.setText(intent.getStringExtra("EXTRA_PAGE_TITLE"));

        mPresenter.configureSettings(webpageWebview.getSettings());
        webpageWebview.setWebViewClient(new WebPageViewClient(this));
        webpageWebview.setWebChromeClient(new WebPageChromeClient(this));
        webpageWebview.loadUrl(intent.getStringExtra("EXTRA_URL"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
    }


    /**
     * Goes back one history step unless the current URL equals the fallback URI or there is no
     * history. In those cases the activity's normal back handling runs. For example, once an error
     * has loaded the fallback page, a tap leaves the screen instead of returning to the failing
     * URL.
     */
    public void onViewClicked() {
        if (!TextUtils.equals(webpageWebview.getUrl(), mPresenter.getUrl()) && webpageWebview.canGoBack()) {
            webpageWebview.goBack();
        } else {
            onBackPressed();

        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the null check covers a view that
        // was never bound.
        if (webpageWebview != null)
            webpageWebview.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same rule as onViewClicked to the back key. The key is consumed (true) only
        // off the fallback page and when history exists. Every other key or case goes to the
        // default handling.
        if (!TextUtils.equals(webpageWebview.getUrl(), mPresenter.getUrl()) && (keyCode == KeyEvent.KEYCODE_BACK)) { //表示按返回键
            if (webpageWebview.canGoBack()) {
                webpageWebview.goBack(); //后退
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
