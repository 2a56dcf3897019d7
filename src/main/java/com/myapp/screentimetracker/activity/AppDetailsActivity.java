/*
 * Shows one app's usage details for either a single day or the last seven days, based on the
 * extras that launched it. It also lets the user view, add, edit and delete that app's usage
 * limits. init reads the app and the range from the intent, fills the header, and then calls the
 * window builders. The builders issue one GetAppList query per time window, tagging each query
 * with a line index x or a radar index y. getUsageStatistics' callback appends each result to the
 * shared entry and label lists and draws a chart once its last window arrives. Limits are read
 * from and written to DatabaseHandler through a bottom sheet, and setLimitAdapter refreshes the
 * list after each change.
 */
package com.myapp.screentimetracker.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrirex.googlead.InterstitialAdManager;
import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.adapter.LimitDataAdapter;
import com.myapp.screentimetracker.asyncClass.GetAppList;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.databinding.ActivityAppDetailsBinding;
import com.myapp.screentimetracker.googlead.GoogleNativeAdManager;
import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.model.AppLimitModel;
import com.myapp.screentimetracker.utils.ApplicationClass;
import com.myapp.screentimetracker.utils.DatabaseHandler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppDetailsActivity extends AppCompatActivity {
    ActivityAppDetailsBinding detailsBinding;
    PackageManager mPm;
    /**
     * Filled from the package's first install time, or left at epoch 0 when the package cannot be
     * found.
     */
    Calendar installDate = Calendar.getInstance();
    List<Entry> lineArrayList = new ArrayList<>();
    LineDataSet lineDataSet;
    LineData lineData;
    AppData appData;
    /**
     * heighestDaily holds the largest mUsageTime seen for this package across all query callbacks
     * and is never reset, so it is a running maximum. start and end are the intent's range in
     * milliseconds, forwarded unchanged to the session screen.
     */
    long heighestDaily, start, end;
    long lineChartValue;
    long radarValue;
    long limitInMillis;
    Drawable drawableIcon;
    /**
     * start_time is the day or week start that every window builder reads. end_time is changed and
     * reassigned while windows are built, so its value depends on which builder ran last.
     */
    Calendar start_time = Calendar.getInstance();
    Calendar end_time = Calendar.getInstance();
    /**
     * Receives one spoke per radar callback, in the order the callbacks arrive.
     */
    ArrayList<RadarEntry> radarList = new ArrayList<>();
    RadarDataSet radarDataSet;
    RadarData radarData;
    /**
     * Day-mode spoke labels, appended in callback order and copied by radarAxis whenever a label
     * is drawn.
     */
    ArrayList<String> xAxisList = new ArrayList<>();
    /**
     * Current picker values, read when OK is pressed; each opening of the sheet resets them from
     * the pickers.
     */
    int hour = 0, minute = 0, launchCount = 0;
    /**
     * The spinners' displayed strings, stored as they are in limit rows and matched back by text
     * when a limit is edited.
     */
    String warnType, limitType;
    BottomSheetDialog limitDialog;
    AppLimitModel limitModel;
    DatabaseHandler databaseHandler;
    LimitDataAdapter limitDataAdapter;
    ArrayList<AppLimitModel> limitDataList = new ArrayList<>();
    /**
     * Hour labels of the day-mode line windows in the order they were issued; the callback uses it
     * to tell whether a result belongs to the last window.
     */
    ArrayList<Integer> xLineValue = new ArrayList<>();
    /**
     * Weekday labels for the line chart, where index k labels the entry at x = k; xAxisWeekList2
     * plays the same role for the radar chart.
     */
    ArrayList<String> xAxisWeekList = new ArrayList<>();
    ArrayList<String> xAxisWeekList2 = new ArrayList<>();
    /**
     * isWeekData switches every builder, formatter and callback between one-day and seven-day
     * mode; isCount is true when the limit being edited counts launches instead of time.
     */
    boolean isWeekData, isCount;

    InterstitialAdManager interstitialAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailsBinding = ActivityAppDetailsBinding.inflate(getLayoutInflater());
        setContentView(detailsBinding.getRoot());
        // init must come first because it sets appData and databaseHandler, which setLimitAdapter
        // reads.
        init();
        setLimitAdapter();

        detailsBinding.imgBack.setOnClickListener(view -> onBackPressed());

        // An id of 0 tells the sheet to create a new limit instead of loading one.
        detailsBinding.rAddLimit.setOnClickListener(view -> {
            setBottomDialogForLimit(0);
        });

        // Passes the same range and mode so the session screen covers the period shown here.
        detailsBinding.rSessionClick.setOnClickListener(view -> {
            Intent intent = new Intent(this, AppSessionActivity.class);
            intent.putExtra("package", appData.mPackageName);
            intent.putExtra("startCal", start);
            intent.putExtra("endCal", end);
            intent.putExtra("count", appData.mCount);
            intent.putExtra("isWeekData", isWeekData);
            startActivity(intent);
        });
    }


    public void init() {
        // The cast works only when the app's Application class is ApplicationClass.
        interstitialAdManager = ((ApplicationClass) getApplicationContext()).getInterstitialAdManager();
        detailsBinding.adView.setHeight(Constant.dpToPx(60));
        detailsBinding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd1(), true);
        detailsBinding.adView.show();

        databaseHandler = new DatabaseHandler(this);
        // The launching intent must carry these extras; getExtras() is dereferenced without a
        // check, and the missing primitives would read as 0 or false.
        appData = getIntent().getExtras().getParcelable("modelClass");

        start = getIntent().getExtras().getLong("startCal");
        end = getIntent().getExtras().getLong("endCal");
        isWeekData = getIntent().getExtras().getBoolean("isWeekData");

        // Day mode takes its range from the extras, while week mode builds its own range ending
        // now.
        if (!isWeekData) {
            start_time.setTimeInMillis(start);
            end_time.setTimeInMillis(end);

            start_time.set(Calendar.HOUR_OF_DAY, start_time.get(Calendar.HOUR_OF_DAY));
            // Clearing the minute puts start_time on the hour, and the daily windows below copy
            // that hour and minute.
            start_time.set(Calendar.MINUTE, 0);
        } else {
            Calendar mycalWeek = Calendar.getInstance();
            Calendar mycal2week = Calendar.getInstance();
            // Calendar is lenient, so a day of zero or less rolls back into the previous month; on
            // the 3rd, day -3 lands six days earlier in the previous month. Seconds are not
            // cleared.
            mycal2week.set(Calendar.DAY_OF_MONTH, mycalWeek.get(Calendar.DAY_OF_MONTH) - 6);
            mycal2week.set(Calendar.HOUR_OF_DAY, 0);
            mycal2week.set(Calendar.MINUTE, 0);
            start_time.setTime(mycal2week.getTime());
            end_time.setTime(mycalWeek.getTime());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Both x and y are zero, so this query over the week's first day only updates the
                // highest daily usage.
                getUsageStatistics(start_time.getTimeInMillis(), start_time.getTimeInMillis() + TimeUnit.DAYS.toMillis(1), 0, 0);
            }
        }

        detailsBinding.txtAppName.setText(appData.mName);
        mPm = getPackageManager();

        ApplicationInfo mApplicationInfo = null;
        try {
            mApplicationInfo = mPm.getApplicationInfo(appData.mPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The icon is null when the package lookup failed, which leaves the image view empty.
        drawableIcon = mApplicationInfo != null ? mApplicationInfo.loadIcon(getPackageManager()) : null;
        detailsBinding.imgIconDetail.setImageDrawable(drawableIcon);
        detailsBinding.txtTodaySession.setText(appData.mCount + "");
        detailsBinding.txtTodayUsage.setText(DateUtils.formatElapsedTime(appData.mUsageTime / 1000) + "");
        // Usage is divided by 6 and then converted to seconds; for example, 3,600,000 ms gives
        // 600,000 ms, which is 600 s and displays as 10:00.
        detailsBinding.txtAvgDailyUsage.setText(DateUtils.formatElapsedTime(appData.mUsageTime / 6 / 1000) + "");

        // Stays 0 if the package is not found, so the install date then shows the epoch day in
        // local time.
        long fDate = 0;
        try {
            fDate = mPm.getPackageInfo(appData.mPackageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        installDate.setTimeInMillis(fDate);
        detailsBinding.txtInstallDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(installDate.getTime()));

        // mycal2 is the moving end of each daily window and starts at start_time.
        Calendar mycal2 = Calendar.getInstance();
        if (!isWeekData) {
            mycal2.setTime(start_time.getTime());
            // Six back-to-back 24-hour windows ending at start_time; with start_time at 09:00, the
            // first runs from 09:00 the previous day to 09:00. Because x and y are 0, these
            // queries only update the highest daily usage.
            for (int i = 1; i <= 6; i++) {
                Calendar mycal3 = (Calendar) start_time.clone();
                mycal3.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH) - i);
                mycal3.set(Calendar.HOUR_OF_DAY, start_time.get(Calendar.HOUR_OF_DAY));
                mycal3.set(Calendar.MINUTE, start_time.get(Calendar.MINUTE));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getUsageStatistics(mycal3.getTimeInMillis(), mycal2.getTimeInMillis(), 0, 0);
                }
                // The start of this window becomes the end of the next, earlier one.
                mycal2 = mycal3;
            }
            // This order is required: setLineValue leaves end_time on start_time's date, and
            // setRadarValue sets only end_time's day and hour.
            setLineValue();
            setRadarValue();
        } else {
            setLineForWeekValue();
            setRadarValueForWeek();
        }
    }

    /**
     * Maps a line-chart x index to its weekday label, wrapping the index modulo the label count.
     */
    public class weekXAxis extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return xAxisWeekList.get((int) value % xAxisWeekList.size());
        }
    }

    /**
     * Builds a new data set from whatever lineArrayList holds at the time of the call; the usage
     * callback calls this once the last window's result arrives.
     */
    public void setLineChart() {
        detailsBinding.lineChart.animateY(100);
        detailsBinding.lineChart.getDescription().setEnabled(false);
        detailsBinding.lineChart.getLegend().setEnabled(false);
        detailsBinding.lineChart.setNoDataTextColor(Color.YELLOW);

        YAxis rightAxis = detailsBinding.lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = detailsBinding.lineChart.getAxisLeft();
        leftAxis.setEnabled(true);

        XAxis xAxis = detailsBinding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the axis labels on whole hours in day mode and on whole day
        // indexes in week mode.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        if (!isWeekData) {
            xAxis.setValueFormatter(new setXAxisFormat());
        } else {
            xAxis.setValueFormatter(new weekXAxis());
        }
        xAxis.setTextColor(Color.WHITE);

        YAxis leftAxis1 = detailsBinding.lineChart.getAxisLeft();
        leftAxis1.setDrawGridLines(false);
        leftAxis1.setDrawLabels(false);

        // Each entry's y value is usage in milliseconds, which MyValueFormatter turns into a
        // duration label.
        lineDataSet = new LineDataSet(lineArrayList, "");
        lineDataSet.setDrawValues(true);
        lineDataSet.setDrawFilled(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_chart_gradient);
        lineDataSet.setFillDrawable(drawable);

        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        lineDataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        lineDataSet.setValueTextColor(Color.WHITE);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(5f);

        lineDataSet.setValueTextSize(10);
        lineDataSet.setValueFormatter(new MyValueFormatter());

        lineData = new LineData(lineDataSet);
        detailsBinding.lineChart.setData(lineData);
        detailsBinding.lineChart.invalidate();
    }


    /**
     * Builds the hourly line-chart windows for one day. For today it uses the current hour and up
     * to six before it, back to midnight. For an earlier day it uses the hours ending at 7 through
     * 18.
     */
    public void setLineValue() {
        // mycalWeek is the current time and is used both to decide whether start_time is today and
        // to set today's window hours.
        Calendar mycalWeek = Calendar.getInstance();
        xLineValue.clear();
        lineArrayList.clear();
        int checkStatus = 0;
        // 12 means start_time is an earlier day, either an earlier day of this month or a day
        // of an earlier month or year. Otherwise the day is treated as today and gets 7.
        if (start_time.get(Calendar.DAY_OF_MONTH) < mycalWeek.get(Calendar.DAY_OF_MONTH)) {
            checkStatus = 12;
        } else if ((start_time.get(Calendar.MONTH) < mycalWeek.get(Calendar.MONTH)) || (start_time.get(Calendar.YEAR) < mycalWeek.get(Calendar.YEAR))) {
            checkStatus = 12;
        } else {
            checkStatus = 7;
        }

        // Below Lollipop no window is queried, so no entry is added and setLineChart is never
        // called from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // end_time takes start_time's date but keeps the time of day it got from the end
            // extra.
            end_time.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH));
            end_time.set(Calendar.MONTH, start_time.get(Calendar.MONTH));
            end_time.set(Calendar.YEAR, start_time.get(Calendar.YEAR));

            for (int i = 0; i < checkStatus; i++) {
                Calendar mycal3 = Calendar.getInstance();
                mycal3.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH));
                mycal3.set(Calendar.MONTH, start_time.get(Calendar.MONTH));
                mycal3.set(Calendar.YEAR, start_time.get(Calendar.YEAR));

                // For today, window i runs from (current hour - i):00 to the previous window's
                // start, and none starts before midnight. The first window ends at end_time, so at
                // 14:25 the windows are 14:00-14:25, 13:00-14:00, and so on, labelled like an
                // earlier day's by the hour they end: 15, 14, and so on. No label is 0, which
                // would add no point.
                if (checkStatus == 7) {
                    if (mycalWeek.get(Calendar.HOUR_OF_DAY) - i < 0) {
                        break;
                    }
                    mycal3.set(Calendar.HOUR_OF_DAY, mycalWeek.get(Calendar.HOUR_OF_DAY) - i);
                    mycal3.set(Calendar.MINUTE, 0);

                    getUsageStatistics(mycal3.getTimeInMillis(), end_time.getTimeInMillis(), mycalWeek.get(Calendar.HOUR_OF_DAY) - i + 1, 0);
                    xLineValue.add(mycalWeek.get(Calendar.HOUR_OF_DAY) - i + 1);
                } else {
                    // For an earlier day, i = 0 gives the window 06:00-07:00 with label 7, and i =
                    // 11 gives 17:00-18:00 with label 18.
                    mycal3.set(Calendar.HOUR_OF_DAY, i + 7);
                    mycal3.set(Calendar.MINUTE, 0);
                    if (i == 0) {
                        end_time.set(Calendar.HOUR_OF_DAY, (i + 7) - 1);
                        end_time.set(Calendar.MINUTE, 0);
                    }
                    getUsageStatistics(end_time.getTimeInMillis(), mycal3.getTimeInMillis(), i + 7, 0);
                    xLineValue.add(i + 7);
                }
                // end_time is reassigned to this Calendar rather than copied, so it becomes the
                // next window's boundary and ends on start_time's date.
                end_time = mycal3;
            }
        }
    }

    /**
     * Builds six daily line windows reaching back from now, with x running from 1 to 6.
     */
    public void setLineForWeekValue() {

        Calendar mycalWeek = Calendar.getInstance();
        xLineValue.clear();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", Locale.getDefault());
        Calendar mycal2 = Calendar.getInstance();

        for (int i = 1; i <= 6; i++) {

            Calendar mycal3 = Calendar.getInstance();
            mycal3.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH));
            // This overwrites the day set on the line above, so only today minus i matters; the
            // hour stays at the current hour. At 15:40, window 1 runs from 15:00 yesterday to now.
            mycal3.set(Calendar.DAY_OF_MONTH, mycalWeek.get(Calendar.DAY_OF_MONTH) - i);
            mycal3.set(Calendar.MINUTE, 0);
            mycal3.set(Calendar.SECOND, 0);

            Log.d("wwwwwwww", "init: " + mycal3.getTime() + ",   " + mycal2.getTime() + ",  " + i);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                // x = i becomes the entry at x = i - 1, so entry 0 is the window that ends now.
                getUsageStatistics(mycal3.getTimeInMillis(), mycal2.getTimeInMillis(), i, 0);

                // Labels each window with the weekday of its end, so label index i - 1 lines up
                // with entry x = i - 1 and the first label is today.
                xAxisWeekList.add(simpleDateFormat.format(mycal2.getTime()));
            }
            mycal2 = mycal3;
        }

    }


    /**
     * Builds 24 one-hour radar windows covering start_time's date, with y running from 1 to 24.
     */
    public void setRadarValue() {
        xAxisList.clear();
        radarList.clear();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            for (int i = 1; i <= 24; i++) {
                Calendar mycal3 = Calendar.getInstance();
                mycal3.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH));
                mycal3.set(Calendar.MONTH, start_time.get(Calendar.MONTH));
                mycal3.set(Calendar.YEAR, start_time.get(Calendar.YEAR));
                // Window y starts at hour y - 1, so y = 1 covers 00:00-01:00.
                mycal3.set(Calendar.HOUR_OF_DAY, i - 1);
                mycal3.set(Calendar.MINUTE, 0);

                // Hours 1 to 23 end on the same day; window 24 ends at the next midnight, and the
                // day + 1 rolls over into the next month when needed.
                if (i <= 23) {
                    end_time.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH));
                    end_time.set(Calendar.HOUR_OF_DAY, i);
                    end_time.set(Calendar.MINUTE, 0);
                } else {
                    end_time.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH) + 1);
                    end_time.set(Calendar.HOUR_OF_DAY, 0);
                    end_time.set(Calendar.MINUTE, 0);
                }
                radarValue = 0;
                // Passing y = i tells the callback which spoke this is; x = 0 keeps the line chart
                // out of it.
                getUsageStatistics(mycal3.getTimeInMillis(), end_time.getTimeInMillis(), 0, i);
            }
        }
    }

    /**
     * Uses the same six daily windows as setLineForWeekValue but feeds the radar chart, with y
     * running from 1 to 6.
     */
    public void setRadarValueForWeek() {
        xAxisList.clear();
        radarList.clear();

        Calendar mycalWeek = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", Locale.getDefault());

        Calendar mycal2 = Calendar.getInstance();
        for (int i = 1; i <= 6; i++) {
            Calendar mycal3 = Calendar.getInstance();
            mycal3.set(Calendar.DAY_OF_MONTH, start_time.get(Calendar.DAY_OF_MONTH));
            mycal3.set(Calendar.DAY_OF_MONTH, mycalWeek.get(Calendar.DAY_OF_MONTH) - i);
            mycal3.set(Calendar.MINUTE, 0);
            mycal3.set(Calendar.SECOND, 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getUsageStatistics(mycal3.getTimeInMillis(), mycal2.getTimeInMillis(), 0, i);
                // The weekday of the window's end becomes the spoke label at index i - 1.
                xAxisWeekList2.add(simpleDateFormat.format(mycal2.getTime()));
            }
            mycal2 = mycal3;
        }
    }

    /**
     * Called from the usage callback once the last spoke has arrived; it rebuilds the data set
     * from radarList.
     */
    public void setRadarChart() {
        detailsBinding.radarChart.animateXY(400, 400, Easing.EaseInOutQuad);
        detailsBinding.radarChart.getDescription().setEnabled(false);
        detailsBinding.radarChart.getLegend().setEnabled(false);
        detailsBinding.radarChart.setNoDataTextColor(Color.YELLOW);

        YAxis leftAxis = detailsBinding.radarChart.getYAxis();
        leftAxis.setEnabled(true);

        detailsBinding.radarChart.setWebLineWidth(1f);
        detailsBinding.radarChart.setWebColor(Color.GRAY);
        detailsBinding.radarChart.setWebLineWidthInner(1f);
        detailsBinding.radarChart.setWebColorInner(Color.GRAY);
        detailsBinding.radarChart.setExtraTopOffset(10);
        detailsBinding.radarChart.setExtraBottomOffset(10);

        XAxis xAxis1 = detailsBinding.radarChart.getXAxis();
        xAxis1.setDrawLabels(true);

        radarDataSet = new RadarDataSet(radarList, "");
        radarDataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        radarDataSet.setFillColor(ContextCompat.getColor(this, R.color.colorPrimarylight));
        radarDataSet.setDrawFilled(true);
        radarDataSet.setFillAlpha(90);
        radarDataSet.setLineWidth(2f);
        radarDataSet.setDrawHighlightCircleEnabled(true);
        radarDataSet.setDrawHighlightIndicators(false);

        radarData = new RadarData(radarDataSet);
        radarData.setValueTextSize(10);
        radarData.setDrawValues(false);
        radarData.setValueTextColor(Color.WHITE);

        detailsBinding.radarChart.setData(radarData);
        detailsBinding.radarChart.invalidate();

        XAxis xAxis = detailsBinding.radarChart.getXAxis();
        xAxis.setXOffset(0);
        xAxis.setYOffset(0);

        xAxis.setTextSize(10);
        xAxis.setValueFormatter(new radarAxis());
        xAxis.setLabelCount(5);
        xAxis.setTextColor(Color.WHITE);

        YAxis yAxis = detailsBinding.radarChart.getYAxis();
        // A minimum of 0 puts a spoke with no usage at the centre of the web.
        yAxis.setAxisMinimum(0f);
        yAxis.setTextSize(10);
        yAxis.setDrawLabels(false);
        yAxis.setDrawZeroLine(true);
        yAxis.setZeroLineColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        yAxis.setZeroLineWidth(2f);

    }

    /**
     * Supplies spoke labels: hour labels in day mode and weekday labels in week mode.
     */
    public class radarAxis extends ValueFormatter {
        private final String[] mLabels = new String[24];

        @Override
        public String getFormattedValue(float value) {
            if (!isWeekData) {
                // Copies the current labels into the 24-slot array on every call, then picks one
                // by the spoke index modulo 24.
                for (int i = 0; i < xAxisList.size(); i++) {
                    mLabels[i] = xAxisList.get(i);
                }
                return mLabels[(int) value % mLabels.length];
            } else {
                // Week spokes take their label from xAxisWeekList2, wrapping modulo its size.
                return xAxisWeekList2.get((int) value % xAxisWeekList2.size());
            }
        }
    }

    /**
     * Shows the add button only while the package has no stored limit, so this screen offers
     * adding only until one exists. The adapter is rebuilt from a fresh query on each call.
     */
    public void setLimitAdapter() {
        if (!databaseHandler.isDataAvailable(appData.mPackageName)) {
            detailsBinding.rAddLimit.setVisibility(View.VISIBLE);
        } else {
            detailsBinding.rAddLimit.setVisibility(View.GONE);
        }

        limitDataList = databaseHandler.getAllLimitData(appData.mPackageName);

        if (limitDataList.size() != 0) {
            detailsBinding.recycleLimitData.setVisibility(View.VISIBLE);
            limitDataAdapter = new LimitDataAdapter(this, limitDataList);
            detailsBinding.recycleLimitData.setLayoutManager(new LinearLayoutManager(this));
            detailsBinding.recycleLimitData.setAdapter(limitDataAdapter);
        } else {
            detailsBinding.recycleLimitData.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the limit row with this id, then refreshes the button and the list.
     */
    public void deleteItem(int id) {
        databaseHandler.deleteLimit(id);
        if (!databaseHandler.isDataAvailable(appData.mPackageName)) {
            detailsBinding.rAddLimit.setVisibility(View.VISIBLE);
        } else {
            detailsBinding.rAddLimit.setVisibility(View.GONE);
        }
        setLimitAdapter();
    }

    /**
     * Opens the limit sheet: a limitId of 0 creates a new limit, and any other value loads and
     * updates that row.
     */
    public void setBottomDialogForLimit(int limitId) {
        limitDialog = new BottomSheetDialog(this, R.style.TransparentDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.limit_bottom_layout, null);
        limitDialog.setContentView(sheetView);

        ImageView imgAppIcon = sheetView.findViewById(R.id.img_app_icon);
        Spinner spinnerWarn = sheetView.findViewById(R.id.spinner_warn_type);
        Spinner spinnerLimit = sheetView.findViewById(R.id.spinner_limit_type);
        TextView txtWarnMsg = sheetView.findViewById(R.id.txt_warn_msg);
        TextView txtSelectTitle = sheetView.findViewById(R.id.txt_select_title);

        Button btnCancel = sheetView.findViewById(R.id.btn_cancel);
        Button btnOk = sheetView.findViewById(R.id.btn_ok);

        NumberPicker numHour = sheetView.findViewById(R.id.num_hour);
        NumberPicker numMinute = sheetView.findViewById(R.id.num_minut);
        NumberPicker numCount = sheetView.findViewById(R.id.num_count);
        LinearLayout lNumTime = sheetView.findViewById(R.id.lNumberTime);
        LinearLayout lNumCount = sheetView.findViewById(R.id.lNumberCount);


        ArrayList<String> warnList = new ArrayList<>();
        ArrayList<String> limitList = new ArrayList<>();
        ArrayList<String> hourList = new ArrayList<>();
        ArrayList<String> minutList = new ArrayList<>();

        Collections.addAll(hourList, Constant.hour);
        Collections.addAll(minutList, Constant.minute);

        warnList.add(getResources().getString(R.string.warn_type1));
        warnList.add(getResources().getString(R.string.warn_type2));

        limitList.add(getResources().getString(R.string.by_usage_time));
        limitList.add(getResources().getString(R.string.by_total_launched));

        // NumberPicker needs at least max - min + 1 displayed values, so Constant.hour must hold
        // 25 entries and Constant.minute 60. Each picker's value is the index into its display
        // array.
        numHour.setMinValue(0);
        numHour.setMaxValue(24);
        numHour.setDisplayedValues(Constant.hour);

        numMinute.setMinValue(0);
        numMinute.setMaxValue(59);
        numMinute.setDisplayedValues(Constant.minute);

        // Launch counts range from 1 to 100, so a new count limit starts at 1.
        numCount.setMinValue(1);
        numCount.setMaxValue(100);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, warnList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_text_layout);
        spinnerWarn.setAdapter(dataAdapter);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, limitList);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_text_layout);
        spinnerLimit.setAdapter(dataAdapter1);

        if (limitId != 0) {
            limitModel = databaseHandler.getLimitData(limitId);

            warnType = limitModel.getWarning_type();
            limitType = limitModel.getLimitType();

            // The stored limit is a count limit unless its text equals the current usage-time
            // string.
            isCount = !limitType.equals(getString(R.string.by_usage_time));

            Log.d("cccccc", "xscSCSC : " + warnType + ",   " + limitType + ",   " + isCount);

            if (isCount) {
                lNumCount.setVisibility(View.VISIBLE);
                lNumTime.setVisibility(View.GONE);
                txtSelectTitle.setText(getString(R.string.select_count));
            } else {
                lNumCount.setVisibility(View.GONE);
                lNumTime.setVisibility(View.VISIBLE);
                txtSelectTitle.setText(getString(R.string.select_time));
            }

            // Converts the stored duration for the pickers; 5,400,000 ms is 5,400 s, which is 90
            // min, giving 1 hour and 90 - 60 = 30 minutes.
            long millis = limitModel.getLimit_duration();

            long seconds = millis / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;

            long minute = minutes - (hours * 60);

            numHour.setValue((int) hours);
            numMinute.setValue((int) minute);
            numCount.setValue(limitModel.getLaunch_countLimit());

            // The spinner is restored by text, so this relies on the stored strings equal to the
            // current string resources.
            spinnerWarn.setSelection(warnList.indexOf(warnType));
            spinnerLimit.setSelection(limitList.indexOf(limitType));

            Log.d("cccccc", "setBottomDialogForLimit: " + hours + ",  " + minute);
        }
        // The pickers' listeners fire only on a change, so OK starts from what the sheet shows.
        hour = numHour.getValue();
        minute = numMinute.getValue();
        launchCount = numCount.getValue();

        // Reuses the icon loaded in init, which may be null.
        imgAppIcon.setImageDrawable(drawableIcon);

        btnCancel.setOnClickListener(v -> {
            limitDialog.dismiss();
        });

        // Position 0 shows the block message and any other position shows the notification
        // message; warnType keeps the displayed text of the chosen item.
        spinnerWarn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(AppDetailsActivity.this, R.color.white));
                if (position == 0) {
                    txtWarnMsg.setText(getResources().getString(R.string.warning_msg_block));
                } else {
                    txtWarnMsg.setText(getResources().getString(R.string.warning_msg_ntf));
                }
                warnType = warnList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 is the usage-time limit, and any other position switches the sheet to a
        // launch count.
        spinnerLimit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(AppDetailsActivity.this, R.color.white));
                limitType = limitList.get(position);

                isCount = position != 0;

                if (isCount) {
                    lNumCount.setVisibility(View.VISIBLE);
                    lNumTime.setVisibility(View.GONE);
                    txtSelectTitle.setText(getString(R.string.select_count));
                } else {
                    lNumCount.setVisibility(View.GONE);
                    lNumTime.setVisibility(View.VISIBLE);
                    txtSelectTitle.setText(getString(R.string.select_time));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // These keep the picker fields current; the save path reads the fields, not the pickers.
        numHour.setOnValueChangedListener((picker, oldVal, newVal) -> {
            hour = picker.getValue();
        });

        numMinute.setOnValueChangedListener((picker, oldVal, newVal) -> {
            minute = picker.getValue();
        });

        numCount.setOnValueChangedListener((picker, oldVal, newVal) -> {
            launchCount = picker.getValue();
        });

        // The sheet closes at once, but the row is written only inside the callback passed to
        // showAdIfAvailable, so nothing is saved until that callback runs.
        btnOk.setOnClickListener(v -> {
            limitDialog.dismiss();

            interstitialAdManager.showAdIfAvailable(this, () -> {
                // For example, hour 1 and minute 30 give 3,600,000 + 1,800,000 = 5,400,000 ms.
                // The duration is stored whatever the limit type, the launch count only for a count
                // limit, as the count would take the row's text.
                limitInMillis = TimeUnit.HOURS.toMillis(hour)
                        + TimeUnit.MINUTES.toMillis(minute)
                        + TimeUnit.SECONDS.toMillis(0);

                // With no id a new row is inserted; otherwise the loaded model is overwritten and
                // updated under the same id.
                if (limitId == 0) {
                    limitModel = new AppLimitModel();
                    limitModel.setPackageName(appData.mPackageName);
                    limitModel.setWarning_type(warnType);
                    limitModel.setLimit_duration(limitInMillis);
                    limitModel.setLimitType(limitType);
                    // isOpen is reset to 0 on both the insert and the update path.
                    limitModel.setIsOpen(0);
                    limitModel.setLaunch_countLimit(isCount ? launchCount : 0);
                    limitModel.setAppName(appData.mName);
                    databaseHandler.insertLimit(limitModel);
                } else {
                    limitModel.setId(limitId);
                    limitModel.setPackageName(appData.mPackageName);
                    limitModel.setWarning_type(warnType);
                    limitModel.setLimit_duration(limitInMillis);
                    limitModel.setLimitType(limitType);
                    limitModel.setIsOpen(0);
                    limitModel.setLaunch_countLimit(isCount ? launchCount : 0);
                    limitModel.setAppName(appData.mName);
                    databaseHandler.updateLimit(limitModel, limitId);
                }
                // Refreshes the add button and the limit list after the write.
                setLimitAdapter();
            });
        });

        limitDialog.show();
    }

    /**
     * Queries usage between starttime and endtime. A non-zero x adds a line point and a non-zero y
     * adds a radar spoke; every result for this package also updates the highest daily usage.
     */
    public void getUsageStatistics(long starttime, long endtime, int x, int y) {

        // Each call empties these lists before its own query starts.
        lineArrayList.clear();
        radarList.clear();
        xAxisList.clear();

        // The callback updates only for this app's package. A window whose result lacks it, as for
        // an app that is not installed and was not used then, gets it with no usage, so every
        // window adds its point or spoke and the last one draws the chart.
        new GetAppList(this, starttime, endtime, (result, output) -> {
            if (Constant.containItem(result, appData.mPackageName) == null) {
                AppData unused = new AppData();
                unused.mPackageName = appData.mPackageName;
                result.add(unused);
            }
            for (AppData appData1 : result) {
                if (appData1.mPackageName != null && appData1.mPackageName.equals(appData.mPackageName)) {

                    if (x != 0) {
                        lineChartValue = appData1.mUsageTime;
                        if (!isWeekData) {
                            // In day mode an hour with no usage gets no point, while in week mode
                            // every day adds a point, including zero.
                            if (lineChartValue != 0)
                                lineArrayList.add(new Entry(xLineValue.get(xLineValue.indexOf(x)), lineChartValue));

                            // The last issued window is hour 18 for an earlier day, or the lowest
                            // hour for today. Sorting is needed because today's windows run from
                            // the latest hour backwards.
                            if (xLineValue.indexOf(x) == xLineValue.size() - 1) {
                                Collections.sort(lineArrayList, new EntryXComparator());
                                setLineChart();
                            }
                        } else {
                            // Week points use x - 1 so that they line up with the weekday labels.
                            lineArrayList.add(new Entry((x - 1), lineChartValue));
                            // Drawing waits for x to match the label count, which is 6 once all
                            // six labels have been added.
                            if (x == xAxisWeekList.size()) {
                                setLineChart();
                            }
                        }
                    }

                    if (y != 0) {
                        radarValue = appData1.mUsageTime;
                        if (!isWeekData) {
                            String str = "";
                            // Only odd spokes get a label: y = 1 gives "1" and y = 2 gives "", so
                            // every other spoke shows the hour its window ends.
                            if (y % 2 == 0) {
                                str = "";
                            } else {
                                str = y + "";
                            }
                            xAxisList.add(str);
                            radarList.add(new RadarEntry(radarValue));
                            // Spoke 24 is the last hourly window, so the chart is drawn once its
                            // result arrives.
                            if (y == 24) {
                                setRadarChart();
                            }
                        } else {
                            radarList.add(new RadarEntry(radarValue));
                            if (y == xAxisWeekList2.size()) {
                                setRadarChart();
                            }
                        }
                    }

                    // Keeps a running maximum and rewrites the text on every matching result, so
                    // the value shown can rise as later windows arrive.
                    if (heighestDaily < appData1.mUsageTime)
                        heighestDaily = appData1.mUsageTime;
                    detailsBinding.txtDailyUsageHeight.setText(DateUtils.formatElapsedTime(heighestDaily / 1000));
                }
            }
        }).execute();

    }

    /**
     * Prints the hour label as a whole number; the pattern ##0 turns 14.0 into "14".
     */
    public class setXAxisFormat extends ValueFormatter {
        private final DecimalFormat mFormat = new DecimalFormat("##0");

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value) + "";
        }
    }

    /**
     * Blanks zero values so that empty points carry no label; any other value becomes duration
     * text through Constant.getLimitDuration.
     */
    public class MyValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            if (value == 0)
                return "";
            else
                return Constant.getLimitDuration((long) value, false);
        }
    }
}
