/*
 * Loads the payment check page in the mall WebView by appending the activity's current orderId to
 * the configured check URL.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.R;

class WechatPayCheckTask implements Runnable {

    final MallActivity activity;

    WechatPayCheckTask(MallActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.loadUrl(activity.getString(R.string.wechat_pay_check_url) + activity.orderId);
    }
}
