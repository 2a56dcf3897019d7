/*
 * Stand-in for MPAndroidChart (not served by the registries here): a plain chart that keeps its
 * data and settings and draws them simply, taking its labels from the formatters.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Draws each entry as a bar scaled to the largest value, its x label below it and, when the set
 * draws values, its value label above it.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private int noDataTextColor = Color.GRAY;
    private float extraTopOffset, extraBottomOffset;
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size is fixed at 24 pixels, and the axis and value text sizes are never read,
        // unlike MPAndroidChart, which draws with them.
        paint.setTextSize(24);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /**
     * Draws at once: the stand-in does not animate.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Durations and easing are ignored here, while MPAndroidChart animates both axes over the
     * given times with the easing.
     */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        invalidate();
    }

    /**
     * The value that the x axis formatter labels for an entry.
     */
    protected float xLabelValue(Entry entry, int index) {
        return entry.getX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every chart type, line and radar included, is drawn as bars here, and the description
        // and legend are never drawn, unlike MPAndroidChart.
        super.onDraw(canvas);
        float bottom = getHeight() - paint.getTextSize() - extraBottomOffset;
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(NO_DATA_TEXT, 0, getHeight() / 2f, paint);
            return;
        }
        float max = data.getYMax();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            int count = set.getEntryCount();
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                float left = getWidth() * i / (float) count;
                float top = extraTopOffset + paint.getTextSize()
                        + (bottom - extraTopOffset - paint.getTextSize()) * (1 - (max > 0 ? entry.getY() / max : 0));
                paint.setColor(set.getColor());
                canvas.drawRect(left + 2, top, left + getWidth() / (float) count - 2, bottom, paint);
                paint.setColor(xAxis.getTextColor());
                if (xAxis.isEnabled()) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(xLabelValue(entry, i)), left, getHeight() - extraBottomOffset, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), left, top, paint);
                }
            }
        }
    }
}
