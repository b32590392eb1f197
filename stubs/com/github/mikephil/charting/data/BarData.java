// Stand-in for MPAndroidChart's BarData (the chart library is served from JitPack, not Maven Central):
// the data sets a BarChart draws, their bar width (in x units) and how bar values are written.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 10f;
    private boolean drawValues = true;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return bound(true, false);
    }

    public float getXMax() {
        return bound(true, true);
    }

    public float getYMin() {
        return bound(false, false);
    }

    public float getYMax() {
        return bound(false, true);
    }

    private float bound(boolean ofX, boolean max) {
        float result = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float v = ofX ? e.getX() : e.getY();
                result = max ? Math.max(result, v) : Math.min(result, v);
            }
        }
        return getEntryCount() == 0 ? 0f : result;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Size in dp of the value written above each bar. */
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }
}
