/*
 * Handles the HTTP result of transferCloudService and delivers a PlatResult to the owning
 * AccountApi, with command index 0 in both cases.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.obravia.platform.api.result.PlatResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class PlatResultCallback extends StringCallback {

    final AccountApi owner;

    PlatResultCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // Failure uses a plain PlatResult with code -1 and no message, so no JSON is read.
        AccountApi.deliver(owner, new PlatResult(PlatResult.PlatCmd.transferCloudService, 0, -1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        // Success uses PlatJsonResult, whose response hook can replace the 200 with the "code"
        // value from the body.
        AccountApi.deliver(owner, new PlatJsonResult(this, PlatResult.PlatCmd.transferCloudService, 0, 200, data));
    }

}
