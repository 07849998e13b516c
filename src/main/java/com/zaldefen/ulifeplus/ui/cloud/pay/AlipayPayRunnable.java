/*
 * Runs an Alipay payment for the order's orderString and passes the SDK's result map to the
 * presenter's handler as a message with what = 1, the code PayHandler checks.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zaldefen.ulifeplus.cloud.request.result.AliOrderInfoResult;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final PayPresenter presenter;
    final AliOrderInfoResult orderInfo;

    AlipayPayRunnable(PayPresenter payPresenter, AliOrderInfoResult aliOrderInfoResult) {
        this.presenter = payPresenter;
        this.orderInfo = aliOrderInfoResult;
    }

    @Override
    public void run() {
        // payV2 returns only once the payment flow ends, so the result goes through the handler
        // instead of touching views here.
        Map<String, String> payV2 = new PayTask(this.presenter.mActivity).payV2(this.orderInfo.orderString, true);
        Message message = new Message();
        message.what = 1;
        message.obj = payV2;
        this.presenter.mHandler.sendMessage(message);
    }
}
