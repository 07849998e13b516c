/*
 * Handles the Alipay result that AlipayPayRunnable posts as a what = 1 message and ignores every
 * other message code.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaldefen.ulifeplus.util.OrderInfo;

import java.util.Map;

/**
 * handler
 * @Description 处理支付宝支付结果
 */
class PayHandler extends Handler {
    final PayPresenter presenter;

    PayHandler(PayPresenter payPresenter) {
        this.presenter = payPresenter;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            OrderInfo orderInfo = new OrderInfo((Map) message.obj);
            orderInfo.getResult();
            // Only the resultStatus "9000" submits the order to the presenter. Any other status,
            // null included, shows the failure view.
            if (TextUtils.equals(orderInfo.getResultStatus(), "9000")) {
                this.presenter.submitAliPayment(orderInfo);
            } else {
                this.presenter.mView.showPayFailed();
            }
        }
    }
}
