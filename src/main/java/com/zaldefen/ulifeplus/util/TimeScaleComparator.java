/*
 * Orders timescale events by ascending start time, returning 1, -1 or 0 from explicit comparisons
 * of the two start values.
 */
package com.zaldefen.ulifeplus.util;

import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;

import java.util.Comparator;

final class TimeScaleComparator implements Comparator<TimeScaleEvent>
{
    @Override
    public int compare(TimeScaleEvent leftTimeScaleEvent,
            TimeScaleEvent rightTimeScaleEvent)
    {
        // Comparing directly, instead of subtracting longs and casting to int, keeps large time
        // differences from overflowing the result; equal start times give 0.
        if (leftTimeScaleEvent.getStartTime() > rightTimeScaleEvent
                .getStartTime())
        {
            return 1;
        } else if (leftTimeScaleEvent.getStartTime() < rightTimeScaleEvent
                .getStartTime())
        {
            return -1;
        } else
        {
            return 0;
        }
    }
}
