/*
 * Turns the outcome of an HTTP request for alarm videos by time into an AlarmVideoListResponse
 * tagged with the getCloudAlarmVideoListByTime command, and passes it to AccountApi.deliver with
 * the owning AccountApi.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.cloud.request.result.AlarmVideoListResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class AlarmVideoListByTimeCallback extends StringCallback {
    final AccountApi owner;
    /**
     * The caller's index goes unchanged into both the error and the success response.
     */
    final int index;

    AlarmVideoListByTimeCallback(AccountApi owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onError(Response<String> response) {
        // A failed request yields status -1 and a null body; the response object gets no details
        // from the failure.
        AccountApi.deliver(owner, new AlarmVideoListResponse(PlatResult.PlatCmd.getCloudAlarmVideoListByTime, -1, null, index));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();

        String message = response.message();

        // Status 200 is set here and the raw body is passed along; parsing is left to the response
        // type.
        AccountApi.deliver(owner, new AlarmVideoListResponse(PlatResult.PlatCmd.getCloudAlarmVideoListByTime, 200, data, index));
    }
}
