// Stand-in for the camera SDK's connect command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;

class ConnectCmd extends DevCommand {
    final DeviceConnection device;

    ConnectCmd(DeviceConnection device, DevResult.DevCmd devCmd, ConnType connType, boolean isRetry) {
        super(devCmd, connType);
        this.device = device;
    }

    @Override
    public void execute() {
        device.session.NativeConnect(connType.getValue());
        device.isConnecting = false;
    }
}
