/*
 * Turns a finished HTTP request into a ContentResponse for AccountApi.deliver, with status 200 and
 * the raw body on success, or -1 and null on error.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.ContentResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class ContentRetryCallback extends StringCallback {

    final AccountApi owner;

    ContentRetryCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // Status -1 with a null body marks any transport or server failure reported by the HTTP
        // library.
        AccountApi.deliver(owner, new ContentResponse(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new ContentResponse(200, data));
    }
}
