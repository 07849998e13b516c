/*
 * Mutable holder for one sensor's name, id, type, state and mode, filled through setters;
 * SensorAdapterFactory reads only the name and the state.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

public class SensorInfo {
    /**
     * Read by SensorAdapterFactory only as zero or non-zero, which turns the row switch off or on.
     */
    private int sensorState;
    private int sensorType;
    private String sensorName;
    private int mode;
    private String sensorId;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorState(int sensorState) {
        this.sensorState = sensorState;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getSensorState() {
        return sensorState;
    }

    public int getSensorType() {
        return sensorType;
    }
}
