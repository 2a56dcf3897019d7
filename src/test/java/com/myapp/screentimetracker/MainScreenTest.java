/*
 * Builds MainActivity on top of fixed usage events and checks the usage list, total, bar chart,
 * period tabs, sort dialog, settings link and exit dialog. setUp places the events before the
 * activity is created, because the screen reads usage when it starts, and it records the expected
 * durations in fields that the tests compare against. Every screen check goes through the view
 * binding bound to the activity's content, and idle is called after each action so any work the
 * screen posts finishes before anything is read.
 */
package com.myapp.screentimetracker;

import static com.myapp.screentimetracker.TestApps.CHAT;
import static com.myapp.screentimetracker.TestApps.MAIL;
import static com.myapp.screentimetracker.TestApps.event;
import static com.myapp.screentimetracker.TestApps.idle;
import static com.myapp.screentimetracker.TestApps.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.myapp.screentimetracker.activity.AppDetailsActivity;
import com.myapp.screentimetracker.activity.MainActivity;
import com.myapp.screentimetracker.activity.SettingsActivity;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.databinding.ActivityMainBinding;
import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.service.AppLimitBackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The usage list, its periods and sorting, and exit on the main screen, from usage events given to
 * Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final int FG = UsageEvents.Event.MOVE_TO_FOREGROUND;
    private static final int BG = UsageEvents.Event.MOVE_TO_BACKGROUND;
    private static final long HOUR = 60 * TestApps.MINUTE;
    private long chatToday, mailToday, threeDaysAgo;
    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void setUp() {
        TestApps.runTasksInline();
        TestApps.install(CHAT, "Chat");
        TestApps.install(MAIL, "Mail");
        // Today: chat twice, mail once, spread over the part of the day that has passed.
        long start = TestApps.startOfToday().getTimeInMillis();
        // Splits the time since midnight into ten slices so all events fall before now; at 10:00
        // each slice is one hour and the events sit at 1:00, 2:00 and so on.
        long unit = (System.currentTimeMillis() - start) / 10;
        long[] t = new long[8];
        for (int i = 0; i < t.length; i++) {
            t[i] = start + (i + 1) * unit;
        }
        event(CHAT, t[0], FG);
        event(CHAT, t[1], BG);
        event(MAIL, t[2], FG);
        event(MAIL, t[3], BG);
        event(CHAT, t[4], FG);
        event(CHAT, t[5], BG);
        // Mail is left in front with no closing event, so this last open stretch is not in
        // mailToday.
        event(MAIL, t[6], FG);
        // Only closed foreground-to-background spans count: two for chat, one for mail.
        chatToday = (t[1] - t[0]) + (t[5] - t[4]);
        mailToday = t[3] - t[2];
        // Three days ago: ten hours of mail, more than anything today.
        Calendar day = TestApps.startOfToday();
        day.add(Calendar.DAY_OF_MONTH, -3);
        threeDaysAgo = day.getTimeInMillis();
        // A 10-hour mail session from 8:00 to 18:00, longer than anything that can happen today.
        TestApps.session(MAIL, threeDaysAgo + 8 * HOUR, threeDaysAgo + 18 * HOUR);

        // setup drives the activity through create, start and resume; idle then lets its posted
        // work finish.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = ActivityMainBinding.bind(TestApps.contentOf(activity));
        idle();
    }

    private String row(int position, int id) {
        return rowText(binding.recycleApps, position, id);
    }

    @Test
    public void todaysUsageIsListedWithNamesTimesTotalAndChart() {
        // Starting the main screen also starts the limit service.
        assertTrue(AppLimitBackgroundService.isServiceRunning);
        assertEquals(AppLimitBackgroundService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // Three rows: chat, mail, and the tracker app itself, which appears with no launches.
        assertEquals(3, binding.recycleApps.getAdapter().getItemCount());
        assertEquals("Chat", row(0, R.id.txt_appname));
        assertEquals(Constant.getLimitDuration(chatToday, true), row(0, R.id.txt_used_time));
        // The count is the number of foreground moves, two for chat.
        assertEquals("2 times opened", row(0, R.id.txt_count_main));
        assertEquals("Mail", row(1, R.id.txt_appname));
        assertEquals("1 times opened", row(1, R.id.txt_count_main));
        assertEquals(Constant.getLimitDuration(chatToday + mailToday, true), binding.txtTotalUsage.getText().toString());
        assertEquals(3, binding.barchart.getData().getEntryCount());
        // The chart stores milliseconds as a float, so one second of tolerance absorbs its
        // rounding.
        assertEquals(chatToday, binding.barchart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 1000);

        binding.recycleApps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Chat", ((AppData) details.getParcelableExtra("modelClass")).mName);
        // The details screen is told the data is today's, not the week's.
        assertFalse(details.getBooleanExtra("isWeekData", true));
    }

    @Test
    public void periodsChangeTheListAndTotal() {
        // The week includes the 10-hour mail session, which puts mail first and raises the total.
        binding.txtLast7period.performClick();
        idle();
        assertTabs("Today", R.color.blackbg, R.color.colorPrimary);
        assertEquals(Constant.getLimitDuration(chatToday + mailToday + 10 * HOUR, true), binding.txtTotalUsage.getText().toString());
        assertEquals("Mail", row(0, R.id.txt_appname));

        binding.imgCal.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(threeDaysAgo);
        // Picks the day of the 10-hour session; confirming shows that day alone.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Constant.getLimitDuration(10 * HOUR, true), binding.txtTotalUsage.getText().toString());
        // The first tab now shows the chosen date and is highlighted instead of the week tab.
        assertTabs(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(threeDaysAgo), R.color.colorPrimary, R.color.blackbg);

        // Tapping the first tab again goes back to today's totals and label.
        binding.txtPeriod.performClick();
        idle();
        assertEquals(Constant.getLimitDuration(chatToday + mailToday, true), binding.txtTotalUsage.getText().toString());
        assertTabs("Today", R.color.colorPrimary, R.color.blackbg);
    }

    /**
     * The first tab's text, then the colours of the first and the "Last 7 days" tab.
     */
    private void assertTabs(String firstText, int firstColor, int weekColor) {
        assertEquals(firstText, binding.txtPeriod.getText().toString());
        assertEquals(activity.getColor(firstColor), ((ColorDrawable) binding.txtPeriod.getBackground()).getColor());
        assertEquals(activity.getColor(weekColor), ((ColorDrawable) binding.txtLast7period.getBackground()).getColor());
    }

    @Test
    public void filterSortsByNameAndByLaunches() {
        binding.lFilter.performClick();
        AlertDialog sorts = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 sorts by name, alphabetically.
        shadowOf(sorts).clickOnItem(0);
        assertEquals(activity.getString(R.string.by_name), binding.txtFilter.getText().toString());
        assertEquals("Chat", row(0, R.id.txt_appname));
        assertEquals("Mail", row(1, R.id.txt_appname));
        assertEquals("Screen Time Tracker", row(2, R.id.txt_appname));

        binding.lFilter.performClick();
        // Item 2 sorts by launches, most first, so the tracker's zero comes last.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(activity.getString(R.string.by_total_launched), binding.txtFilter.getText().toString());
        assertEquals("2 times opened", row(0, R.id.txt_count_main));
        assertEquals("0 times opened", row(2, R.id.txt_count_main));
    }

    @Test
    public void settingsOpensAndBackAsksBeforeExit() {
        binding.imgSetting.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back shows a confirmation dialog instead of finishing at once; only its confirm button
        // finishes the activity.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
        exit.findViewById(R.id.rlConfirmExit).performClick();
        assertTrue(activity.isFinishing());
    }
}
