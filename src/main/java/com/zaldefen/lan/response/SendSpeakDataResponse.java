/*
 * Sends one block of talk-back audio bytes to the device over the LAN session and reports only the
 * native result code with the command.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;

public abstract class SendSpeakDataResponse extends BaseResponse<BaseResult> {
    protected int len;
    protected byte[] data;

    public SendSpeakDataResponse(LanSession session, byte[] data, int len) {
        super(session, BaseResult.PlatCmd.sendSpeakData);
        this.len = len;
        // Copies the first len bytes at construction, so the caller may reuse its buffer before
        // run() executes; a negative len or one larger than data.length throws here.
        this.data = new byte[len];
        System.arraycopy(data, 0, this.data, 0, len);
    }

    @Override
    protected int doResquest(int channel) {
        return session.NativeSendSpeakData(channel, data, len);
    }

    @Override
    protected BaseResult getFailedData(int result) {
        return new BaseResult(cmd, result);
    }

    @Override
    protected BaseResult getSuccessData(int result) {
        return new BaseResult(cmd, result);
    }

}
