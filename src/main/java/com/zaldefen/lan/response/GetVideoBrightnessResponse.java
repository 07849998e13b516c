/*
 * Queries the video brightness over a LAN channel and reports it in a GetVideoBrightnessResult.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetVideoBrightnessResult;

public abstract class GetVideoBrightnessResponse extends BaseResponse<GetVideoBrightnessResult> {
    private int brightness;

    public GetVideoBrightnessResponse(LanSession session) {
        super(session, BaseResult.PlatCmd.getVideoBrightness);
    }

    @Override
    protected int doResquest(int channel) {
        // A negative value from the native call is an error code.
        this.brightness = session.NativeGetVideoBrightness(channel);
        // Example: a native value of 60 becomes SUCCESS and a result with brightness 60. A value
        // of -5 is passed on as the code, and getFailedData reports brightness -1.
        return (brightness >= 0) ? BaseResult.ResultCode.SUCCESS : this.brightness;
    }

    @Override
    protected GetVideoBrightnessResult getFailedData(int result) {
        return new GetVideoBrightnessResult(result, -1);
    }

    @Override
    protected GetVideoBrightnessResult getSuccessData(int result) {
        return new GetVideoBrightnessResult(result, this.brightness);
    }

}
