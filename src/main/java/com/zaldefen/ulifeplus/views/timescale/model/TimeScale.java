package com.zaldefen.ulifeplus.views.timescale.model;

/**
 * Zoom levels of the timeline: how many seconds one scale mark spans.
 */
public enum TimeScale {
    TwoHour(7200), FortySecond(40);

    public final int seconds;

    TimeScale(int seconds) {
        this.seconds = seconds;
    }
}
