/*
 * Robolectric tests that open AppDetailsActivity with the same extras MainActivity sends for a
 * row, after setUp has called TestApps.runTasksInline and installed two packages. Sessions are
 * seeded through TestApps.session. Each test checks the figures, the hourly or weekday line and
 * radar charts, the limit sheet stored through DatabaseHandler, or the AppSessionActivity list
 * reached from the sessions row. A package that is not installed is expected to keep its charts
 * and sessions.
 */
package com.myapp.screentimetracker;

import static com.myapp.screentimetracker.TestApps.CHAT;
import static com.myapp.screentimetracker.TestApps.MAIL;
import static com.myapp.screentimetracker.TestApps.MINUTE;
import static com.myapp.screentimetracker.TestApps.idle;
import static com.myapp.screentimetracker.TestApps.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.myapp.screentimetracker.activity.AppDetailsActivity;
import com.myapp.screentimetracker.activity.AppSessionActivity;
import com.myapp.screentimetracker.databinding.ActivityAppDetailsBinding;
import com.myapp.screentimetracker.databinding.ActivityAppSessionBinding;
import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.model.AppLimitModel;
import com.myapp.screentimetracker.utils.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * An app's details from a row's extras, its limits and its sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsTest {
    /**
     * One hour in the same unit as MINUTE, used for session times and expected chart values.
     */
    private static final long HOUR = 60 * MINUTE;
    /**
     * Never installed in setUp, so it plays an app that is no longer on the device.
     */
    private static final String GONE = "com.example.gone";
    private long yesterday;
    private AppDetailsActivity activity;
    private ActivityAppDetailsBinding binding;

    @Before
    public void setUp() {
        TestApps.runTasksInline();
        TestApps.install(CHAT, "Chat");
        TestApps.install(MAIL, "Mail");
        // Yesterday's midnight, so sessions at fixed hours land inside the one-day window that
        // open passes.
        Calendar day = TestApps.startOfToday();
        day.add(Calendar.DAY_OF_MONTH, -1);
        yesterday = day.getTimeInMillis();
    }

    /**
     * Builds the row's AppData and the extras under MainActivity's keys; the window is always
     * yesterday, whatever isWeekData says.
     */
    private void open(String packageName, String name, long usage, int count, boolean isWeekData) {
        AppData appData = new AppData();
        appData.mPackageName = packageName;
        appData.mName = name;
        appData.mUsageTime = usage;
        appData.mCount = count;
        Intent intent = new Intent(TestApps.context(), AppDetailsActivity.class)
                .putExtra("modelClass", appData)
                .putExtra("startCal", yesterday)
                .putExtra("endCal", yesterday + 24 * HOUR)
                .putExtra("isWeekData", isWeekData);
        // The extras cross a parcel, as between two screens.
        Parcel parcel = Parcel.obtain();
        // The round trip sends AppData through writeToParcel and CREATOR, so a mismatch between
        // write and read order would show up as wrong figures.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        // idle runs before binding, so the screen's loading work has finished when the views are
        // read.
        idle();
        binding = ActivityAppDetailsBinding.bind(TestApps.contentOf(activity));
    }

    /**
     * The Y value of one entry, as a float.
     */
    private static float y(DataSet<? extends Entry> set, int index) {
        return set.getEntryForIndex(index).getY();
    }

    @Test
    public void dayShowsFiguresAndHourlyCharts() {
        // 09:10 to 09:50 yesterday: 40 minutes of use in the hour that starts at 9.
        TestApps.session(CHAT, yesterday + 9 * HOUR + 10 * MINUTE, yesterday + 9 * HOUR + 50 * MINUTE);
        open(CHAT, "Chat", 40 * MINUTE, 1, false);

        assertEquals("Chat", binding.txtAppName.getText().toString());
        assertEquals("1", binding.txtTodaySession.getText().toString());
        assertEquals("40:00", binding.txtTodayUsage.getText().toString());
        assertEquals("06:40", binding.txtAvgDailyUsage.getText().toString());
        assertEquals("13/09/2020", binding.txtInstallDate.getText().toString());
        assertEquals("40:00", binding.txtDailyUsageHeight.getText().toString());

        // The hour that ends at 10:00 holds the session, on the line and on the radar.
        DataSet<? extends Entry> line = binding.lineChart.getData().getDataSetByIndex(0);
        assertEquals(1, line.getEntryCount());
        // X is 10, for the hour that ends at 10:00, and the line holds only that one entry.
        assertEquals(10f, line.getEntryForIndex(0).getX(), 0);
        assertEquals(40 * MINUTE, y(line, 0), 0);
        // The X axis shows plain hour numbers, and values format as minutes, so 40 minutes reads
        // "40m".
        assertEquals("10", binding.lineChart.getXAxis().getValueFormatter().getFormattedValue(10));
        assertEquals("40m", line.getValueFormatter().getFormattedValue(40 * MINUTE));
        DataSet<? extends Entry> radar = binding.radarChart.getData().getDataSetByIndex(0);
        // The radar has one spoke per hour, indexes 0 to 23, and each label is the index plus one:
        // index 9, which holds the 40 minutes, is labelled 10, and index 8 reads "9".
        assertEquals(24, radar.getEntryCount());
        assertEquals(40 * MINUTE, y(radar, 9), 0);
        assertEquals(0f, y(radar, 10), 0);
        assertEquals("9", binding.radarChart.getXAxis().getValueFormatter().getFormattedValue(8));
    }

    @Test
    public void weekShowsWeekdayCharts() {
        long now = System.currentTimeMillis();
        // One hour from 36 to 35 hours ago and half an hour 60 hours ago; open is given their sum,
        // 1h 30m, and two launches.
        TestApps.session(CHAT, now - 36 * HOUR, now - 35 * HOUR);
        TestApps.session(CHAT, now - 60 * HOUR, now - 60 * HOUR + 30 * MINUTE);
        open(CHAT, "Chat", HOUR + 30 * MINUTE, 2, true);

        // The second window, the day before the last 24 hours, holds the session.
        DataSet<? extends Entry> line = binding.lineChart.getData().getDataSetByIndex(0);
        assertEquals(6, line.getEntryCount());
        assertEquals(0f, y(line, 0), 0);
        // Index 0, the last 24 hours, is empty, and the hour from 36 hours ago lands whole in
        // index 1.
        assertEquals(HOUR, y(line, 1), 0);
        Calendar windowEnd = Calendar.getInstance();
        windowEnd.add(Calendar.DAY_OF_MONTH, -1);
        // The expected label is the weekday one day before now, formatted with the same "E"
        // pattern and default locale, so the test holds in any locale.
        String weekday = new SimpleDateFormat("E", Locale.getDefault()).format(windowEnd.getTime());
        assertEquals(weekday, binding.lineChart.getXAxis().getValueFormatter().getFormattedValue(1));
        DataSet<? extends Entry> radar = binding.radarChart.getData().getDataSetByIndex(0);
        assertEquals(6, radar.getEntryCount());
        assertEquals(HOUR, y(radar, 1), 0);
        assertEquals(weekday, binding.radarChart.getXAxis().getValueFormatter().getFormattedValue(1));
        // The highest daily usage is the busier day's, not the week's total.
        assertEquals("1:00:00", binding.txtDailyUsageHeight.getText().toString());
    }

    @Test
    public void uninstalledAppShowsItsChartsAndSessions() {
        TestApps.session(GONE, yesterday + 9 * HOUR + 10 * MINUTE, yesterday + 9 * HOUR + 50 * MINUTE);
        open(GONE, GONE, 40 * MINUTE, 1, false);

        // open passed the package as the name, which is also what Constant.parsePackageName
        // returns for a package that is not installed.
        assertEquals(GONE, binding.txtAppName.getText().toString());
        // Hours it was not used still count, so the last hour draws the line and every spoke
        // keeps its hour.
        DataSet<? extends Entry> line = binding.lineChart.getData().getDataSetByIndex(0);
        assertEquals(10f, line.getEntryForIndex(0).getX(), 0);
        DataSet<? extends Entry> radar = binding.radarChart.getData().getDataSetByIndex(0);
        assertEquals(24, radar.getEntryCount());
        assertEquals(40 * MINUTE, y(radar, 9), 0);

        binding.rSessionClick.performClick();
        // The sessions row starts AppSessionActivity, and the captured intent is used to build
        // that screen.
        Intent sessions = shadowOf(activity).getNextStartedActivity();
        AppSessionActivity sessionActivity = Robolectric.buildActivity(AppSessionActivity.class, sessions).setup().get();
        idle();
        ActivityAppSessionBinding sessionBinding = ActivityAppSessionBinding.bind(TestApps.contentOf(sessionActivity));
        assertEquals(GONE, sessionBinding.txtAppName.getText().toString());
        // The launch time shows with seconds, since the session began at 09:10 exactly.
        assertEquals("09:10:00", rowText(sessionBinding.recycler, 0, R.id.launch_time));
    }

    /**
     * Fills the open limit sheet as a user does, turning the pickers that the limit type shows
     * (a count of 0 leaves the count picker untouched), then presses OK.
     */
    private void fillSheet(int warnType, int limitType, int hours, int minutes, int count) {
        // The most recent dialog is the sheet opened by the click just before this call.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's views are laid out and pending work is run before any of them is touched.
        TestApps.layOut(sheet.getWindow().getDecorView());
        idle();
        ((Spinner) sheet.findViewById(R.id.spinner_warn_type)).setSelection(warnType);
        ((Spinner) sheet.findViewById(R.id.spinner_limit_type)).setSelection(limitType);
        // Limit type index 0 is the time limit, stored under by_usage_time as the test below
        // checks; any other index shows the count picker.
        if (limitType == 0) {
            turn(sheet.findViewById(R.id.num_hour), hours);
            turn(sheet.findViewById(R.id.num_minut), minutes);
        } else if (count > 0) {
            turn(sheet.findViewById(R.id.num_count), count);
        }
        sheet.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    /**
     * NumberPicker.setValue does not call the change listener, so the listener captured by the
     * shadow is called by hand with the old and new values, as a user's scroll would.
     */
    private static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /**
     * Asserts exactly one stored limit for CHAT, so an edit that saved a second row fails here.
     */
    private AppLimitModel storedLimit() {
        List<AppLimitModel> limits = new DatabaseHandler(activity).getAllLimitData(CHAT);
        assertEquals(1, limits.size());
        return limits.get(0);
    }

    @Test
    public void timeLimitIsAddedEditedAndDeleted() {
        open(CHAT, "Chat", HOUR, 1, false);
        binding.rAddLimit.performClick();
        // Warning index 1 and a time limit of 1 h and 30 m, which is stored as 90 minutes and
        // shown in the row as "1h 30m".
        fillSheet(1, 0, 1, 30, 0);

        AppLimitModel limit = storedLimit();
        assertEquals(90 * MINUTE, limit.getLimit_duration());
        assertEquals(activity.getString(R.string.warn_type2), limit.getWarning_type());
        assertEquals(activity.getString(R.string.by_usage_time), limit.getLimitType());
        assertEquals("Chat", limit.getAppName());
        // With a limit stored, the add-limit row is hidden.
        assertEquals(View.GONE, binding.rAddLimit.getVisibility());
        assertEquals("1h 30m", rowText(binding.recycleLimitData, 0, R.id.txtlimit_duration_item));

        // OK on the edit sheet, with nothing moved, keeps the stored figures, on the screen
        // opened again.
        open(CHAT, "Chat", HOUR, 1, false);
        // The edit button of the only limit row opens the sheet filled from that limit.
        binding.recycleLimitData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TestApps.layOut(sheet.getWindow().getDecorView());
        idle();
        sheet.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(90 * MINUTE, storedLimit().getLimit_duration());
        // A time limit keeps a count of 0.
        assertEquals(0, storedLimit().getLaunch_countLimit());
        assertEquals(activity.getString(R.string.warn_type2), storedLimit().getWarning_type());

        // Deleting removes the stored row and brings the add-limit row back.
        binding.recycleLimitData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        assertTrue(new DatabaseHandler(activity).getAllLimitData(CHAT).isEmpty());
        assertEquals(View.VISIBLE, binding.rAddLimit.getVisibility());
    }

    @Test
    public void countLimitIsAdded() {
        open(CHAT, "Chat", HOUR, 1, false);
        binding.rAddLimit.performClick();
        // Warning index 0, the count limit type and 5 launches.
        fillSheet(0, 1, 0, 0, 5);

        AppLimitModel limit = storedLimit();
        assertEquals(activity.getString(R.string.by_total_launched), limit.getLimitType());
        assertEquals(activity.getString(R.string.warn_type1), limit.getWarning_type());
        assertEquals(5, limit.getLaunch_countLimit());
        assertEquals("5 launches", rowText(binding.recycleLimitData, 0, R.id.txtlimit_duration_item));

        // A new sheet saves what its untouched count picker shows, not the earlier sheet's 5.
        binding.recycleLimitData.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        binding.rAddLimit.performClick();
        fillSheet(0, 1, 0, 0, 0);
        assertEquals(1, storedLimit().getLaunch_countLimit());
        assertEquals("1 launches", rowText(binding.recycleLimitData, 0, R.id.txtlimit_duration_item));
    }

    @Test
    public void sessionsListLaunchExitAndDurationOrNoData() {
        TestApps.session(CHAT, yesterday + 9 * HOUR + 10 * MINUTE, yesterday + 9 * HOUR + 50 * MINUTE);
        open(CHAT, "Chat", 40 * MINUTE, 1, false);
        binding.rSessionClick.performClick();
        Intent sessions = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSessionActivity.class.getName(), sessions.getComponent().getClassName());
        AppSessionActivity sessionActivity = Robolectric.buildActivity(AppSessionActivity.class, sessions).setup().get();
        idle();
        ActivityAppSessionBinding sessionBinding = ActivityAppSessionBinding.bind(TestApps.contentOf(sessionActivity));
        // One session yields one launch and one row.
        assertEquals("1 times launched", sessionBinding.txtLaunchCount.getText().toString());
        assertEquals(1, sessionBinding.recycler.getAdapter().getItemCount());
        assertEquals("09:10:00", rowText(sessionBinding.recycler, 0, R.id.launch_time));
        assertEquals("09:50:00", rowText(sessionBinding.recycler, 0, R.id.exit_time));
        // 40 minutes with no hours shows as "40m 0s", the minutes-and-seconds form of
        // Constant.humanReadableMillis.
        assertEquals("40m 0s", rowText(sessionBinding.recycler, 0, R.id.usage_time));

        // putExtra replaces the earlier package, and MAIL has no sessions, so the same intent now
        // opens the empty state.
        sessions.putExtra("package", MAIL);
        sessionActivity = Robolectric.buildActivity(AppSessionActivity.class, sessions).setup().get();
        idle();
        sessionBinding = ActivityAppSessionBinding.bind(TestApps.contentOf(sessionActivity));
        // With no rows, the no-data text shows and the list is gone.
        assertEquals(View.VISIBLE, sessionBinding.txtNoData.getVisibility());
        assertEquals(View.GONE, sessionBinding.recycler.getVisibility());
    }
}
