// Stand-in for the camera SDK's SD card space figures, as a formatDevSdCard reply carries them.
package sdk.gos.core.device.model;

public class DevSdInfo {
    public long usedSpace;
    public long freeSpace;
}
