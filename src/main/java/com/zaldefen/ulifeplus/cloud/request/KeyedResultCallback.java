/*
 * Delivers a CloudSetMenuResult for a finished HTTP request, carrying the caller's key and index
 * on both paths so a result can be tied to its request.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.CloudSetMenuResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class KeyedResultCallback extends StringCallback {

    final AccountApi owner;

    final String key;
    /**
     * Key and index are set once in the constructor and copied into every result.
     */
    final int index;

    KeyedResultCallback(AccountApi owner, String key, int index) {
        this.owner = owner;
        this.key = key;
        this.index = index;
    }

    @Override
    public void onError(Response<String> response) {
        // On error the result has status -1 and null data but still keeps the key and index.
        AccountApi.deliver(owner, new CloudSetMenuResult(-1, null, key, index));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new CloudSetMenuResult(200, data, key, index));
    }

}
