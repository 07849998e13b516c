/*
 * Reports an HTTP request's outcome as a VerifyOrderResult through AccountApi.deliver, with status
 * 200 and the JSON body text, or -1 and null when the request fails.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.VerifyOrderResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class StatusCallback extends StringCallback {

    final AccountApi owner;

    StatusCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // Failures do not read the response; only the -1 status is passed on.
        AccountApi.deliver(owner, new VerifyOrderResult(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        AccountApi.deliver(owner, new VerifyOrderResult(200, json));
    }

}
