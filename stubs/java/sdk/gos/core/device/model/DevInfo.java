// Stand-in for the camera SDK's device information (versions, model, SD card, network), as a getDevInfo reply carries it.
package sdk.gos.core.device.model;

public class DevInfo {
    public String deviceUid;
    public String deviceModel;
    public String systemVersion;
    public String appVersion;
    public int frequency;
    public int sdStatus;
    public long usedSpace;
    public long freeSpace;
    public String wifiName;
    public String ip;
    public String netMask;
    public String gateway;
}
