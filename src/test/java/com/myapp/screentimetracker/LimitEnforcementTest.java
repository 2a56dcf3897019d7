/*
 * Drives the limit pipeline end to end: a limit row in DatabaseHandler, usage events for the chat
 * app, one run of AppLimitBackgroundService, then the notification or WindowBlock overlay it
 * produces. The row's isOpen flag is the state shared by every step: the service sets it to 1 when
 * it acts, and the overlay's buttons or an accessibility back click set it again. Tests store a
 * limit first, then create usage, then run the service, since the service reads both when it
 * starts.
 */
package com.myapp.screentimetracker;

import static com.myapp.screentimetracker.TestApps.CHAT;
import static com.myapp.screentimetracker.TestApps.MINUTE;
import static com.myapp.screentimetracker.TestApps.context;
import static com.myapp.screentimetracker.TestApps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.content.Context;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.myapp.screentimetracker.model.AppLimitModel;
import com.myapp.screentimetracker.receiver.SendAlertBroadcastReceiver;
import com.myapp.screentimetracker.service.AppLimitBackgroundService;
import com.myapp.screentimetracker.service.MyAccessibilityService;
import com.myapp.screentimetracker.utils.DatabaseHandler;
import com.myapp.screentimetracker.utils.WindowBlock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/**
 * A foreground app past its limit gets a notification or the block overlay, whose
 * buttons and the accessibility service's back close it.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitEnforcementTest {
    private DatabaseHandler databaseHandler;

    @Before
    public void setUp() {
        // These static flags outlive a single test, so each test resets them to a stopped service
        // and a closed block.
        AppLimitBackgroundService.isServiceRunning = false;
        WindowBlock.isOpen = false;
        TestApps.install(CHAT, "Chat");
        databaseHandler = new DatabaseHandler(context());
    }

    /**
     * Saves one limit for the chat app with the given limit and warning types, and returns it as
     * read back, so its database id is known.
     */
    private AppLimitModel store(int stringLimitType, int stringWarnType, long duration, int count, int isOpen) {
        databaseHandler.insertLimit(new AppLimitModel(CHAT, context().getString(stringLimitType),
                context().getString(stringWarnType), duration, isOpen, "Chat", count));
        return stored();
    }

    private AppLimitModel stored() {
        // Exactly one row must exist for the chat app; a second stored limit would fail here.
        List<AppLimitModel> limits = databaseHandler.getAllLimitData(CHAT);
        assertEquals(1, limits.size());
        return limits.get(0);
    }

    /**
     * A closed 20-minute chat session today after 8:00, away from now, and chat in front now.
     */
    private void chatUsedAndInFront() {
        long now = System.currentTimeMillis();
        Calendar anchor = TestApps.startOfToday();
        // At 10:00 the session lands at 20:00 to 20:20, at 17:00 at 9:00 to 9:20; either way it
        // stays hours away from the foreground event below.
        anchor.set(Calendar.HOUR_OF_DAY, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 16 ? 20 : 9);
        TestApps.session(CHAT, anchor.getTimeInMillis(), anchor.getTimeInMillis() + 20 * MINUTE);
        // A foreground move 5 seconds ago makes chat the app currently in front when the service
        // runs.
        TestApps.event(CHAT, now - 5000, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private int alertsSent() {
        int count = 0;
        // Counts only broadcasts addressed by class name to SendAlertBroadcastReceiver, ignoring
        // any others the run sent.
        for (Intent intent : shadowOf(TestApps.context()).getBroadcastIntents()) {
            if (SendAlertBroadcastReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    private void runService() {
        // Creates the service and delivers one start command with flags 0 and start id 1; idle
        // then runs the work it posted.
        Robolectric.buildService(AppLimitBackgroundService.class).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void timeLimitPastGivesOneNotification() {
        // A 10-minute usage limit against the 20 minutes used, with warn_type2 and the row not yet
        // open.
        store(R.string.by_usage_time, R.string.warn_type2, 10 * MINUTE, 0, 0);
        chatUsedAndInFront();
        runService();

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertTrue(notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                .contains("10m 0s is end for Chat"));
        // Sending the alert sets isOpen to 1.
        assertEquals(1, stored().getIsOpen());

        // A second run with isOpen already 1 sends nothing more, so the total stays at one alert.
        runService();
        assertEquals(1, alertsSent());
    }

    @Test
    public void launchLimitPastOpensTheBlock() {
        // A launch limit of 1 with warn_type1; the one chat session already reaches it.
        int id = store(R.string.by_total_launched, R.string.warn_type1, 0, 1, 0).getId();
        chatUsedAndInFront();
        runService();

        assertTrue(WindowBlock.isOpen);
        // The overlay keeps the id of the limit row that opened it.
        assertEquals(id, WindowBlock.ids);
        assertEquals("Chat", ((TextView) WindowBlock.tempView.findViewById(R.id.txt_usage_App_name)).getText().toString());
        assertEquals("1 launches", ((TextView) WindowBlock.tempView.findViewById(R.id.txt_today_usage_count)).getText().toString());
        assertEquals(1, stored().getIsOpen());
    }

    private void openBlockAndTap(int button) {
        int id = stored().getId();
        // Opens the overlay directly for the stored limit, without running the service.
        new WindowBlock(context(), id, 70 * MINUTE, CHAT, 0).open();
        assertTrue(WindowBlock.isOpen);
        WindowBlock.tempView.findViewById(button).performClick();
        assertFalse(WindowBlock.isOpen);
        // Every block button also sends the user to the home screen.
        Intent home = shadowOf(TestApps.context()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void blockButtonsRearmKeepOrDelayTheLimit() {
        // The row starts open, as it would be after the service blocked the app.
        store(R.string.by_usage_time, R.string.warn_type1, 60 * MINUTE, 0, 1);

        openBlockAndTap(R.id.btn_cancel_block);
        // Cancel rearms the limit and leaves its 60 minutes unchanged.
        assertEquals(0, stored().getIsOpen());
        assertEquals(60 * MINUTE, stored().getLimit_duration());

        openBlockAndTap(R.id.btn_never_show_block);
        // Never show marks the row open again, so the service will skip it.
        assertEquals(1, stored().getIsOpen());

        openBlockAndTap(R.id.btn_delay_block);
        assertEquals(0, stored().getIsOpen());
        // Delay rearms the limit and extends it by 5 minutes: 60 becomes 65.
        assertEquals(65 * MINUTE, stored().getLimit_duration());
    }

    private AccessibilityEvent clickOn(String viewId) {
        // Builds a click event whose source node carries the given view id, the only part the
        // service reads in these tests.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED);
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setViewIdResourceName(viewId);
        shadowOf(event).setSourceNode(node);
        return event;
    }

    @Test
    public void backClickClosesTheBlockAndRearmsItsLimit() {
        int id = store(R.string.by_usage_time, R.string.warn_type1, 60 * MINUTE, 0, 1).getId();
        new WindowBlock(context(), id, 70 * MINUTE, CHAT, 0).open();
        MyAccessibilityService service = Robolectric.buildService(MyAccessibilityService.class).create().get();

        // A click on a view other than back leaves the overlay up.
        service.onAccessibilityEvent(clickOn("com.example.chat:id/title"));
        assertTrue(WindowBlock.isOpen);

        service.onAccessibilityEvent(clickOn("com.example.chat:id/back_button"));
        assertFalse(WindowBlock.isOpen);
        // Closing the overlay through back also rearms its limit row.
        assertEquals(0, stored().getIsOpen());
    }
}
