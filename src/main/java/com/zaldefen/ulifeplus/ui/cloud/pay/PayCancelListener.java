/*
 * Braintree cancel callback that hides PayActivity's loading indicator and shows a pay_cancel
 * toast through the application context, whatever cancel code arrives.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.ToastUtil;

/**
 * 支付取消回调
 */
class PayCancelListener implements BraintreeCancelListener {
    final PayActivity activity;

    PayCancelListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onCancel(int i) {
        this.activity.dismissLoading();
        ToastUtil.showToastResId(this.activity.getApplicationContext(), R.string.pay_cancel, 1);
    }
}
