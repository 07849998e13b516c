/*
 * Reacts to a payment result's errCode extra: 0 reports success to the activity, while -1 and -2
 * dismiss the loading indicator and show a failure or cancel toast.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.ToastUtil;

class PayResultReceiver extends BroadcastReceiver {

    final MallActivity activity;

    PayResultReceiver(MallActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing errCode defaults to -1 and counts as a failure; any code other than 0, -1 or
        // -2 does nothing, leaving the loading indicator shown.
        int errCode = intent.getIntExtra("errCode", -1);
        intent.getStringExtra("transaction");
        if (errCode == 0) {//成功   -1 错误   -2 用户取消
            activity.onPaySuccess();

        } else if (-1 == errCode) {
            activity.dismissLoading();
            ToastUtil.showToastResId(activity.getApplicationContext(), R.string.pay_failed, Toast.LENGTH_LONG);
        } else if (-2 == errCode) {
            activity.dismissLoading();
            ToastUtil.showToastResId(activity.getApplicationContext(), R.string.pay_cancel, Toast.LENGTH_LONG);
        }
    }
}
