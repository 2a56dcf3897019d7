/*
 * Launches the splash screen with the package's own launcher intent, advances main-looper time by
 * three seconds so its delayed step runs, then reads which activity it started. The stored
 * isAllPermissionGranted flag picks the target, which is why the second test sets it before
 * launching.
 */
package com.myapp.screentimetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.myapp.screentimetracker.activity.MainActivity;
import com.myapp.screentimetracker.activity.PermissionActivity;
import com.myapp.screentimetracker.activity.SplashScreenActivity;
import com.myapp.screentimetracker.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The launcher intent opens the splash screen, which goes on to the permission screen or,
 * once every permission was granted, to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent startFromLauncher() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest, so a null here means no activity declares the
        // main launcher filter.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        assertNotNull(controller.get().findViewById(R.id.spin_kit));
        // Robolectric's main looper is paused, so delayed work runs only once the clock is
        // advanced. Three seconds must cover the splash delay, or the isFinishing check below
        // fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensThePermissionScreen() {
        assertEquals(PermissionActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void grantedStartOpensTheMainScreen() {
        // Written before the launch so the splash screen finds the flag already set when it picks
        // the next screen.
        new Preference(RuntimeEnvironment.getApplication()).setBoolean("isAllPermissionGranted", true);
        assertEquals(MainActivity.class.getName(), startFromLauncher().getComponent().getClassName());
    }
}
