// Stand-in for the camera SDK's alarm message, sent from a device or an FCM push to the push receiver.
package app.sdk.session.device.alarm;

import java.io.Serializable;

import app.sdk.session.platform.source.PushSource;

public class AlarmInfo implements Serializable {
    public String uid;
    public String devId;
    public int alarmType;
    public int channel;
    public String url;
    public String time;
    public double humitureValue;
    public PushSource source = PushSource.LOCAL;

    @Override
    public String toString() {
        return "AlarmInfo{uid=" + uid + ", alarmType=" + alarmType + ", channel=" + channel + ", time=" + time
                + ", url=" + url + ", source=" + source + "}";
    }
}
