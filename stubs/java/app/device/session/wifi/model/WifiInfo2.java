// Stand-in for the camera SDK's Wi-Fi network entry, as a device scan lists it.
package app.device.session.wifi.model;

public class WifiInfo2 {
    public String ssid;
    /** 0..100 */
    public int signal;
}
