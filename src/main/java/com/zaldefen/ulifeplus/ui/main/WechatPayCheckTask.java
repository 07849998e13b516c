package com.zaldefen.ulifeplus.ui.main;

class WechatPayCheckTask implements Runnable {

    final MallActivity activity;

    WechatPayCheckTask(MallActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.loadUrl("http://203.0.113.10:9201/dashboard-store/pay/wechat/check?isApp=1&order_id=" + activity.orderId);
    }
}
