// Stand-in for MPAndroidChart's YAxis (the chart library is served from JitPack, not Maven Central):
// a y axis (the chart has a left and a right one); adds the zero line setting to the axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawZeroLine = false;

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
