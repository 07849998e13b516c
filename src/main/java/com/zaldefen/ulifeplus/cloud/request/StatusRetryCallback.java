/*
 * Delivers a VerifyOrderResult to the owning AccountApi once a request finishes: 200 with the raw
 * JSON body on success, -1 with a null body on error.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.VerifyOrderResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class StatusRetryCallback extends StringCallback {

    final AccountApi owner;

    StatusRetryCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // On error the result has status -1 and null data.
        AccountApi.deliver(owner, new VerifyOrderResult(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        AccountApi.deliver(owner, new VerifyOrderResult(200, json));
    }

}
