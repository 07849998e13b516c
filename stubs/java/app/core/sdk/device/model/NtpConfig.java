// Stand-in for the camera SDK's clock settings (NTP and time zone).
package app.core.sdk.device.model;

public class NtpConfig {
    public int ntpOpen;
    public int euroTime;
    public int ntpRefTime;
    public int timeZone;
    public String ntpServer;
    public int ntpPort;

    @Override
    public String toString() {
        return "NtpConfig{ntpOpen=" + ntpOpen + ", timeZone=" + timeZone + ", ntpServer=" + ntpServer + "}";
    }
}
