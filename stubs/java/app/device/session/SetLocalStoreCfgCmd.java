// Stand-in for the camera SDK's local-recording setting command (queued by DeviceConnection.submit).
package app.device.session;

import com.google.gson.Gson;
import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;

class SetLocalStoreCfgCmd extends DevCommand {
    final DeviceConnection device;
    private final Object[] args;

    SetLocalStoreCfgCmd(DeviceConnection device, DevResult.DevCmd devCmd, ConnType connType, int storeMode, int reserved, int timeZone, int storeTime, String deviceId) {
        super(devCmd, connType);
        this.device = device;
        this.args = new Object[]{storeMode, reserved, timeZone, storeTime, deviceId};
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(0, devCmd.name(), new Gson().toJson(args));
    }
}
