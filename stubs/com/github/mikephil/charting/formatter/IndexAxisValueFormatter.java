// Stand-in for MPAndroidChart's IndexAxisValueFormatter (the chart library is served from JitPack, not
// Maven Central): the label of x value i is labels[i] (rounded); values outside the array get "".
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(String[] labels) {
        this.labels = labels == null ? new String[0] : labels;
    }

    public String[] getValues() {
        return labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds, so 1.6 gives labels[2]; the library gives "" when rounding and truncating
        // differ.
        int index = Math.round(value);
        return index >= 0 && index < labels.length && labels[index] != null ? labels[index] : "";
    }
}
