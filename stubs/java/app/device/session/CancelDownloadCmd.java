// Stand-in for the camera SDK's cancel-download command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class CancelDownloadCmd extends DevCommand {
    final DeviceConnection device;
    private final int id;

    CancelDownloadCmd(DeviceConnection device, DevResult.DevCmd devCmd, int id) {
        super(devCmd, device.connType);
        this.device = device;
        this.id = id;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(id, devCmd.name(), "[]");
    }
}
