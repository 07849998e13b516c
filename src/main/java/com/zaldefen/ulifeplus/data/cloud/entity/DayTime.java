/*
 * Plain data holder for a time span: start and end values plus the text shown for it. Both
 * constructors and the setters store values as given, without validation, and toString prints all
 * three fields.
 */
package com.zaldefen.ulifeplus.data.cloud.entity;

/**************************************
 * 类描述: 日期项` 时间段信息
 ***************************************/
public class DayTime {
    /**
     * Nothing checks that startTime is at most endTime, and the unit is whatever the caller
     * supplies.
     */
    private long startTime;
    private long endTime;
    /**
     * The display text is independent of the two numbers; changing them does not update it.
     */
    private String formatTime; // 显示的时间

    public DayTime() {
    }

    public DayTime(long startTime, long endTime, String formatTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.formatTime = formatTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    @Override
    public String toString() {
        return "DayTime{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", formatTime='" + formatTime + '\'' +
                '}';
    }
}
