// Stand-in for MPAndroidChart's IBarDataSet (the chart library is served from JitPack, not Maven Central):
// the data set type a BarData holds; only what the stand-in BarChart reads to draw bars and legend.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();
}
