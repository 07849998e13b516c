/*
 * Closes the native stream for one channel and stream type on a DeviceConnection; stopStream
 * queues it only once no stream listener remains.
 */
package app.device.session;

import com.obravia.platform.device.result.DevResult;

import app.device.session.cmd.DevCommand;
import app.device.session.type.ConnType;

class StopVideoCmd extends DevCommand {
    final DeviceConnection device;
    private final int channel;
    private final int streamType;

    StopVideoCmd(DeviceConnection device, DevResult.DevCmd devCmd, ConnType connType, int streamType, int channel) {
        super(devCmd, connType);
        this.device = device;
        this.streamType = streamType;
        this.channel = channel;
    }

    @Override
    public void execute() {
        if (this.streamType == 2) {
            ConnType tcpType = ConnType.TYPE_TCP;
            ConnType connType = this.connType;
        }
        // Uses the device's handle and the stream type given when the command was built.
        device.session.NativeCloseStream(channel,
                device.devHandle, this.streamType);
    }
}
