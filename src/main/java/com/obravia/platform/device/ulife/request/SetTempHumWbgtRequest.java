/*
 * Builds a command-2060 request that sets temperature, humidity and WBGT alarm values. It reuses
 * the nested Temp, Hum and Wbgt types of GetTempHumWbgtResponse as the payload, so the request has
 * the same section shape as that response. Each argument fills its own section independently of
 * the others.
 */
package com.obravia.platform.device.ulife.request;

import app.device.session.core.model.DeviceTempInfo;
import app.core.sdk.device.model.HumidityAlarm;
import app.core.sdk.device.model.WbgtAlarm;

import com.obravia.platform.device.ulife.response.GetTempHumWbgtResponse;

public class SetTempHumWbgtRequest extends UlifeDevRequest {

    public SetTempHumWbgtRequest(String deviceId, DeviceTempInfo temp, HumidityAlarm humidity, WbgtAlarm wbgtAlarm) {
        super(deviceId, 2060);
        Param param = (Param) ((RequestBody) this.Body).DeviceParam;
        // A null argument leaves its section null, so only the sections for non-null arguments
        // carry values.
        if (temp != null) {
            param.temp_info = new GetTempHumWbgtResponse.Temp();
            param.temp_info.alarm_enale = temp.alarmEnable;
            param.temp_info.temperature_type = temp.temperatureType;
            param.temp_info.curr_temperature_value = temp.currentValue;
            param.temp_info.max_alarm_value = temp.maxAlarmValue;
            param.temp_info.min_alarm_value = temp.minAlarmValue;
        }

        if (humidity != null) {
            param.hum_info = new GetTempHumWbgtResponse.Hum();
            param.hum_info.alarm_enale = humidity.alarmEnable;
            param.hum_info.humidity_type = humidity.humidityType;
            param.hum_info.curr_humidity_value = humidity.currentValue;
            param.hum_info.max_alarm_value = humidity.maxAlarmValue;
            param.hum_info.min_alarm_value = humidity.minAlarmValue;
        }

        // The WBGT section has no type field, so only the enable flag and the current, max and min
        // values are copied.
        if (wbgtAlarm != null) {
            param.wbgt_info = new GetTempHumWbgtResponse.Wbgt();
            param.wbgt_info.alarm_enale = wbgtAlarm.alarmEnable;
            param.wbgt_info.curr_wbgt_value = wbgtAlarm.currentValue;
            param.wbgt_info.max_alarm_value = wbgtAlarm.maxAlarmValue;
            param.wbgt_info.min_alarm_value = wbgtAlarm.minAlarmValue;
        }
    }

    @Override
    public RequestDeviceParam getRequestDeviceParam() {
        return new Param();
    }

    /**
     * These fields stay null until the constructor fills them. The base class has already set
     * CMDType, channel and subId on this same object.
     */
    class Param extends RequestDeviceParam {
        public GetTempHumWbgtResponse.Hum hum_info;
        public GetTempHumWbgtResponse.Temp temp_info;
        public GetTempHumWbgtResponse.Wbgt wbgt_info;

    }


}
