/*
 * Stand-in for MPAndroidChart (not served by the registries here): a plain chart that keeps its
 * data and settings and draws them simply, taking its labels from the formatters.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private Drawable fillDrawable;
    private int circleColor;
    private float circleRadius;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }
}
