// Stand-in for the camera SDK's download progress reply: status 0 running, 1 done, -1 failed.
package com.obravia.platform.device.result;

public class DownloadResult extends DevResult {
    int downloadStatus;
    int progress;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getProgress() {
        return progress;
    }
}
