// Stand-in for the camera SDK's talk-audio command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class SendTalkDataCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;
    private final byte[] data;

    SendTalkDataCmd(DeviceConnection device, DevResult.DevCmd devCmd, int channel, byte[] data) {
        super(devCmd, device.connType);
        this.device = device;
        this.channel = channel;
        this.data = data;
    }

    @Override
    public void execute() {
        // Audio captured while talk is paused is dropped.
        if (device.isTalkAllowed) {
            device.session.NativeSendTalkData(channel, data, data.length);
        }
    }
}
