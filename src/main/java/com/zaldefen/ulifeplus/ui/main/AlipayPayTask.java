/*
 * Runs the Alipay SDK's payV2 call for the order string as a Runnable, then posts the result map
 * to the presenter's handler, where AlipayResultHandler reads it.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zaldefen.ulifeplus.cloud.request.result.AliOrderInfoResult;

import java.util.Map;

 class AlipayPayTask implements Runnable {

     final MallPresenter presenter;
     final AliOrderInfoResult payInfo;

     AlipayPayTask( MallPresenter  presenter,AliOrderInfoResult payInfo){
        this.presenter = presenter;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(presenter.mActivity);
        Map<String, String> result = alipay.payV2(payInfo.orderString, true);
        Message msg = new Message();
        // Must match the case in AlipayResultHandler, or the result is never handled.
        msg.what = 100;
        msg.obj = result;
        presenter.mHandler.sendMessage(msg);
    }
}
