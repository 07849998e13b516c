/*
 * Fetches a device's attribute set over the LAN session. doResquest fills a fresh DeviceAttr
 * through the native call and, when it returns 0, copies every field into the attr field. Both
 * result builders wrap attr into a GetDevAttrResult together with the command, so subclasses only
 * implement onResponseResult.
 */
package com.zaldefen.lan.response;

import com.zaldefen.lan.entity.DeviceAttr;
import com.zaldefen.lan.jni.LanSession;
import com.zaldefen.lan.result.BaseResult;
import com.zaldefen.lan.result.GetDevAttrResult;

public abstract class GetDevAttrResponse extends BaseResponse<GetDevAttrResult> {
    /**
     * Holds the copy from the last call that returned 0 and stays null if none has. A failure
     * result may therefore carry null, or attributes from an earlier successful run of this
     * instance.
     */
    protected DeviceAttr attr;

    public GetDevAttrResponse(LanSession session) {
        super(session, BaseResult.PlatCmd.getDevAttr);
    }

    @Override
    protected int doResquest(int channel) {
        // A scratch object is handed to native code so attr is only replaced when the call reports
        // 0; on any other code attr keeps its previous value.
        DeviceAttr devAttr = new DeviceAttr();
        int result = session.NativeGetDevAttr(channel, devAttr);
        if (result == 0) {
            this.attr = new DeviceAttr();
            // Text fields go through new String(...) while numeric flags are assigned directly; a
            // field added to DeviceAttr must also be added here or it will be missing from the
            // result.
            this.attr.devName = new String(devAttr.devName);
            this.attr.devId = new String(devAttr.devId);
            this.attr.wifiMac = new String(devAttr.wifiMac);
            this.attr.lineMac = new String(devAttr.lineMac);
            this.attr.devType = new String(devAttr.devType);
            this.attr.fw = new String(devAttr.fw);
            this.attr.hw = new String(devAttr.hw);
            this.attr.allSafety = devAttr.allSafety;
            this.attr.loopVideo = devAttr.loopVideo;
            this.attr.wdr = devAttr.wdr;
            this.attr.recordDuration = new String(devAttr.recordDuration);
            this.attr.motion = devAttr.motion;
            this.attr.noise = devAttr.noise;
            this.attr.night = devAttr.night;
            this.attr.alarmtone = devAttr.alarmtone;
            this.attr.MotionSensitivity = devAttr.MotionSensitivity;
            this.attr.AudioSensitivity = devAttr.AudioSensitivity;
            this.attr.TemperatureAlarm = devAttr.TemperatureAlarm;
            this.attr.Upperlimit = devAttr.Upperlimit;
            this.attr.Lowerlimit = devAttr.Lowerlimit;
            this.attr.tempType = devAttr.tempType;
            this.attr.lowbatery = devAttr.lowbatery;
            this.attr.PlayCradlesong = devAttr.PlayCradlesong;
            this.attr.apSsid = new String(devAttr.apSsid);
            this.attr.apPsw = new String(devAttr.apPsw);
        }
        return result;
    }

    @Override
    protected GetDevAttrResult getFailedData(int result) {
        // Failure and success build the same result, so only the code tells them apart.
        return new GetDevAttrResult(cmd, result, this.attr);
    }

    @Override
    protected GetDevAttrResult getSuccessData(int result) {
        return new GetDevAttrResult(cmd, result, this.attr);
    }

}
