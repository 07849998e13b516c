/*
 * Maps a numeric alarm type to a localized label taken from string resources. Several codes share
 * one label, and a code not listed in the switch falls back to the generic message string.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;

import com.zaldefen.ulifeplus.R;

/**
 * The text shown for a push message's alarm type.
 */
public class AlarmUtils {

    public static String getAlarmTypeName(Context context, int alarmType) {
        int resId;
        switch (alarmType) {
            // Types 0 and 1 share the motion label, just as 2 and 3 share the PIR label and 20 and
            // 51 share the low-battery label.
            case 0:
            case 1:
                resId = R.string.setting_move_motion;
                break;
            case 2:
            case 3:
                resId = R.string.iot_alarm_pir_alarm;
                break;
            case 4:
                resId = R.string.sound_sensor;
                break;
            case 6:
                resId = R.string.temp_setting_lower_limit_setting;
                break;
            case 7:
                resId = R.string.temp_setting_upper_limit_setting;
                break;
            case 20:
            case 51:
                resId = R.string.iot_alarm_low_battery;
                break;
            case 52:
                resId = R.string.iot_alarm_door_open;
                break;
            case 53:
                resId = R.string.iot_alarm_door_close;
                break;
            case 54:
                resId = R.string.iot_alarm_door_break;
                break;
            // Catches every unlisted code, such as 5, anything from 8 to 19, or 21 to 50, so an
            // unknown type still gets a label.
            default:
                resId = R.string.string_message;
                break;
        }
        return context.getString(resId);
    }
}
