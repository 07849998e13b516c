/*
 * Consumes messages posted by AlipayPayTask: for code 100 it wraps the result map in an OrderInfo,
 * parses it, and either continues with presenter.startPay or shows a cancel toast; other codes
 * fall through the switch and are ignored.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.OrderInfo;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.util.Map;

 class AlipayResultHandler extends Handler {

     final MallPresenter presenter;

     AlipayResultHandler( MallPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 100:
                // The unchecked cast relies on AlipayPayTask always putting a Map<String, String>
                // in msg.obj.
                OrderInfo orderInfo = new OrderInfo((Map<String, String>) msg.obj);
                orderInfo.parse();
                String resultStatus = orderInfo.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    presenter.startPay(orderInfo);
                } else {
                    // Any other status, including a null one, takes this branch.
                    ToastUtil.showToastResId(presenter.mActivity, R.string.pay_cancel, Toast.LENGTH_LONG);
                }

                break;

        }
    }

}
