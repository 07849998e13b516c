// Stand-in for BubbleSeekBar's config builder, called under its short names: b(float) min, a(float) max,
// b(int) section count, c(int) track colour, a(int) progress colour, b() section marks, c() progress text, a() apply.
package com.xw.repo;

import android.graphics.Color;

public class BubbleConfigBuilder {
    private final BubbleSeekBar bar;
    float min;
    float max = 100;
    int sectionCount = 10;
    int trackColor = Color.LTGRAY;
    int secondTrackColor = Color.BLUE;
    boolean showSectionMark;
    boolean showThumbText;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
    }

    public BubbleConfigBuilder b(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder a(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder b(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder c(int trackColor) {
        this.trackColor = trackColor;
        return this;
    }

    public BubbleConfigBuilder a(int secondTrackColor) {
        this.secondTrackColor = secondTrackColor;
        return this;
    }

    public BubbleConfigBuilder b() {
        showSectionMark = true;
        return this;
    }

    public BubbleConfigBuilder c() {
        showThumbText = true;
        return this;
    }

    public void a() {
        bar.config(this);
    }
}
