/*
 * Maps an HTTP call's outcome to a CreateOrderResult2 and passes it to AccountApi.deliver: 200
 * with the body text on success, -1 with null on error.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.CreateOrderResult2;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class DataRetryCallback extends StringCallback {

    final AccountApi owner;

    DataRetryCallback(AccountApi owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Response<String> response) {
        // The error path gives no body, so the result's data is null.
        AccountApi.deliver(owner, new CreateOrderResult2(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        AccountApi.deliver(owner, new CreateOrderResult2(200, json));
    }

}
