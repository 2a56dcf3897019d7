/*
 * Walks PermissionActivity through its three grants, accessibility, usage access and drawing over
 * other apps, and checks that Start appears only after the last one. For each grant the test taps
 * its row, accepts any explanation dialog, sets the grant in Robolectric's shadows, then hands a
 * result back so the screen checks again. The grant must be in place before that result, since the
 * screen reads it only then. The second test declines usage access and expects the screen to close
 * without opening settings.
 */
package com.myapp.screentimetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.myapp.screentimetracker.activity.MainActivity;
import com.myapp.screentimetracker.activity.PermissionActivity;
import com.myapp.screentimetracker.utils.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The three grant flows, and Start only once all three grants hold.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private PermissionActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    /**
     * Comes back from the settings screen that the last tap opened, which must be this one.
     */
    private void returnFrom(String action) {
        // Takes the next activity started for a result and requires it to be the settings screen
        // for the grant being tested.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        // A new task would answer the launch at once, cancelled, before the user is back.
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Settings screens return cancelled, so the screen must rely on reading the grant again,
        // not on the result code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    }

    private int startVisibility() {
        return activity.findViewById(R.id.btn_start).getVisibility();
    }

    @Test
    public void startShowsOnceAllThreeGrantsHold() {
        Context context = activity.getApplicationContext();
        // Start stays hidden while any of the three grants is missing.
        assertEquals(View.GONE, startVisibility());

        activity.findViewById(R.id.lAccessibility).performClick();
        // The accessibility row first shows an explanation dialog; its OK button opens the
        // settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The entry is package slash full service class name, the form the accessibility check
        // looks for.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                context.getPackageName() + "/com.myapp.screentimetracker.service.MyAccessibilityService");
        returnFrom(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // A color filter on the row's icon marks the grant as held.
        assertNotNull(((ImageView) activity.findViewById(R.id.imgAccessibility)).getColorFilter());
        assertEquals(View.GONE, startVisibility());

        activity.findViewById(R.id.lDataUsage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the dialog tap posted before the settings launch is looked up.
        TestApps.idle();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Allowing the usage-stats app op for this app's uid is what counts as usage access.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        returnFrom(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        assertNotNull(((ImageView) activity.findViewById(R.id.imgDataUsage)).getColorFilter());
        assertEquals(View.GONE, startVisibility());

        activity.findViewById(R.id.lDrawOver).performClick();
        ShadowSettings.setCanDrawOverlays(true);
        returnFrom(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        assertNotNull(((ImageView) activity.findViewById(R.id.imgDrawOver)).getColorFilter());
        // All three grants now hold, so Start becomes visible.
        assertEquals(View.VISIBLE, startVisibility());

        activity.findViewById(R.id.btn_start).performClick();
        // Start records that every grant is held, opens the main screen and finishes this one.
        assertTrue(new Preference(context).getBoolean("isAllPermissionGranted"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningUsageAccessClosesTheScreen() {
        activity.findViewById(R.id.lDataUsage).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining usage access opens no settings screen and closes this one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApps.idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.isFinishing());
    }
}
