/*
 * Turns a finished HTTP request into a MessageResponse for the owning AccountApi: 200 and the body
 * on success, -1 and null on error.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.MessageResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class ResultCallback extends StringCallback {

    final AccountApi owner;

    ResultCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // The error response carries no body, so its data is null.
        AccountApi.deliver(owner, new MessageResponse(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new MessageResponse(200, data));
    }
}
