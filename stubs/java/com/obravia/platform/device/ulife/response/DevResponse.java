// Stand-in for the camera SDK's device reply shapes carried over the platform.
package com.obravia.platform.device.ulife.response;

public class DevResponse {

    /** Every device parameter block names its command and channel. */
    public abstract static class ResponseDeviceParam {
        public int CMDType;
        public int channel;
    }
}
