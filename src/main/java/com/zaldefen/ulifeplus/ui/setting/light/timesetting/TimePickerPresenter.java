/*
 * Holds the hour and minute chosen on the time picker. parseTime seeds them from an "HH:MM"
 * string, and the wheel listeners overwrite them with wheel positions. loadWheelData sends
 * labelled lists plus the current values to the view. returnResult turns the values back into a
 * zero-padded string.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.content.Intent;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TimePickerPresenter extends BasePresenter<TimePickerView> implements TimePickerPresenterContract {

    private int hour = 0;
    private int minute = 0;

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    @Override
    public void onDevEvent(String dev, DevResult devResult) {

    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void parseTime(String time) {
        try {
            // "07:30" gives hour 7 and minute 30. A null string, or one without a colon, throws
            // and is caught, which leaves at least the minute unchanged.
            String[] arr = time.split(":");
            hour = Integer.parseInt(arr[0]);
            minute = Integer.parseInt(arr[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void loadWheelData() {
        List<String> hourWheelData = new ArrayList<String>();
        List<String> minuteWheelData = new ArrayList<String>();

        for (int i = 0; i < 24; i++) {
            hourWheelData.add(i + " H");
        }

        for (int i = 0; i < 60; i++) {
            minuteWheelData.add(i + " Min");
        }

        mView.showTimeWheels(hourWheelData, minuteWheelData, hour, minute);
    }

    public void returnResult() {
        Intent intent = new Intent();
        // Hour 7 and minute 5 give "07:05", the form parseTime reads. Result code 102 is set here,
        // and this method does not finish the activity.
        intent.putExtra("time", String.format("%02d:%02d", hour, minute));
        mActivity.setResult(102, intent);
    }
}
