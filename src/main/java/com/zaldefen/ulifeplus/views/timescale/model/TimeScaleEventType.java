package com.zaldefen.ulifeplus.views.timescale.model;

import android.graphics.Color;

/**
 * Kinds of timeline events; each has the colour it is drawn in.
 */
public enum TimeScaleEventType {
    Normal, Motion, Sound, Temp, Others;

    private int color = Color.GRAY;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
