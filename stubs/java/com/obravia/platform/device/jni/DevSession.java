// Stand-in for the camera SDK's native device session (no native code): talks to the in-process standin.StandInDevice of its UID.
package com.obravia.platform.device.jni;

import android.os.Handler;
import android.os.Looper;

import com.obravia.platform.api.jni.PlatformSession;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;

import standin.StandInDevice;

/**
 * Requests go to the device as a command name and JSON arguments. Replies come back through
 * OnEventCallback on the main looper, frames through OnStreamCallback on the device's stream
 * thread.
 */
public class DevSession {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnEventCallback {
        boolean onEventCallback(int streamChn, int resType, int retVal, int connType, String jsonBody);
    }

    public interface OnStreamCallback {
        void onStreamCallback(int id, byte[] data, int length);
    }

    /** 0 connected; anything else is not. */
    public volatile int connectStatus = 1;
    public final String devId;
    private final OnEventCallback eventCallback;
    private final OnStreamCallback streamCallback;
    private int connType;

    public DevSession(String devId, OnEventCallback eventCallback, OnStreamCallback streamCallback) {
        this.devId = devId;
        this.eventCallback = eventCallback;
        this.streamCallback = streamCallback;
    }

    /** The in-process devices need no transport set-up. */
    public static void NativeInit(int lanPorts) {
    }

    public static void NaticeSetLogLevel(int level) {
    }

    /** Relay addresses are not used: the stand-in devices are reached in process. */
    public static void NativeSetTransportProType(int transportType, String addrs) {
    }

    /** Returns 0 when the camera answered; the connect event follows either way. */
    public int NativeConnect(int connType) {
        this.connType = connType;
        StandInDevice device = StandInDevice.get(devId);
        int ret = device != null && device.attach(this) ? 0 : -1;
        connectStatus = ret == 0 ? 0 : 1;
        postEvent(0, DevResult.DevCmd.connect.code, ret, "{\"connectStatus\":" + connectStatus + "}");
        return ret;
    }

    public void NativeClose() {
        StandInDevice device = StandInDevice.get(devId);
        if (device != null) {
            device.detach(this);
        }
        connectStatus = 1;
    }

    /** 0 when the stream is open; the startVideo event is sent on success. */
    public int NativeOpenStream(int chn, String password, int devHandle, int streamType, int time, int zone) {
        StandInDevice device = StandInDevice.get(devId);
        if (connectStatus != 0 || device == null) {
            return -1;
        }
        int ret = device.openStream(this, chn, password, streamType, time);
        if (ret == 0) {
            postEvent(chn, DevResult.DevCmd.startVideo.code, 0, null);
        }
        return ret;
    }

    public void NativeCloseStream(int chn, int devHandle, int streamType) {
        StandInDevice device = StandInDevice.get(devId);
        if (device != null) {
            device.closeStream(this, chn, streamType);
        }
    }

    public void NativePasueRecvStream(int chn, int pause) {
        StandInDevice device = StandInDevice.get(devId);
        if (device != null) {
            device.pauseStream(this, chn, pause == 1);
        }
    }

    public boolean hasStream(int chn, int streamType) {
        StandInDevice device = StandInDevice.get(devId);
        return device != null && device.hasStream(this, chn, streamType);
    }

    /** Talk audio is accepted while connected and handed to the camera; no reply is sent for it. */
    public int NativeSendTalkData(int chn, byte[] data, int length) {
        StandInDevice device = StandInDevice.get(devId);
        if (connectStatus != 0 || device == null) {
            return -1;
        }
        device.talk(length);
        return 0;
    }

    /**
     * Sends one command; the device's answer is reported under the DevCmd of the same name, if
     * there is one. Returns the device's code (-1 when not connected).
     */
    public int NativeTransmit(int chn, String cmd, String jsonArgs) {
        StandInDevice device = StandInDevice.get(devId);
        StandInDevice.Reply reply = connectStatus != 0 || device == null
                ? new StandInDevice.Reply(-1, null) : device.handle(this, chn, cmd, jsonArgs);
        try {
            int resType = DevResult.DevCmd.valueOf(cmd).code;
            postEvent(chn, resType, reply.code, reply.body);
            for (String page : reply.more) {
                postEvent(chn, resType, reply.code, page);
            }
        } catch (IllegalArgumentException noReply) {
            // commands such as ptzControl have no reply
            answerAsPlatform(cmd, reply.code);
        }
        if (reply.then != null) {
            reply.then.run();
        }
        return reply.code;
    }

    /** The face labels and alerts (storeFaceImage, setFaceBack) are answered as platform replies. */
    public static void answerAsPlatform(String cmd, int code) {
        for (PlatResult.PlatCmd platCmd : PlatResult.PlatCmd.values()) {
            if (platCmd.name().equals(cmd)) {
                PlatformSession.getSession().deliver(3, "{\"MessageType\":\"" + cmd + "\",\"ResultCode\":" + code + "}");
            }
        }
    }

    /** Called by the device for answers and events it raises itself (alarms, download progress). */
    public void postEvent(int chn, int resType, int retVal, String jsonBody) {
        MAIN.post(() -> eventCallback.onEventCallback(chn, resType, retVal, connType, jsonBody));
    }

    /** Called by the device's stream thread for each frame. */
    public void postFrame(int chn, byte[] frame) {
        streamCallback.onStreamCallback(chn, frame, frame.length);
    }
}
