// Stand-in for MPAndroidChart's BarChart (the chart library is served from JitPack, not Maven Central):
// a View that keeps its BarData and settings and draws the bars scaled to the left axis range, the
// axes with their labels (x labels from the x axis ValueFormatter) and legend. A tap selects a bar
// and the marker shows its entry. Dragging and zooming are not done.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    private static final int Y_LABEL_COUNT = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private BarData data;
    private MarkerView marker;
    private Highlight highlighted;
    private ValueAnimator animator;
    private float phaseX = 1f;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private Typeface noDataTextTypeface;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final RectF bar = new RectF();
    private final float density;

    // Ranges of the last layout pass: x in entry units, y of the left and right axes.
    private float xMin, xMax, leftMin, leftMax, rightMin, rightMax;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        barPaint.setStyle(Paint.Style.FILL);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    /** Sets the bars to draw; any selection is cleared. */
    public void setData(BarData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Kept only so isDragEnabled can return it; this stub never pans, while MPAndroidChart lets a
     * zoomed chart be dragged.
     */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * Does nothing in this stub. In MPAndroidChart, this switches pinch zoom on both axes on or
     * off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        this.noDataTextTypeface = typeface;
    }

    /** Shows the bars one after another from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        if (durationMillis <= 0) {
            phaseX = 1f;
            invalidate();
            return;
        }
        phaseX = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP picks a bar here, including the end of a drag. MPAndroidChart highlights
        // only on a single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            computeLayout();
            if (content.width() > 0 && content.contains(event.getX(), event.getY())) {
                float x = xMin + (event.getX() - content.left) / content.width() * (xMax - xMin);
                int bestSet = -1;
                BarEntry picked = null;
                for (int i = 0; i < data.getDataSetCount(); i++) {
                    BarEntry e = nearest(data.getDataSetByIndex(i), x);
                    if (e != null && (picked == null || Math.abs(e.getX() - x) < Math.abs(picked.getX() - x))) {
                        picked = e;
                        bestSet = i;
                    }
                }
                if (picked == null || highlighted != null && highlighted.getDataSetIndex() == bestSet
                        && highlighted.getX() == picked.getX()) {
                    highlighted = null; // a second tap on the same bar deselects it
                } else {
                    highlighted = new Highlight(picked.getX(), bestSet);
                }
                invalidate();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            phaseX = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTypeface(noDataTextTypeface);
                textPaint.setColor(noDataTextColor);
                textPaint.setTextSize(12f * density);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
                textPaint.setTextSize(10f * density);
            }
            return;
        }
        computeLayout();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, barPaint);
        }
        drawYAxis(canvas, axisLeft, leftMin, leftMax, true);
        drawYAxis(canvas, axisRight, rightMin, rightMax, false);
        drawXAxis(canvas);
        drawBars(canvas);
        if (drawBorders) {
            linePaint.setColor(Color.BLACK);
            linePaint.setPathEffect(null);
            canvas.drawRect(content, linePaint);
        }
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void computeLayout() {
        float[] left = yRange(axisLeft);
        float[] right = yRange(axisRight);
        leftMin = left[0];
        leftMax = left[1];
        rightMin = right[0];
        rightMax = right[1];
        float halfBar = data.getBarWidth() / 2f;
        xMin = data.getXMin() - halfBar;
        xMax = data.getXMax() + halfBar;

        float gap = 5f * density;
        float lineHeight = textPaint.getFontSpacing();
        float offLeft = gap, offRight = gap, offTop = gap, offBottom = gap;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            offLeft += widestLabel(axisLeft, leftMin, leftMax) + gap;
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) {
            offRight += widestLabel(axisRight, rightMin, rightMax) + gap;
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                offBottom += lineHeight + gap;
            } else {
                offTop += lineHeight + gap;
            }
        }
        if (legend.isEnabled()) {
            offBottom += lineHeight + gap;
        }
        content.set(getPaddingLeft() + offLeft, getPaddingTop() + offTop,
                getWidth() - getPaddingRight() - offRight, getHeight() - getPaddingBottom() - offBottom);
    }

    /** The axis minimum (its own or min(0, data)) and a maximum 10% of the range above the data. */
    private float[] yRange(YAxis axis) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, data.getYMin());
        float max = Math.max(data.getYMax(), min);
        max += (max - min) * 0.1f;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** Evenly spaced round values (steps of 1, 2 or 5 times a power of ten) inside [min, max]. */
    private static List<Float> yValues(float min, float max) {
        List<Float> values = new ArrayList<>();
        double raw = (max - min) / (Y_LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        if (!(step > 0) || Double.isInfinite(step)) {
            values.add(min);
            values.add(max);
            return values;
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float widestLabel(AxisBase axis, float min, float max) {
        textPaint.setTypeface(axis.getTypeface());
        float widest = 0f;
        for (float v : yValues(min, max)) {
            widest = Math.max(widest, textPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return widest;
    }

    private float yPixel(float value, float min, float max) {
        return content.bottom - (value - min) / (max - min) * content.height();
    }

    private float xPixel(float value) {
        return content.left + (value - xMin) / (xMax - xMin) * content.width();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float min, float max, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        float gap = 5f * density;
        textPaint.setTypeface(axis.getTypeface());
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        linePaint.setColor(Color.GRAY);
        for (float v : yValues(min, max)) {
            float y = yPixel(v, min, max);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = isLeft ? content.left - gap : content.right + gap;
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x,
                        y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        linePaint.setPathEffect(null);
        if (axis.isDrawZeroLineEnabled() && min <= 0f && max >= 0f) {
            linePaint.setColor(Color.GRAY);
            float y = yPixel(0f, min, max);
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getTextColor());
            float x = isLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float gap = 5f * density;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        textPaint.setTypeface(xAxis.getTypeface());
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.ceil(data.getXMin());
        int last = (int) Math.floor(data.getXMax());
        float widest = 0f;
        for (int v = first; v <= last; v++) {
            widest = Math.max(widest, textPaint.measureText(xAxis.getValueFormatter().getAxisLabel(v, xAxis)));
        }
        // Labels are skipped at a regular step when they would overlap.
        float unitWidth = content.width() / (xMax - xMin);
        int step = Math.max(1, (int) Math.ceil((widest + gap) / unitWidth));
        float textY = bottom ? content.bottom + gap + textPaint.getTextSize() : content.top - gap;
        linePaint.setColor(Color.GRAY);
        linePaint.setPathEffect(xAxis.getGridDashPathEffect());
        for (int v = first; v <= last; v += step) {
            float x = xPixel(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), x, textY, textPaint);
            }
        }
        linePaint.setPathEffect(null);
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getTextColor());
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
    }

    private void drawBars(Canvas canvas) {
        float halfBar = data.getBarWidth() / 2f;
        textPaint.setTypeface(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(data.getValueTextSize() * density);
        int saveId = canvas.save();
        canvas.clipRect(content);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                bar.set(xPixel(e.getX() - halfBar), yPixel(Math.max(e.getY(), 0f), leftMin, leftMax),
                        xPixel(e.getX() + halfBar), yPixel(Math.min(e.getY(), 0f), leftMin, leftMax));
                barPaint.setColor(set.getColor());
                canvas.drawRect(bar, barPaint);
                if (isHighlighted(s, e)) {
                    barPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, barPaint);
                }
                if (data.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getColor());
                    // Values are formatted with the left axis formatter here. MPAndroidChart
                    // formats bar values with the data set's own value formatter.
                    canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()),
                            bar.centerX(), bar.top - 2f * density, textPaint);
                }
            }
        }
        canvas.restoreToCount(saveId);
        textPaint.setTextSize(10f * density);
    }

    private void drawLegend(Canvas canvas) {
        float gap = 5f * density;
        float baseline = getHeight() - getPaddingBottom() - gap - textPaint.descent();
        if (legend.isEnabled()) {
            textPaint.setTypeface(legend.getTypeface());
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float size = textPaint.getTextSize();
            float x = getPaddingLeft() + gap;
            for (IBarDataSet set : data.getDataSets()) {
                barPaint.setColor(set.getColor());
                canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, barPaint);
                x += size + gap / 2f;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, baseline, textPaint);
                x += textPaint.measureText(label) + 2f * gap;
            }
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        IBarDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        BarEntry entry = set == null ? null : nearest(set, highlighted.getX());
        if (entry == null || entry.getX() != highlighted.getX()) {
            return;
        }
        marker.refreshContent(entry, highlighted);
        float y = Math.max(content.top, Math.min(content.bottom,
                yPixel(Math.max(entry.getY(), 0f), leftMin, leftMax)));
        marker.draw(canvas, xPixel(entry.getX()), y);
    }

    private boolean isHighlighted(int dataSetIndex, BarEntry e) {
        return highlighted != null && highlighted.getDataSetIndex() == dataSetIndex
                && highlighted.getX() == e.getX();
    }

    private static BarEntry nearest(IBarDataSet set, float x) {
        BarEntry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }
}
