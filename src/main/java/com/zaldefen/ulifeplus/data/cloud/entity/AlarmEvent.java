/*
 * Builds a time-scale event from an alarm's time span, choosing its event type from the alarm
 * type.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;

/**
 * TimeScale alarm event: the alarm type picks the event type (0/1 motion, 2-4 sound, 6/7
 * temperature).
 */
public class AlarmEvent extends TimeScaleEvent {

    public AlarmEvent(long startTime, long endTime, int alarmType, String label) {
        super(startTime, endTime);
        // The tests run in order, so negative types count as motion, and 5 or anything above 7
        // falls to Others.
        if (alarmType <= 1) {
            setEventType(TimeScaleEventType.Motion);
        } else if (alarmType <= 4) {
            setEventType(TimeScaleEventType.Sound);
        } else if (alarmType == 6 || alarmType == 7) {
            setEventType(TimeScaleEventType.Temp);
        } else {
            setEventType(TimeScaleEventType.Others);
        }
    }
}
