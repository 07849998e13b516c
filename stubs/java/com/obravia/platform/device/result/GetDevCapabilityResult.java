// Stand-in for the camera SDK's capability reply: the device's flags in the shape of GetDevCapabilityResponse.Param.
package com.obravia.platform.device.result;

import com.obravia.platform.device.ulife.response.GetDevCapabilityResponse;

public class GetDevCapabilityResult extends DevResult {
    GetDevCapabilityResponse.Param capability;

    public int getCapabilityType() {
        return capability == null ? 0 : capability.c_device_type;
    }

    public GetDevCapabilityResponse.Param getCapability() {
        return capability;
    }
}
