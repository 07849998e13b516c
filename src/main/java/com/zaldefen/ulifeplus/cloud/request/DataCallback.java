/*
 * Delivers a CreateOrderResult2 to the owning AccountApi after an HTTP call: 200 plus the JSON
 * body text when it succeeds, -1 plus null when it fails.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.CreateOrderResult2;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class DataCallback extends StringCallback {

    final AccountApi owner;

    DataCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // Failure details from the response are dropped; only the -1 status reaches the result.
        AccountApi.deliver(owner, new CreateOrderResult2(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        AccountApi.deliver(owner, new CreateOrderResult2(200, json));
    }

}
