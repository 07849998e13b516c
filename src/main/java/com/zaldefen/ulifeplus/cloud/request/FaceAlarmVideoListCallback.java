/*
 * Reports the outcome of a face alarm video list request as a CloudAlarmListResult tagged with
 * getFaceAllCloudAlarmVideoList, delivered through AccountApi.deliver along with the caller's
 * index.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.obravia.platform.api.result.PlatResult;
import com.zaldefen.ulifeplus.cloud.request.result.CloudAlarmListResult;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class FaceAlarmVideoListCallback extends StringCallback {
    final AccountApi owner;
    /**
     * Request index, copied into the result on both the success and the error path.
     */
    final int index;
    FaceAlarmVideoListCallback(AccountApi owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onError(Response<String> response) {
        // A failure delivers status -1 and a null body.
        AccountApi.deliver(owner, new CloudAlarmListResult(PlatResult.PlatCmd.getFaceAllCloudAlarmVideoList, -1, null, index));
    }

    @Override
    public void onSuccess(Response<String> response) {
        String data = response.body();
        // Success delivers 200 and the raw body string unparsed.
        AccountApi.deliver(owner, new CloudAlarmListResult(PlatResult.PlatCmd.getFaceAllCloudAlarmVideoList, 200, data, index));
    }
}
