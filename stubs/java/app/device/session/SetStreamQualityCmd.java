// Stand-in for the camera SDK's stream-quality command (queued by DeviceConnection.submit).
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;

class SetStreamQualityCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;
    private final int quality;

    SetStreamQualityCmd(DeviceConnection device, DevResult.DevCmd devCmd, int channel, int quality) {
        super(devCmd, device.connType);
        this.device = device;
        this.channel = channel;
        this.quality = quality;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(channel, devCmd.name(), "[" + quality + "]");
    }
}
