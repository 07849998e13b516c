// Stand-in for the camera SDK's stop-local-recording command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class StopLocalStoreCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;

    StopLocalStoreCmd(DeviceConnection device, DevResult.DevCmd devCmd, int channel) {
        super(devCmd, device.connType);
        this.device = device;
        this.channel = channel;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(channel, devCmd.name(), "[]");
    }
}
