// Stand-in for the camera SDK's TF-card download command (queued by DeviceConnection.submit).
package app.device.session;

import com.google.gson.Gson;
import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class DownloadCmd extends DevCommand {
    final DeviceConnection device;
    private final int id;
    private final String sourcePath;
    private final String localPath;

    DownloadCmd(DeviceConnection device, DevResult.DevCmd devCmd, int id, String sourcePath, String localPath) {
        super(devCmd, device.connType);
        this.device = device;
        this.id = id;
        this.sourcePath = sourcePath;
        this.localPath = localPath;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(id, devCmd.name(), new Gson().toJson(new String[]{sourcePath, localPath}));
    }
}
