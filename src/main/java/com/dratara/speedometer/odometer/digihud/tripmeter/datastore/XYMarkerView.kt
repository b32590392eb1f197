package com.dratara.speedometer.odometer.digihud.tripmeter.datastore

import android.content.Context
import android.widget.TextView
import com.dratara.speedometer.odometer.digihud.tripmeter.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Marker of the statistics bar chart: shows the value of the highlighted bar above it.
 */
class XYMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view) {

    /**
     * This is null if custom_marker_view lacks tvContent, and the text is then never set.
     */
    private val tvContent: TextView? = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Shows the Float as Kotlin prints it: 12.5 gives "12.5", and 3 gives "3.0".
        tvContent?.text = e?.y?.toString()
        // super measures and lays out the marker, so the text is set first and the size fits it.
        super.refreshContent(e, highlight)
    }

    // Centred horizontally over the bar and drawn above its top.
    override fun getOffset(): MPPointF {
        // For a marker 120 wide and 60 high, the offset is (-60, -60). An odd width is halved with
        // the remainder dropped.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
