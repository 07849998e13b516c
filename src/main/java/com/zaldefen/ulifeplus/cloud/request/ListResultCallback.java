/*
 * Reports an HTTP call's outcome as a ListResultResponse through AccountApi.deliver, passing along
 * the list given at construction with either status 200 and the body or -1 and null.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.ListResultResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class ListResultCallback extends StringCallback {

    final AccountApi owner;

    /**
     * The list given to the constructor is passed into the response on both paths.
     */
    final List list;

    ListResultCallback(AccountApi owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void onError(Response<String> response) {
        // On failure the list is still delivered, alongside status -1 and a null body.
        AccountApi.deliver(owner, new ListResultResponse(-1, list,null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new ListResultResponse(200, list,data));
    }
}
