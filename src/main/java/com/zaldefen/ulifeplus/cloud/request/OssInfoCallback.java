/*
 * Fetches results for an OSS info request: before the request is sent it logs the URL and
 * parameters, and afterwards it delivers an OssInfoResponse with the caller's key and index to
 * AccountApi.deliver, using status 200 and the body or -1 and null.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.zaldefen.ulifeplus.cloud.request.result.OssInfoResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import ulife.zaldefen.com.loglib.Logger;

class OssInfoCallback extends StringCallback {
    final AccountApi owner;
    final String key;
    final int index;

    OssInfoCallback(AccountApi owner, String key, int index) {
        this.owner = owner;
        this.key = key;
        this.index = index;
    }

    @Override
    public void onError(Response<String> response) {
        // A failure still carries the key and index, so the receiver can match the -1 result to
        // its request.
        AccountApi.deliver(owner, new OssInfoResponse(-1, null, key, index));
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        // The base class's start handling runs first, then the request URL and parameter map are
        // logged under the tag GosCloud.
        super.onStart(request);
        Logger.log("GosCloud",
                "getCloudOssInfo >>> request.getUrl()=" + request.getUrl() + "   " + request.getParams().toString());
    }


    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        AccountApi.deliver(owner, new OssInfoResponse(200, data, key, index));
    }
}
