/*
 * Tests the static helpers in Constant on plain values: duration formatting, package-label lookup,
 * finding an AppData by package, and the accessibility check against the secure setting. Each test
 * sets up only what it reads, installing a package or writing the setting just before the call
 * under test.
 */
package com.myapp.screentimetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The rules the jobs rest on: durations, package lookups and the accessibility check.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {
    @Test
    public void durationsDropZeroLargerUnitsAndSecondsOnRequest() {
        // 5,400,000 ms is 90 minutes, so 1h 30m; with false the seconds part is left off.
        assertEquals("1h 30m", Constant.getLimitDuration(5_400_000, false));
        // 2,700,000 ms is 45 minutes; the zero hour part is dropped rather than shown as 0h.
        assertEquals("45m", Constant.getLimitDuration(2_700_000, false));
        // 5,405,000 ms is 90 minutes plus 5 s, and true keeps the seconds.
        assertEquals("1h 30m 5s", Constant.getLimitDuration(5_405_000, true));
        // 330,000 ms is 5 minutes and 30 seconds; 4,000 ms has neither hours nor minutes, so only
        // seconds remain.
        assertEquals("5m 30s", Constant.humanReadableMillis(330_000));
        assertEquals("4s", Constant.humanReadableMillis(4_000));
        assertEquals(25, Constant.hour.length);
        assertEquals(60, Constant.minute.length);
    }

    @Test
    public void packagesAreNamedAndFound() {
        TestApps.install(TestApps.CHAT, "Chat");
        Context context = TestApps.context();
        assertEquals("Chat", Constant.parsePackageName(context.getPackageManager(), TestApps.CHAT));
        // A package that is not installed falls back to its own package name instead of a label.
        assertEquals("com.example.gone", Constant.parsePackageName(context.getPackageManager(), "com.example.gone"));

        AppData chat = new AppData();
        chat.mPackageName = TestApps.CHAT;
        // The first list element has no package name and is skipped; the matching element itself
        // is returned.
        assertEquals(chat, Constant.containItem(Arrays.asList(new AppData(), chat), TestApps.CHAT));
        assertNull(Constant.containItem(Arrays.asList(chat), TestApps.MAIL));
    }

    @Test
    public void accessibilityCheckNeedsThisAppsService() {
        Context context = TestApps.context();
        // With the secure setting unset, the check reports false.
        assertFalse(Constant.isAccessibilityServiceEnabled(context));
        // The setting is a colon-separated list; the check passes when one entry names this app's
        // package with its accessibility service class.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.example.other/.Service:" + context.getPackageName() + "/.service.MyAccessibilityService");
        assertTrue(Constant.isAccessibilityServiceEnabled(context));
        // The same service class under another package does not count.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.example.other/.service.MyAccessibilityService");
        assertFalse(Constant.isAccessibilityServiceEnabled(context));
    }
}
