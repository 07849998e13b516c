// Stand-in for the camera SDK's reply naming the strobe siren found while pairing.
package com.obravia.platform.device.result;

public class PairIotStrobeSirenResult extends DevResult {
    public String iotSensorId;
}
