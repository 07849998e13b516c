/*
 * Builds a command-995 request that sets a device's clock and NTP settings, copying each value
 * from NtpConfig into the Param that the base constructor created.
 */
package com.obravia.platform.device.ulife.request;

import app.core.sdk.device.model.NtpConfig;

public class ResetDevTimeRequest extends UlifeDevRequest {

    public ResetDevTimeRequest(String deviceId, long appTimeSec, NtpConfig config) {
        super(deviceId, 995);
        Param param = (Param) ((RequestBody) this.Body).DeviceParam;
        // The argument is divided by 1000, so it is read as milliseconds and sent as whole seconds
        // (5999 becomes 5), then narrowed to int.
        param.AppTimeSec = (int) (appTimeSec / 1000L);
        // config is dereferenced without a null check, so a null config throws
        // NullPointerException.
        param.un_NtpOpen = config.ntpOpen;
        param.un_EuroTime = config.euroTime;
        param.un_NtpRefTime = config.ntpRefTime;
        param.un_TimeZone = config.timeZone;
        param.a_NtpServer = config.ntpServer;
        param.un_ntp_port = config.ntpPort;
    }

    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new Param();
    }

    class Param extends RequestDeviceParam {
        public int AppTimeSec;
        public int un_EuroTime;
        public int un_NtpRefTime;
        public int un_NtpOpen;

        public int un_TimeZone;
        public int un_ntp_port;
        public String a_NtpServer;
    }

}
