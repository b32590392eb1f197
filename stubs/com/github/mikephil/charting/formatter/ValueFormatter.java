// Stand-in for MPAndroidChart's ValueFormatter (the chart library is served from JitPack, not Maven Central):
// turns an axis value into its label; by default the number with at most one decimal.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Gives "2" for 2.0; the library's default gives String.valueOf, "2.0".
        return new DecimalFormat("#.#").format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
