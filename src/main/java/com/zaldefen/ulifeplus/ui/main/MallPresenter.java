/*
 * Backs MallActivity with WebView configuration and payment handling. Successful PlatModule events
 * are routed by command: a WeChat order goes to the view's handleJsResult, Alipay order info
 * starts payment on a new thread, and a verified Alipay order calls onPaySuccess. Responses with a
 * non-zero code are dropped before any dispatch.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.cloud.request.result.AliOrderInfoResult;
import com.zaldefen.ulifeplus.cloud.request.result.CreateOrderResult2;
import com.zaldefen.ulifeplus.cloud.request.result.VerifyOrderResult;
import com.zaldefen.ulifeplus.util.OrderInfo;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.io.File;

/**
 * 商城Presenter实现类
 */

public class MallPresenter extends BasePresenter<MallView> implements MallPresenterContract {


    @SuppressLint("HandlerLeak")
    Handler mHandler = new AlipayResultHandler(this);

    @Override
    public void onDevEvent(String userID, DevResult result) {

    }


    @Override
    public void OnPlatformEvent(PlatResult platResult) {
        PlatResult.PlatCmd platCmd = platResult.getPlatCmd();
        // Any non-zero response code ends here, so none of the branches below receive a failure.
        if (platResult.getResponseCode() != 0) {
            return;
        }

        if (platCmd == PlatResult.PlatCmd.createWeixinOrder) {
            CreateOrderResult2 result = (CreateOrderResult2) platResult;
            mView.handleJsResult(result.orderJson);
        } else if (platCmd == PlatResult.PlatCmd.getAliOrderInfo) {
            AliOrderInfoResult result = (AliOrderInfoResult) platResult;
            startAliPay(result);
        } else if (platCmd == PlatResult.PlatCmd.verifyAliOrder) {
            VerifyOrderResult result = (VerifyOrderResult) platResult;
            if (platResult.getResponseCode() == 0) {
                mView.onPaySuccess();
            } else {
                ToastUtil.showToastResId(mActivity, R.string.pay_failed, Toast.LENGTH_LONG);
            }
        }
    }

    public void configWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportMultipleWindows(true);

        // Web storage and the app cache are on; the cache path prefers external cache storage and
        // falls back to internal cache when getExternalCacheDir returns null.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        File cacheDir = mActivity.getExternalCacheDir();
        settings.setAppCachePath((cacheDir != null ? cacheDir : mActivity.getCacheDir()).getAbsolutePath());
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // Mixed content mode exists from API 21; compatibility mode lets some HTTP content load
        // inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
    }

    public void startAliPay(AliOrderInfoResult result) {
        // Each call runs the payment task on a fresh thread, off the thread that delivered the
        // platform event.
        Runnable payRunnable = new AlipayPayTask(this, result);
        // 在子线程中执行
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startPay(OrderInfo data) {
        String action = data.getAction();
        String type = data.getType();
        String content = data.getContent();
        // The arguments are passed in the order action, content, type.
        PlatModule.getInstance().sendTripleRequest(action, content, type);


    }


}
