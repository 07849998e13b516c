/*
 * Base for device requests sent as a "BypassParamRequest". Its constructor builds the body from
 * the current platform session id, the device id and a DeviceParam taken from
 * getRequestDeviceParam(), stamped with the command type, channel and sub id. Subclasses override
 * getRequestDeviceParam() to supply their own parameter class, then cast Body and DeviceParam back
 * to fill it in.
 */
package com.obravia.platform.device.ulife.request;

import app.platform.session.PlatformSessionManager;

import com.obravia.platform.api.request.Request;

public class UlifeDevRequest extends Request {

    /**
     * Shorthand for channel 0 and no sub id.
     */
    public UlifeDevRequest(String DeviceId, int CMDType) {
        this(DeviceId, 0, CMDType);
    }

    public UlifeDevRequest(String DeviceId, int channel, int CMDType) {
        this(DeviceId, channel, null, CMDType);
    }

    public UlifeDevRequest(String DeviceId, int channel, String subId, int CMDType) {
        super("BypassParamRequest");
        RequestBody requestB = new RequestBody();
        requestB.SessionId = PlatformSessionManager.getInstance().getSessionId();
        requestB.DeviceId = DeviceId;
        // Called during construction, before any subclass constructor body runs, so an override
        // must only create the object and must not depend on subclass state.
        RequestDeviceParam deviceParam = getRequestDeviceParam();
        // An override that returns null leaves DeviceParam null, and the command type, channel and
        // sub id are then not stored anywhere.
        if (deviceParam != null) {
            deviceParam.CMDType = CMDType;
            deviceParam.channel = channel;
            deviceParam.subId = subId;
            requestB.DeviceParam = deviceParam;
        }
        this.Body = requestB;
    }


    public RequestDeviceParam getRequestDeviceParam() {
        return new RequestDeviceParam();
    }

    @Override
    public String toJSON() {
        return super.toJSON();
    }

    public static class RequestBody {
        public String SessionId;
        public String DeviceId;
        public RequestDeviceParam DeviceParam;
    }

    public static class RequestDeviceParam {
        public int CMDType;
        public int channel;
        public String subId;
    }
}
