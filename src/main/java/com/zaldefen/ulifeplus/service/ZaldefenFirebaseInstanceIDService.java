/*
 * Sends a refreshed Firebase instance ID token to the platform through PlatModule.registerPush,
 * but only while AppUtils.isFeatureDisabled() returns true; otherwise the refresh is ignored.
 * onStart only calls the superclass.
 */
package com.zaldefen.ulifeplus.service;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.util.AppUtils;

import ulife.zaldefen.com.loglib.Logger;

public class ZaldefenFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private void sendTokenToServer(String refreshedToken) {
        PlatModule.getInstance().registerPush(refreshedToken);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        if (!AppUtils.isFeatureDisabled()) // 未开启google功能
            return;

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Logger.info("InstanceIDService", "Refreshed token: " + refreshedToken);

        // The token goes to PlatModule as read; a null or empty value is not checked here.
        sendTokenToServer(refreshedToken);
    }
}
