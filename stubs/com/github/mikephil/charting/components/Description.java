// Stand-in for MPAndroidChart's Description (the chart library is served from JitPack, not Maven Central):
// the chart's description text. The project only switches it off, so the stand-in keeps no text and the
// chart draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
