// Stand-in for the camera SDK's speak-file command (queued by DeviceConnection.submit).
package app.device.session;

import com.google.gson.Gson;
import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;

class SendSpeakFileCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;
    private final String filePath;
    private final int repeat;

    SendSpeakFileCmd(DeviceConnection device, DevResult.DevCmd devCmd, ConnType connType, int channel, String filePath, int repeat) {
        super(devCmd, connType);
        this.device = device;
        this.channel = channel;
        this.filePath = filePath;
        this.repeat = repeat;
    }

    @Override
    public void execute() {
        device.session.NativeTransmit(channel, devCmd.name(), new Gson().toJson(new Object[]{filePath, repeat}));
    }
}
