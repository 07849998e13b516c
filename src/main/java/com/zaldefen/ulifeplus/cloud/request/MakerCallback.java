/*
 * Each request gets one MakerCallback, and the Maker lambda or constructor reference decides the
 * result type. Both outcomes go to every listener through AccountApi.deliver.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.obravia.platform.api.result.PlatResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Delivers the result its maker builds: 200 with the raw body, or -1 with null on error.
 */
class MakerCallback extends StringCallback {

    interface Maker {
        PlatResult make(int code, String body);
    }

    final AccountApi owner;
    final Maker maker;

    MakerCallback(AccountApi owner, Maker maker) {
        this.owner = owner;
        this.maker = maker;
    }

    @Override
    public void onError(Response<String> response) {
        // -1 is not 200, so CloudResult.response skips parsing and the result keeps -1.
        AccountApi.deliver(owner, maker.make(-1, null));
    }

    @Override
    public void onSuccess(Response<String> response) {
        // 200 only lets parsing start: the body's own code then replaces it.
        AccountApi.deliver(owner, maker.make(200, response.body()));
    }
}
