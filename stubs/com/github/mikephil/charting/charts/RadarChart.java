/*
 * Stand-in for MPAndroidChart (not served by the registries here): a plain chart that keeps its
 * data and settings and draws them simply, taking its labels from the formatters.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;

/**
 * Its spokes are labelled by index, as radar entries carry no x.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth, webLineWidthInner;
    private int webColor, webColorInner;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    @Override
    protected float xLabelValue(Entry entry, int index) {
        return index;
    }
}
