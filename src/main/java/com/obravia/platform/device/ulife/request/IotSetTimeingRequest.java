/*
 * Builds a command-8196 request carrying one timer entry for a pin port. The base constructor
 * creates an empty IotParam through the overridden factory, and this constructor then fills its
 * fields from the arguments.
 */
package com.obravia.platform.device.ulife.request;

import java.util.ArrayList;
import java.util.List;

public class IotSetTimeingRequest extends UlifeDevRequest {

    public IotSetTimeingRequest(String DeviceId, int PinPort, int timeID, int device_switch, int time, List<Integer> execution_rule) {
        super(DeviceId, 8196);
        IotParam iotParam = (IotParam) ((RequestBody) this.Body).DeviceParam;
        iotParam.PinPort = PinPort;
        iotParam.device_switch = device_switch;
        iotParam.time = time;
        iotParam.timeID = timeID;
        // A null rule list leaves execution_rule null. Any other list is copied, so later changes
        // to the caller's list do not reach the request.
        if (execution_rule != null) {
            iotParam.execution_rule = new ArrayList<>();
            iotParam.execution_rule.addAll(execution_rule);
        }
    }

    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new IotParam();
    }

    class IotParam extends RequestDeviceParam {
        public int PinPort;
        public int timeID;
        public int time;
        public int device_switch;

        public List<Integer> execution_rule;
    }

}
