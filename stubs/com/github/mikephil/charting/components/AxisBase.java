// Stand-in for MPAndroidChart's AxisBase (the chart library is served from JitPack, not Maven Central):
// the settings an axis keeps (grid lines, axis line, labels and their formatter, dashed grid, minimum)
// and that the stand-in BarChart draws by.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private DashPathEffect gridDashPathEffect;
    private ValueFormatter valueFormatter;
    private float axisMinimum;
    private boolean customAxisMinimum;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    /** Grid lines drawn as dashes of lineLength px, spaceLength px apart, starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lowest value the axis shows; without it the chart takes min(0, lowest data value). */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
        this.customAxisMinimum = true;
    }

    public boolean isAxisMinCustom() {
        return customAxisMinimum;
    }
}
