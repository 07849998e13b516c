/*
 * Robolectric tests drive the about screen and the web page it opens. A click on the user
 * agreement row in the about activity must start an activity whose URL and local URI extras match
 * string resources. The page opened from that intent must load the URL, then the local URI once
 * its WebView client reports an error, and its back button must step back through WebView history
 * before finishing. A page started through WebPageActivity.startWithCache must load its URL and
 * set the stored login token as a cookie for that URL's host.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.Accounts;
import com.zaldefen.ulifeplus.Flows;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.about.AboutActivityCM;
import com.zaldefen.ulifeplus.util.AppManager;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** K3, K5, K6: the about screen, a web page with its local fallback and back navigation, the cached page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void startedFromTheSplash() {
        // Runs before each test, so every test starts with the AppManager mode at 1, whatever an
        // earlier test left.
        AppManager.getInstance().setMode(1);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found.
        AboutActivityCM about = Robolectric.buildActivity(AboutActivityCM.class).setup().get();
        assertEquals(AppUtils.getVersionName(about),
                ((TextView) about.findViewById(R.id.about_tv_versition)).getText().toString());
        Accounts.click(about, R.id.about_siv_userAgreement);
        // Takes the intent of the next started activity off the shadow's queue; the click above
        // must have started exactly this one.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(about.getString(R.string.user_agreement_url), page.getStringExtra("EXTRA_URL"));
        assertEquals(about.getString(R.string.local_uri), page.getStringExtra("EXTRA_LOCAL_URI"));
        // The agreement URL must be a plain http address on the loopback host, not a remote one.
        assertTrue(page.getStringExtra("EXTRA_URL").startsWith("http://127.0.0.1"));
    }

    @Test
    public void pageFallsBackToItsLocalCopyAndGoesBack() throws Exception {
        AboutActivityCM about = Robolectric.buildActivity(AboutActivityCM.class).setup().get();
        Accounts.click(about, R.id.about_siv_userAgreement);
        WebPageActivityCM page = Flows.open(shadowOf(about).getNextStartedActivity(), WebPageActivityCM.class);
        WebView web = page.findViewById(R.id.webpage_webview);
        // The shadow records loads and history without rendering, which lets the test read what
        // the page asked the WebView to show.
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page.getString(R.string.user_agreement), ((TextView) page.findViewById(R.id.text_title)).getText());
        // The first load is the remote URL, not the local copy.
        assertEquals(page.getString(R.string.user_agreement_url), shadow.getLastLoadedUrl());

        // the server can't be reached: the page shows the local copy
        shadow.getWebViewClient().onReceivedError(web, -2, "unreachable", shadow.getLastLoadedUrl());
        // Error code -2 is WebViewClient's ERROR_HOST_LOOKUP; reported for the last loaded URL, it
        // must make the page load the local URI resource next.
        assertEquals(page.getString(R.string.local_uri), shadow.getLastLoadedUrl());

        // a link followed from the page: back returns within the page instead of closing it
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            // A request for a main-frame GET with a user gesture that is not a redirect, pointing
            // at a link under the same loopback host.
            public android.net.Uri getUrl() { return android.net.Uri.parse("http://127.0.0.1/terms/privacy"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        });
        // The link must end up loaded in this same WebView rather than handed to another app.
        assertEquals("http://127.0.0.1/terms/privacy", web.getUrl());
        // Two entries are pushed, the local copy then the link, so the page has exactly one step
        // to go back to.
        shadow.pushEntryToHistory(page.getString(R.string.local_uri)); // what the WebView has shown
        shadow.pushEntryToHistory("http://127.0.0.1/terms/privacy");
        Accounts.click(page, R.id.back_img);
        assertEquals(1, shadow.getGoBackInvocations());
        // The first back press steps the WebView back once and leaves the activity open.
        assertTrue(!page.isFinishing());
        Accounts.click(page, R.id.back_img);
        // With no earlier page left, the second back press finishes the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void cachedPageCarriesTheLoginToken() throws Exception {
        // Stored before the activity starts, so the page finds the token when it opens.
        SharedPrefs.putString("loginToken", "t0k3n");
        AboutActivityCM about = Robolectric.buildActivity(AboutActivityCM.class).setup().get();
        String url = about.getString(R.string.feedback_list_url_en);
        // Started through the static starter rather than a click; the intent is still taken from
        // the about activity's shadow.
        WebPageActivity.startWithCache(about, "Feedback", url, null, true);
        WebPageActivityCM page = Flows.open(shadowOf(about).getNextStartedActivity(), WebPageActivityCM.class);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webpage_webview)).getLastLoadedUrl());
        // getCookie joins all of a host's cookies with "; ", so exact equality means the only
        // cookie for the URL's host is "token=" plus the stored value, here "token=t0k3n".
        assertEquals("token=t0k3n", CookieManager.getInstance().getCookie(AppUtils.getHostFromUrl(url)));
    }
}
