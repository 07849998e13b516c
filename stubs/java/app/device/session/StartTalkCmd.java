// Stand-in for the camera SDK's start-talk command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;

class StartTalkCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;

    StartTalkCmd(DeviceConnection device, DevResult.DevCmd devCmd, ConnType connType, int channel) {
        super(devCmd, connType);
        this.device = device;
        this.channel = channel;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(channel, devCmd.name(), "[]");
    }
}
