/*
 * Wraps the result of an HTTP request in a ResultResponse for the owning AccountApi: status 200
 * and the body when it succeeds, -1 and null when it fails.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.ResultResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class FaceListCallback extends StringCallback {

    final AccountApi owner;

    FaceListCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // The error result carries no body, so its data is null.
        AccountApi.deliver(owner, new ResultResponse(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new ResultResponse(200, data));
    }
}
