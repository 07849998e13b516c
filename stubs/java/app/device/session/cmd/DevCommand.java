// Stand-in for the camera SDK's queued device command; PlatformSession.submit runs execute() off the main thread.
package app.device.session.cmd;

import com.obravia.platform.device.result.DevResult;

import app.device.session.type.ConnType;

public abstract class DevCommand {
    protected final DevResult.DevCmd devCmd;
    protected final ConnType connType;

    public DevCommand(DevResult.DevCmd devCmd, ConnType connType) {
        this.devCmd = devCmd;
        this.connType = connType;
    }

    public abstract void execute();
}
