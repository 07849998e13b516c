/*
 * Braintree error callback that logs the exception message under the paylog tag, shows a
 * pay_failed toast and then puts PayActivity into its failed state.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.ToastUtil;

/**
 * 支付错误回调
 */
class PayErrorListener implements BraintreeErrorListener {
    final PayActivity activity;

    PayErrorListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onError(Exception exception) {
        // String.valueOf prints a null message as "null", so the log line is always written.
        Log.d("paylog", String.valueOf(exception.getMessage()));
        ToastUtil.showToastResId(this.activity.getApplicationContext(), R.string.pay_failed, 1);
        this.activity.showPayFailed();
        // Builds a VIEW intent for a URI made of getBrowserSwitchReturnUrl plus "://" with the
        // DEFAULT and BROWSABLE categories, and asks the package manager which activities resolve
        // it.
        Intent addCategory = new Intent("android.intent.action.VIEW").setData(Uri.parse(this.activity.getBrowserSwitchReturnUrl() + "://")).addCategory("android.intent.category.DEFAULT").addCategory("android.intent.category.BROWSABLE");
        for (ResolveInfo next : this.activity.getApplicationContext().getPackageManager().queryIntentActivities(addCategory, 0)) {
            String resolvePackageName = next.resolvePackageName;
        }
    }
}
