/*
 * Shows how long each app was used in a time window, and lets the user change the window and the
 * sort order. Each period control computes a start and an end in epoch milliseconds and calls
 * loadUsage. loadUsage records the window in fields, updates the tabs and runs GetAppList, whose
 * callback refills appList and calls showList. showList sorts appList in place, refreshes the
 * adapter and rebuilds the bar chart, so the list order, the bars and the position a row click
 * reads all match. Row clicks hand the row's AppData and the recorded window to
 * AppDetailsActivity.
 */
package com.myapp.screentimetracker.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.adapter.AppListAdapter;
import com.myapp.screentimetracker.asyncClass.GetAppList;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.databinding.ActivityMainBinding;
import com.myapp.screentimetracker.databinding.DialogExitBinding;
import com.myapp.screentimetracker.googlead.GoogleNativeAdManager;
import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.service.AppLimitBackgroundService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

/**
 * Lists each app's usage in the chosen period (today, the last seven days or a picked day), with
 * the total and a bar chart, and starts the service that enforces the limits.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding mainBinding;
    AppListAdapter appListAdapter;
    /**
     * Filled in place by loadUsage and reordered in place by showList; a row click reads it by
     * adapter position, so its order must be the one the rows were drawn from.
     */
    ArrayList<AppData> appList = new ArrayList<>();
    /**
     * The window last requested, in epoch milliseconds; AppDetailsActivity receives them as
     * "startCal" and "endCal".
     */
    long startTime, endTime;
    /**
     * True only for the last-seven-days tab; it picks the tab colours and the label of the first
     * tab.
     */
    boolean isWeekData;
    /**
     * Holds one of three localized labels; showList compares it with getString, so the labels
     * double as the sort keys.
     */
    String sortBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        mainBinding.adView.setHeight(Constant.dpToPx(60));
        mainBinding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd4(), true);
        mainBinding.adView.show();

        AppLimitBackgroundService.isServiceRunning = true;
        startService(new Intent(this, AppLimitBackgroundService.class));

        // Set before loadToday, since showList calls sortBy.equals and a null here would throw.
        sortBy = getString(R.string.by_usage_time);
        appListAdapter = new AppListAdapter(this, appList);
        appListAdapter.setClickListener(position -> {
            Intent intent = new Intent(this, AppDetailsActivity.class);
            intent.putExtra("modelClass", appList.get(position));
            intent.putExtra("startCal", startTime);
            intent.putExtra("endCal", endTime);
            intent.putExtra("isWeekData", isWeekData);
            startActivity(intent);
        });
        mainBinding.recycleApps.setLayoutManager(new LinearLayoutManager(this));
        mainBinding.recycleApps.setAdapter(appListAdapter);
        mainBinding.barchart.getDescription().setEnabled(false);
        mainBinding.barchart.getLegend().setEnabled(false);
        mainBinding.barchart.getXAxis().setTextColor(Color.WHITE);

        mainBinding.txtPeriod.setOnClickListener(view -> loadToday());
        // Seven calendar days including today, from midnight six days back up to now: at 15:00 on
        // a Sunday the window opens at 00:00 on the Monday before.
        mainBinding.txtLast7period.setOnClickListener(view -> {
            Calendar start = startOfDay(Calendar.getInstance());
            start.add(Calendar.DAY_OF_MONTH, -6);
            loadUsage(start.getTimeInMillis(), System.currentTimeMillis(), true);
        });
        mainBinding.imgCal.setOnClickListener(view -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(this, (picker, year, month, day) -> {
                Calendar start = Calendar.getInstance();
                // set(year, month, day) keeps the current time of day, so startOfDay must follow;
                // the picker's month is zero-based like Calendar's, so it passes through
                // unchanged.
                start.set(year, month, day);
                startOfDay(start);
                // The end is the next midnight, so a picked day covers exactly one whole day.
                Calendar end = (Calendar) start.clone();
                end.add(Calendar.DAY_OF_MONTH, 1);
                loadUsage(start.getTimeInMillis(), end.getTimeInMillis(), false);
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });
        mainBinding.lFilter.setOnClickListener(view -> {
            // The same strings that showList compares, so the chosen label selects its comparator.
            String[] sorts = {getString(R.string.by_name), getString(R.string.by_usage_time), getString(R.string.by_total_launched)};
            new AlertDialog.Builder(this)
                    .setTitle(R.string.filter)
                    .setItems(sorts, (dialog, which) -> {
                        sortBy = sorts[which];
                        showList();
                    }).show();
        });
        mainBinding.imgSetting.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));

        // Today is loaded on start, in the usage-time order set above.
        loadToday();
    }

    /**
     * Changes the given Calendar and returns it, so callers can chain getTimeInMillis.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    void loadToday() {
        loadUsage(startOfDay(Calendar.getInstance()).getTimeInMillis(), System.currentTimeMillis(), false);
    }

    /**
     * The fields are set before the asynchronous load starts; until its callback runs, appList
     * still holds the previous window's rows.
     */
    void loadUsage(long start, long end, boolean weekData) {
        startTime = start;
        endTime = end;
        isWeekData = weekData;
        // The first tab stands for a single day: "Today", or the picked date.
        mainBinding.txtPeriod.setBackgroundResource(weekData ? R.color.blackbg : R.color.colorPrimary);
        mainBinding.txtLast7period.setBackgroundResource(weekData ? R.color.colorPrimary : R.color.blackbg);
        // The first tab reads "Today" in week mode, where that tab is not selected, and when the
        // start is today's midnight; any other picked day shows its date as day/month/year.
        boolean today = weekData || start == startOfDay(Calendar.getInstance()).getTimeInMillis();
        mainBinding.txtPeriod.setText(today ? getString(R.string.today) : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(start));
        new GetAppList(this, start, end, (list, totalUsage) -> {
            appList.clear();
            appList.addAll(list);
            // Formatted with seconds, so a total of 3,725,000 ms shows as "1h 2m 5s".
            mainBinding.txtTotalUsage.setText(Constant.getLimitDuration(totalUsage, true));
            showList();
        }).execute();
    }

    /**
     * Sorts by name A to Z, or by usage time or launches, most first; then refreshes the list and
     * the chart.
     */
    void showList() {
        Comparator<AppData> comparator;
        if (sortBy.equals(getString(R.string.by_name))) {
            // String.valueOf turns a null name into "null", so a missing name does not throw and
            // sorts as that word.
            comparator = (a, b) -> String.valueOf(a.mName).compareToIgnoreCase(String.valueOf(b.mName));
        } else if (sortBy.equals(getString(R.string.by_total_launched))) {
            // The arguments are swapped so the largest count comes first; the usage comparator
            // below does the same.
            comparator = (a, b) -> Integer.compare(b.mCount, a.mCount);
        } else {
            comparator = (a, b) -> Long.compare(b.mUsageTime, a.mUsageTime);
        }
        // ArrayList.sort is stable, so equal keys keep the order of the previous sort.
        appList.sort(comparator);
        mainBinding.txtFilter.setText(sortBy);
        appListAdapter.notifyDataSetChanged();

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            // X is the list index, so the bars follow the chosen order; Y is always usage time,
            // whatever the sort.
            entries.add(new BarEntry(i, appList.get(i).mUsageTime));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        dataSet.setDrawValues(false);
        mainBinding.barchart.setData(new BarData(dataSet));
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so it only opens this exit dialog; leaving needs the confirm
        // button.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogExitBinding exitBinding = DialogExitBinding.inflate(getLayoutInflater());
        dialog.setContentView(exitBinding.getRoot());
        exitBinding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstance().getNativeAd2(), false);
        exitBinding.adView.show();
        exitBinding.rlConfirmExit.setOnClickListener(view -> {
            // Dismissed first so its window is closed before finishAffinity finishes this activity
            // and those below it in the task.
            dialog.dismiss();
            finishAffinity();
        });
        dialog.show();
    }
}
