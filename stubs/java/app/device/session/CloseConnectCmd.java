// Stand-in for the camera SDK's close-connection command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class CloseConnectCmd extends DevCommand {
    final DeviceConnection device;

    CloseConnectCmd(DeviceConnection device, DevResult.DevCmd devCmd) {
        super(devCmd, device.connType);
        this.device = device;
    }

    @Override
    public void execute() {
        device.session.NativeClose();
    }
}
