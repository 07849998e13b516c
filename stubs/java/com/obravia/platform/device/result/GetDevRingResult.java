// Stand-in for the camera SDK's lullaby selection reply.
package com.obravia.platform.device.result;

public class GetDevRingResult extends DevResult {
    int ringSrcNo;

    public int getRingSrcNo() {
        return ringSrcNo;
    }
}
