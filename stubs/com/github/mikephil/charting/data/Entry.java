// Stand-in for MPAndroidChart's Entry (the chart library is served from JitPack, not Maven Central):
// one point of a chart, an x and a y value, as the project's chart code and marker use it.
package com.github.mikephil.charting.data;

public class Entry {
    /**
     * Final here; the library's Entry also has setX and setY.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
