/*
 * Timescale event that passes its start and end times to TimeScaleEvent, then tags itself with the
 * Normal event type so the timescale treats it as an ordinary recording segment.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;

/**
 * TimeScale实体
 */
public class NormalVideoEvent extends TimeScaleEvent

{
    public NormalVideoEvent(long startTime, long endTime)
    {
        super(startTime, endTime);
        setEventType(TimeScaleEventType.Normal);
    }
}
