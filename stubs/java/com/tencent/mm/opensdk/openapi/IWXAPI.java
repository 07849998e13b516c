// Stand-in for the WeChat OpenSDK API: it talks to an installed WeChat app only, which refuses every payment.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean registerApp(String appId) {
        return isWXAppInstalled();
    }

    /** No payment is made: WeChat answers the app's result entry, which hands it on as PAY_RESULT, with errCode -1. */
    public boolean sendReq(PayReq req) {
        if (!isWXAppInstalled()) {
            return false;
        }
        context.sendBroadcast(new Intent("PAY_RESULT").putExtra("errCode", -1));
        return true;
    }
}
