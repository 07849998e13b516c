/*
 * Stores two times in seconds since the epoch and a kind that starts as Normal and can be changed
 * only from this class, its subclasses or its package. Sorting puts events in order of their start
 * times.
 */
package com.zaldefen.ulifeplus.views.timescale.model;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A span of the timeline in seconds (start inclusive, end exclusive) and its kind; ordered by start.
 */
public class TimeScaleEvent implements Comparable<TimeScaleEvent> {
    private final long startTime;
    private final long endTime;
    private TimeScaleEventType eventType = TimeScaleEventType.Normal;

    public TimeScaleEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public TimeScaleEventType getEventType() {
        return eventType;
    }

    protected void setEventType(TimeScaleEventType eventType) {
        this.eventType = eventType;
    }

    public String getStartTextTime() {
        return format(startTime);
    }

    public String getEndTextTime() {
        return format(endTime);
    }

    private static String format(long seconds) {
        // Seconds are multiplied by 1000 for Date and printed in the device's default time zone; a
        // new formatter is made on every call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    @Override
    public int compareTo(TimeScaleEvent other) {
        // Compares rather than subtracts, so the sign stays right for any long values; equal
        // starts compare equal whatever the ends are.
        return startTime < other.startTime ? -1 : startTime > other.startTime ? 1 : 0;
    }

    @Override
    public String toString() {
        return eventType + "[" + getStartTextTime() + " - " + getEndTextTime() + "]";
    }
}
