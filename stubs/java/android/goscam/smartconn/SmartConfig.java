// Stand-in for the camera SDK's smart-config settings: what the phone sends for a camera to join Wi-Fi.
package android.goscam.smartconn;

public class SmartConfig {
    public String usr;
    public String matchUid;
    public String ssid;
    public String pwd;
    public String bssid;
    public String phoneMac;
    public int localIp;

    /** SmartConnection reads the fields as they are; there is no packed form to make. */
    public void build() {
    }
}
