package com.myapp.screentimetracker.constant;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.service.MyAccessibilityService;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shared helpers for durations, package lookups and the limit sheet's picker labels.
 */
public class Constant {

    /**
     * Labels of the hour picker, 0 to 24, and of the minute picker, 0 to 59.
     */
    public static final String[] hour = new String[25];
    public static final String[] minute = new String[60];

    static {
        for (int i = 0; i < minute.length; i++) {
            if (i < hour.length) {
                hour[i] = i + " h";
            }
            minute[i] = i + " m";
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * For example 5,400,000 ms gives "1h 30m", or "1h 30m 0s" with seconds.
     */
    public static String getLimitDuration(long millis, boolean withSeconds) {
        if (withSeconds) {
            return humanReadableMillis(millis);
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        return hours > 0 ? String.format(Locale.getDefault(), "%dh %dm", hours, minutes)
                : String.format(Locale.getDefault(), "%dm", minutes);
    }

    /**
     * Leaves out the larger units that are zero: 330,000 ms gives "5m 30s", 4,000 ms "4s".
     */
    public static String humanReadableMillis(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%dh %dm %ds", hours, minutes, seconds);
        } else if (minutes > 0) {
            return String.format(Locale.getDefault(), "%dm %ds", minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%ds", seconds);
    }

    /**
     * The app's label, or the package name itself when no such package is installed.
     */
    public static String parsePackageName(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * The item of this package, or null when the list has none.
     */
    public static AppData containItem(List<AppData> items, String packageName) {
        for (AppData item : items) {
            if (item.mPackageName != null && item.mPackageName.equals(packageName)) {
                return item;
            }
        }
        return null;
    }

    public static boolean isSystemPackage(PackageInfo packageInfo) {
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * True when the system's enabled accessibility services hold this app's MyAccessibilityService.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        ComponentName expected = new ComponentName(context, MyAccessibilityService.class);
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        while (splitter.hasNext()) {
            if (expected.equals(ComponentName.unflattenFromString(splitter.next()))) {
                return true;
            }
        }
        return false;
    }
}
