package com.myapp.screentimetracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Calendar;

/**
 * Gives Robolectric's shadows installed launchable apps and usage events, and runs the app's
 * AsyncTasks on the test thread.
 */
public final class TestApps {
    public static final String CHAT = "com.example.chat";
    public static final String MAIL = "com.example.mail";
    /**
     * Home: its events close the app's session and count for nothing themselves.
     */
    public static final String LAUNCHER = "com.android.launcher";
    public static final long MINUTE = 60_000L;

    private TestApps() {
    }

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Installs a launchable app with this label.
     */
    public static void install(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.firstInstallTime = 1_600_000_000_000L;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(packageInfo);
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    public static void event(String packageName, long time, int type) {
        UsageStatsManager manager = (UsageStatsManager) context().getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(manager).addEvent(packageName, time, type);
    }

    /**
     * One session of packageName from start to end, closed by going home right after, as the
     * app's session rules ask.
     */
    public static void session(String packageName, long start, long end) {
        event(packageName, start, UsageEvents.Event.MOVE_TO_FOREGROUND);
        event(packageName, end, UsageEvents.Event.MOVE_TO_BACKGROUND);
        event(LAUNCHER, end + 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /**
     * Measures and lays out a view on a 1080 by 4000 pixel screen.
     */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * The text of a view in the row at this position, laying the list out first.
     */
    public static String rowText(RecyclerView recyclerView, int position, int id) {
        layOut(recyclerView);
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The root of the layout that the activity set as its content.
     */
    public static View contentOf(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
