/*
 * Shows the online store page in a WebView and bridges it to native payment and sharing. start()
 * saves the base URL in a static field and launches MallActivityCM with the title and the URL plus
 * ?isApp=1. getIntentExtras then sets the login-token cookie for that host, registers a PAY_RESULT
 * receiver, lets MallPresenter configure the WebView and exposes this activity to page scripts as
 * androidApp. Page JS calls payWithPayReqJSon, which picks Alipay or WeChat and asks PlatModule
 * for order data; MallPresenter feeds the results back through handleJsResult and onPaySuccess.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;
import com.zaldefen.ulifeplus.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线商城
 */

public class MallActivity extends BaseActivity<MallPresenter> implements MallView {


    ImageView mBackImg;
    TextView mTextTitle;
    WebView mWebView;
    ImageView mRightImage;
    ImageView mRightImgSearch;
    ImageView mRightImgMy;
    View mLoadErrorView;

    /**
     * Static so getIntentExtras can read the URL that start() saw; it is the bare URL, without the
     * ?isApp=1 suffix.
     */
    private static String currentUrl;

    private IWXAPI wxApi;

    String shareUrl;
    String shareTitle, shareText, shareImageUrl;
    boolean searchOpened;
    String orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

    }


    /**
     * Static, and overwritten by each handleJsResult with the appid of the latest WeChat order.
     */
    public static String wxAppId = "";

    @Override
    public void handleJsResult(JSONObject json) {

        // A null order JSON from the presenter counts as a failed payment.
        if (json == null) {
            ToastUtil.showToastResId(getApplicationContext(), R.string.pay_failed, Toast.LENGTH_LONG);
            return;
        }

        String appId = json.optString("appid");
        String nonceStr = json.optString("noncestr");
        this.wxAppId = appId;
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        wxApi.registerApp(appId);
        // Stops before building the request when WeChat is not installed, dismissing the loading
        // dialog and showing a toast.
        if (!wxApi.isWXAppInstalled()) {
            dismissLoading();
            Toast.makeText(getApplicationContext(), R.string.weixin_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }

        // Each PayReq field comes from a lowercase key of the order JSON; a missing key becomes an
        // empty string through optString.
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = json.optString("partnerid");
        payReq.prepayId = json.optString("prepayid");
        payReq.packageValue = json.optString("package");
        payReq.nonceStr = json.optString("noncestr");
        payReq.timeStamp = json.optString("timestamp");
        payReq.sign = json.optString("sign");

        wxApi.sendReq(payReq);
    }

    String TAG = "OnLineWebActivity::";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void getIntentExtras(Intent intent) {
        // The cookie carries the stored login token, or just USERTOKEN= when none is saved, and is
        // set for the host of currentUrl rather than the full URL.
        String cookie = "USERTOKEN=" + SharedPrefs.getString("loginToken", "");
        CookieManager.getInstance().setCookie(AppUtils.getHostFromUrl(currentUrl), cookie);
        mTextTitle.setText(intent.getStringExtra("EXTRA_PAGE_TITLE"));
        if (AppUtils.isUserTypeDefault()) {
            mRightImage.setImageResource(R.drawable.mall_share);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_RESULT");
        registerReceiver(payResultReceiver, filter);

        mPresenter.configWebSettings(mWebView.getSettings());
        mWebView.setWebViewClient(new MallWebViewClient(this));
        mWebView.setWebChromeClient(new MallWebChromeClient(this));
        // Page scripts reach the @JavascriptInterface methods, such as payWithPayReqJSon, through
        // window.androidApp.
        mWebView.addJavascriptInterface(this, "androidApp");
        mWebView.loadUrl(intent.getStringExtra("EXTRA_URL"));
    }

    boolean finishOnBack;

    @Override
    public void onBackPressed() {
        // finishOnBack or a destroyed WebView skips all page navigation.
        if (mWebView == null || finishOnBack) {
            finish();
            return;
        }
        // An open search is closed first: the search icon returns and the page's naBridgeOutSearch
        // runs, without leaving the page.
        if (searchOpened) {
            mRightImgSearch.setVisibility(View.VISIBLE);

            mWebView.loadUrl("javascript:naBridgeOutSearch()");
            searchOpened = false;
        } else {
            // When there is history, the page's own naBridgeGoBack performs the step back instead
            // of WebView.goBack().
            if (mWebView.canGoBack()) {
                mWebView.loadUrl("javascript:naBridgeGoBack()");
            } else {
                finish();
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The back arrow uses the in-page back handling only while the right image is
                // visible; otherwise it closes the store.
                if (mRightImage.getVisibility() == View.VISIBLE) {
                    onBackPressed();
                } else {
                    finish();
                }
                break;
            case R.id.right_img:
                share(shareUrl, shareTitle, shareText, shareImageUrl);
                break;
            case R.id.right_img_my:
                mWebView.loadUrl("javascript:naBridgeGoUser()");
                break;
            case R.id.right_img_search:
                searchOpened = true;
                mWebView.loadUrl("javascript:naBridgeOpenSearch()");
                mRightImgSearch.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void share(String url, String shareTitle, String shareText, String shareImageUrl) {

        // Sharing runs only for the default user type, the same check that shows the share icon in
        // getIntentExtras.
        if (!AppUtils.isUserTypeDefault()) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(url);
        oks.setText(shareText);
        oks.setImageUrl(shareImageUrl);

        oks.setUrl(url);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(url);

        oks.addHiddenPlatform(WechatMoments.NAME);

        oks.show(this);
    }

    BroadcastReceiver payResultReceiver = new PayResultReceiver(this);

    @Override
    public void onPaySuccess() {
        if (mWebView != null) {
            mHandler.post(new WechatPayCheckTask(this));
        }
    }

    public int payType;
    /**
     * typeB and typeC are both 1; payType only ever holds typeC (Alipay) or typeD (WeChat), and
     * starts at typeD.
     */
    private final int typeA = 0;
    private final int typeB = 1;
    //type c:支付宝  d:微信
    private final int typeC = 1;
    private final int typeD = 2;

    public MallActivity() {
        payType = typeD;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
        // Alipay asks for order info, which returns to MallPresenter as getAliOrderInfo; WeChat
        // goes through payByWeixin.
        if (payType == typeD) {
            payByWeixin();
        } else if (payType == typeC) {
            queryOrder();
        }
    }


    public void queryOrder() {
        PlatModule.getInstance().getAliOrderInfo(orderId);
    }


    private void payByWeixin() {
        PlatModule.getInstance().updateDeviceName(orderId, getResources().getString(R.string.pay_version));
    }

    // 供网页 JS 调用：解析支付方式与订单号
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void payWithPayReqJSon(String jsonResponse) {
        String orderId = "";
        int index = -1;
        try {
            JSONObject object = new JSONObject(jsonResponse);
            // optInt gives 0 when PayMent is absent, so index stays -1 only when parsing fails or
            // the page sends -1.
            index = object.optInt("PayMent");
            orderId = object.optString("OrderId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (index == -1 || TextUtils.isEmpty(orderId)) {
            ToastUtil.showToastResId(getApplicationContext(), R.string.pay_failed, Toast.LENGTH_LONG);
            return;
        }
        // Only PayMent 1 selects Alipay; 0, 2 or any other value selects WeChat, e.g. 0 leads to
        // payByWeixin.
        payType = index != typeC ? typeD : typeC;

        setOrderId(orderId);
    }


    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, MallActivityCM.class);
        intent.putExtra("EXTRA_PAGE_TITLE", title);
        currentUrl = url;
        intent.putExtra("EXTRA_URL", url + "?isApp=1");
        activity.startActivity(intent);
    }
}
