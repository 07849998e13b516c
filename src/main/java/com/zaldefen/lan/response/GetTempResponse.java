/*
 * Reads the current temperature and humidity through the LAN session. It copies the reading into
 * the temp field when the native call returns 0, and wraps that field with the code in a
 * GetTempResult for both outcomes.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.Temp;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetTempResult;

public abstract class GetTempResponse extends BaseResponse<GetTempResult> {
    /**
     * Null until a read returns 0; a later failed read leaves the earlier reading in place.
     */
    private Temp temp;

    public GetTempResponse(LanSession session) {
        super(session, BaseResult.PlatCmd.getTemp);
    }

    @Override
    protected int doResquest(int channel) {
        Temp temp = new Temp();
        int result = session.NativeGetTemp(channel, temp);
        if (result == 0) {
            this.temp = new Temp();
            this.temp.curHum = new String(temp.curHum);
            this.temp.curTemp = new String(temp.curTemp);
            this.temp.curtime = temp.curtime;
            this.temp.tempType = temp.tempType;
        }
        return result;
    }

    @Override
    protected GetTempResult getFailedData(int result) {
        return new GetTempResult(result, this.temp);
    }

    @Override
    protected GetTempResult getSuccessData(int result) {
        return new GetTempResult(result, this.temp);
    }

}
