/*
 * Passes a request string to the device through the native transmit call and returns the reply
 * text from a DataCarrier in a TransmitResult.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.DataCarrier;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.TransmitResult;

public abstract class TransmitResponse extends BaseResponse<TransmitResult> {
    private String requestTransmit;

    private DataCarrier data;

    public TransmitResponse(LanSession session, String requestTransmit) {
        super(session, BaseResult.PlatCmd.transmit);
        this.requestTransmit = requestTransmit;
    }

    @Override
    protected int doResquest(int channel) {
        // A new carrier per request keeps one run's reply out of the next. getSuccessData relies
        // on it being set, which holds because a success code is only produced after doResquest
        // has run.
        data = new DataCarrier();
        return session.NativeTransmit(channel, requestTransmit, data);
    }

    @Override
    protected TransmitResult getFailedData(int result) {
        // data is not yet created when no channel was available
        return new TransmitResult(result, data == null ? null : data.strData);
    }

    @Override
    protected TransmitResult getSuccessData(int result) {
        return new TransmitResult(result, data.strData);
    }

}
