/*
 * Opens a native video stream for a DeviceConnection, pausing briefly between failed attempts
 * before retrying. The retry budget lives in the connection's startVideoRetry. startVideo can
 * therefore extend it, and stopStream or disconnect can end it, while the loop runs. When the loop
 * ends it clears isStartVideo, and if no attempt returned 0 it reports event type 2 through
 * onEventCallback.
 */
package app.device.session;

import android.os.SystemClock;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;
import app.device.session.util.DevLog;

class StartVideoCmd extends DevCommand {
    final DeviceConnection device;
    private final int streamType;
    private final int channel;
    private final String streamUrl;
    private final int bitrate;
    private final int protocolFlag;

    /**
     * startVideo passes its password, volume and resetBuf arguments into streamUrl, bitrate and
     * protocolFlag, in that order.
     */
    StartVideoCmd(DeviceConnection device, DevResult.DevCmd devCmd, ConnType connType, int streamType, int channel, String streamUrl, int bitrate, int protocolFlag) {
        super(devCmd, connType);
        this.device = device;
        this.streamType = streamType;
        this.channel = channel;
        this.streamUrl = streamUrl;
        this.bitrate = bitrate;
        this.protocolFlag = protocolFlag;
    }

    @Override
    public void execute() {
        int retVal = -1;
        DevLog.log(device.logTag, "START_VIDEO_1---," + device.devId + "::retVal=" + retVal
                + ",retryStartVideoCount=" + device.startVideoRetry);
        // Example: with a budget of 5 and every open failing, the loop makes five attempts with
        // four 500 ms sleeps; no sleep follows the last attempt. A refill from startVideo mid-loop
        // allows more attempts.
        while (retVal != 0 && device.startVideoRetry > 0) {
            device.startVideoRetry--;
            // Losing the connection ends the loop at once and counts as a failure.
            if (!device.isConnected()) {
                device.startVideoRetry = 0;
                retVal = -1;
                break;
            }
            if (this.streamType == 2) {
                ConnType tcpType = ConnType.TYPE_TCP;
                ConnType connType = this.connType;
            }
            retVal = device.session.NativeOpenStream(channel, streamUrl,
                    device.devHandle, streamType, bitrate, protocolFlag);
            DevLog.log(device.logTag, "START_VIDEO_2---," + device.devId + "::retVal=" + retVal
                    + ",retryStartVideoCount=" + device.startVideoRetry);
            if (retVal != 0 && device.startVideoRetry > 0) {
                int delayMs = 500;
                SystemClock.sleep(delayMs);
                DevLog.log(device.logTag, "START_VIDEO_---," + device.devId + "::sleep()----");
            }
        }
        // Cleared on every exit path, so a later startVideo call can submit a new command.
        device.isStartVideo = false;
        DevLog.log(device.logTag, "START_VIDEO_3---," + device.devId + "::retVal=" + retVal + ",retryStartVideoCount=" + device.startVideoRetry);
        if (retVal != 0) {
            device.onEventCallback(0,
                    2,
                    -1,
                    this.connType.getValue(), null);
        }
    }
}
