// Stand-in for MPAndroidChart's BarEntry (the chart library is served from JitPack, not Maven Central):
// one bar, at x with height y, as the project's collectors build them.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
