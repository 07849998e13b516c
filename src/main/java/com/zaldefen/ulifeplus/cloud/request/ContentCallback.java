/*
 * Wraps an HTTP string response in a ListResponse and delivers it through AccountApi.deliver:
 * status 200 with the body on success, -1 with null on error.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.ListResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class ContentCallback extends StringCallback {

    final AccountApi owner;

    ContentCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // The error response has no body, so receivers must handle a null data value.
        AccountApi.deliver(owner, new ListResponse(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new ListResponse(200, data));
    }

}
