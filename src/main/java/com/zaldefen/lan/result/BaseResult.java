package com.zaldefen.lan.result;

/**
 * Result of one LAN command: the command and its code (ResultCode.SUCCESS or an error).
 */
public class BaseResult {
    public final PlatCmd cmd;
    public final int code;

    public enum PlatCmd {
        getDevAttr, getTemp, getVideoBrightness, sendSpeakData, transmit
    }

    public static class ResultCode {
        public static final int SUCCESS = 0;
        public static final int INVALID_CHANNEL = -1;
    }

    public BaseResult(PlatCmd cmd, int code) {
        this.cmd = cmd;
        this.code = code;
    }
}
