/*
 * Broadcast receiver that turns the errCode extra of a payment result into feedback on
 * PayActivity.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.ToastUtil;

class PayResultReceiver extends BroadcastReceiver {
    final PayActivity activity;

    PayResultReceiver(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing errCode defaults to -1, so it is handled like -1: loading is dismissed and a
        // pay_failed toast is shown. 0 shows success and -2 shows a pay_cancel toast. Any other
        // code changes nothing and leaves loading visible.
        int intExtra = intent.getIntExtra("errCode", -1);
        intent.getStringExtra("transaction");
        Context applicationContext;
        int i;
        if (intExtra == 0) {
            this.activity.showPaySuccess();
        } else if (-1 == intExtra) {
            this.activity.dismissLoading();
            applicationContext = this.activity.getApplicationContext();
            i = R.string.pay_failed;
            ToastUtil.showToastResId(applicationContext, i, 1);
        } else if (-2 == intExtra) {
            this.activity.dismissLoading();
            applicationContext = this.activity.getApplicationContext();
            i = R.string.pay_cancel;
            ToastUtil.showToastResId(applicationContext, i, 1);
        }
    }
}
