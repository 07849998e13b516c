// Stand-in for the camera SDK's client-type command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class SetClientTypeCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;
    private final int clientType;

    SetClientTypeCmd(DeviceConnection device, DevResult.DevCmd devCmd, int channel, int clientType) {
        super(devCmd, device.connType);
        this.device = device;
        this.channel = channel;
        this.clientType = clientType;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(channel, devCmd.name(), "[" + clientType + "]");
    }
}
