// Stand-in for MPAndroidChart's MPPointF (the chart library is served from JitPack, not Maven Central):
// a point in pixels, here the offset a MarkerView is drawn at relative to the selected bar.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
