/*
 * Wraps an HTTP result in an AliOrderInfoResult for AccountApi.deliver: 200 and the response body
 * on success, -1 and null when the request fails.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.AliOrderInfoResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class PlainResultCallback extends StringCallback {

    final AccountApi owner;

    PlainResultCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // The error path sets no body, so the result's data is null.
        AccountApi.deliver(owner, new AliOrderInfoResult(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new AliOrderInfoResult(200, data));
    }
}
