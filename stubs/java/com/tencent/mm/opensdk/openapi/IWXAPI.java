// Stand-in for the WeChat OpenSDK API: it talks to an installed WeChat app only, and no request is ever handed on.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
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

    /** No payment is made: the request is refused. */
    public boolean sendReq(PayReq req) {
        return false;
    }
}
