/*
 * Callbacks for the pay screen. PayHandler reaches showPayFailed and PaySuccessRunnable reaches
 * showPaySuccess through the presenter's mView.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import org.json.JSONObject;

interface PayView {
    void showPayResult(JSONObject jSONObject);

    /**
     *支付url
     */
    void showPayUrl(String str);

    /**
     * 支付错误
     *
     * @param errorMsg 错误信息
     */
    void showPayError(String errorMsg);

    /**
     * 关闭加载框
     */
    void dismissLoading2();

    /**
     * 显示支付成功
     */
    void showPaySuccess();

    /**
     * 显示支付失败
     */
    void showPayFailed();
}
