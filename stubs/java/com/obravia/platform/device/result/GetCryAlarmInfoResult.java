// Stand-in for the camera SDK's baby-cry alarm setting reply.
package com.obravia.platform.device.result;

public class GetCryAlarmInfoResult extends DevResult {
    public int crySwitch;
}
