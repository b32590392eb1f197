// Stand-in for MPAndroidChart's Description (the chart library is served from JitPack, not Maven Central):
// a text the chart draws in its bottom right corner when enabled and not empty.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
