// Stand-in for the camera SDK's connect reply: connectStatus 0 connected, 1 failed or lost, 11 connection type changed.
package com.obravia.platform.device.result;

public class ConnectResult extends DevResult {
    int connectStatus;

    public ConnectResult(int streamChn, int connectStatus, int retVal, int connType, String jsonBody) {
        init(DevCmd.connect, streamChn, retVal);
        this.connectStatus = connectStatus;
    }

    public int getConnectStatus() {
        return connectStatus;
    }
}
