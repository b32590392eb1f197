// Stand-in for MPAndroidChart's Legend (the chart library is served from JitPack, not Maven Central):
// when enabled, the chart draws each data set's color and label under the bars.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
