// Stand-in for the camera SDK's reply to the local storage setting.
package com.obravia.platform.device.result;

public class SetLocalStoreCfgResult extends DevResult {
    public int c_type;
    public int utctime;

    public static class Response {
        public int c_type;
        public int utctime;
    }
}
