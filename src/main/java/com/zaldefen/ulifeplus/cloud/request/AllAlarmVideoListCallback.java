/*
 * Maps the success or failure of an HTTP request into an AlarmVideoListResponse for the
 * getAllCloudAlarmVideoList command, then hands it to AccountApi.deliver for the owning
 * AccountApi.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.cloud.request.result.AlarmVideoListResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class AllAlarmVideoListCallback extends StringCallback {

    final AccountApi owner;
    /**
     * Index given by the caller, carried unchanged into every response this callback builds.
     */
    final int index;

    AllAlarmVideoListCallback(AccountApi owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onError(Response<String> response) {
        // Errors become status -1 with a null body.
        AccountApi.deliver(owner, new AlarmVideoListResponse(PlatResult.PlatCmd.getAllCloudAlarmVideoList, -1, null, index));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        // Success always reports 200 and forwards the unparsed body string.
        AccountApi.deliver(owner, new AlarmVideoListResponse(PlatResult.PlatCmd.getAllCloudAlarmVideoList, 200, data, index));
    }
}
