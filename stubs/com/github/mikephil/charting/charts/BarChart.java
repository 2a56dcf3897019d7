/*
 * Stand-in for MPAndroidChart (not served by the registries here): a plain chart that keeps its
 * data and settings and draws them simply, taking its labels from the formatters.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
