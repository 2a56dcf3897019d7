/*
 * Polls usage statistics to enforce per-app daily limits. Each onStartCommand calls onTaskRemoved,
 * which, while the static isServiceRunning flag is true, posts a new startService one second
 * later, so the service re-enters onStartCommand about once a second; otherwise it stops itself.
 * Each pass finds the app last moved to the foreground and hands it to updateData. updateData
 * rebuilds today's per-app usage time and launch count from usage events and checks that app's
 * stored limits. When a limit is reached, it broadcasts to SendAlertBroadcastReceiver and marks
 * the limit as fired in the database.
 */
package com.myapp.screentimetracker.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.myapp.screentimetracker.R;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.model.AppLimitModel;
import com.myapp.screentimetracker.receiver.SendAlertBroadcastReceiver;
import com.myapp.screentimetracker.utils.ClonedEvent;
import com.myapp.screentimetracker.utils.DatabaseHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLimitBackgroundService extends Service {

    /**
     * The class name of the system recents screen for the running API level, set once in the
     * static block. isRecentActivity compares names against it ignoring case.
     */
    private static String RECENT_ACTIVITY = "";

    static {
        // API 22 and up, 18 to 21, and older releases each use a different recents class.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            RECENT_ACTIVITY = "com.android.systemui.recents.RecentsActivity";
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            RECENT_ACTIVITY = "com.android.systemui.recent.RecentsActivity";
        } else {
            RECENT_ACTIVITY = "com.android.internal.policy.impl.RecentApplicationDialog";
        }
    }

    DatabaseHandler databaseHandler;

    @Override
    public void onCreate() {
        // onCreate runs before the first onStartCommand, so updateData can rely on this handler
        // being set.
        databaseHandler = new DatabaseHandler(getApplicationContext());
        super.onCreate();
    }

    public static boolean isRecentActivity(String name) {
        if (RECENT_ACTIVITY.equalsIgnoreCase(name)) {
            return true;
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    List<PackageInfo> packs;

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Log.d("ssssss", "onStartCommand: start ");
        // This call keeps the polling loop going. With isServiceRunning true it schedules the next
        // start one second later; with it false the service stops itself.
        onTaskRemoved(intent);
        packs = getBaseContext().getPackageManager().getInstalledPackages(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String currentApp = "";
            UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            // The query window spans the last 30 seconds and reaches 10 seconds past now.
            UsageEvents queryEvents = usageStatsManager.queryEvents(System.currentTimeMillis() - 30000, System.currentTimeMillis() + 10000);
            UsageEvents.Event event = new UsageEvents.Event();
            // Every event is read into the same object, so after the loop it holds only the last
            // event in the window, or nothing if there were none.
            while (queryEvents.hasNextEvent()) {
                queryEvents.getNextEvent(event);
            }
            // currentApp is set only when that last event is a move to foreground. Otherwise it
            // stays empty, matches no package in updateData, and no limit is checked on this pass.
            if (!TextUtils.isEmpty(event.getPackageName()) && event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                if (AppLimitBackgroundService.isRecentActivity(event.getClassName())) {
                    event.getClassName();
                }
                currentApp = event.getPackageName();
            }
            updateData(currentApp);
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    /**
     * Pairs foreground and background events into sessions per package. A session closes when an
     * event for a different package arrives, and its length runs from the first foreground time to
     * the latest background time of the previous package. Limits are then checked only for
     * currentApp.
     */
    public void updateData(String currentApp) {
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);

        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // from 8 am today until the following midnight
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        // cal2 is the midnight that starts tomorrow; the lenient Calendar rolls DATE+1 over a
        // month end.
        cal2.set(Calendar.DATE, cal.get(Calendar.DATE) + 1);
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);

        UsageEvents usageEvents = mUsageStatsManager.queryEvents(cal.getTimeInMillis(), cal2.getTimeInMillis());
        // launchTimeMap holds the start of each open session, lastEventMap the latest background
        // event seen for it, and appDetailItemList the accumulated totals per package.
        Map<String, Long> launchTimeMap = new HashMap<>();
        Map<String, ClonedEvent> lastEventMap = new HashMap<>();
        List<AppData> appDetailItemList = new ArrayList<>();

        String prevPackage = "";
        while (usageEvents.hasNextEvent()) {
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            int eventType = event.getEventType();
            long timeStamp = event.getTimeStamp();
            String packageName = event.getPackageName();
            if (eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Packages whose name contains "launcher" never start a session. They still become
                // prevPackage below, so switching to the home screen closes the previous app's
                // session.
                if (!packageName.contains("launcher")) {
                    AppData itemObject = Constant.containItem(appDetailItemList, packageName);
                    if (itemObject == null) {
                        itemObject = new AppData();
                        itemObject.mPackageName = packageName;
                        itemObject.mEventType = eventType;
                        appDetailItemList.add(itemObject);
                    }

                    // Only the first foreground time is kept, so repeated foreground events within
                    // one session do not restart it.
                    if (!launchTimeMap.containsKey(packageName)) {
                        launchTimeMap.put(packageName, timeStamp);
                    }
                }
            } else if (eventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                // A background event is kept only for a package with an open session. A later one
                // overwrites the earlier, so the session ends at the last one.
                if (!packageName.contains("launcher") && launchTimeMap.size() > 0 && launchTimeMap.containsKey(packageName)) {
                    lastEventMap.put(packageName, new ClonedEvent(event));
                }
            }

            if (TextUtils.isEmpty(prevPackage)) {
                prevPackage = packageName;
            }
            // package changed: close the previous session and add its duration
            if (!prevPackage.equals(packageName)) {
                // Without a recorded background event for prevPackage nothing closes, and its
                // start time stays in launchTimeMap across the switch.
                if (launchTimeMap.containsKey(prevPackage) && lastEventMap.containsKey(prevPackage)) {
                    ClonedEvent lastEvent = lastEventMap.get(prevPackage);
                    AppData itemObject = Constant.containItem(appDetailItemList, prevPackage);
                    if (itemObject != null) {
                        itemObject.mEventTime = lastEvent.timeStamp;
                        long timeDiff = lastEvent.timeStamp - launchTimeMap.get(prevPackage);
                        // A background time earlier than the launch time counts as zero instead of
                        // subtracting usage.
                        if (timeDiff <= 0) {
                            timeDiff = 0;
                        }
                        itemObject.mUsageTime = itemObject.mUsageTime + timeDiff;
                        itemObject.mCount = itemObject.mCount + 1;
                    }
                    launchTimeMap.remove(prevPackage);
                    lastEventMap.remove(prevPackage);
                }
                prevPackage = packageName;
            }
        }
        for (AppData itemObject : appDetailItemList) {
            if (itemObject.mPackageName != null) {
                // The session of the last event's package is still open, so it counts up to now.
                if (launchTimeMap.containsKey(itemObject.mPackageName) && itemObject.mPackageName.equals(prevPackage)) {
                    long timeDiff = System.currentTimeMillis() - launchTimeMap.get(itemObject.mPackageName);
                    itemObject.mUsageTime = itemObject.mUsageTime + timeDiff;
                }
                // Only the package found in the foreground by onStartCommand has its limits
                // checked.
                if (itemObject.mPackageName.equals(currentApp)) {
                    ArrayList<AppLimitModel> limitmodelList = databaseHandler.getAllLimitData(itemObject.mPackageName);
                    if (limitmodelList != null) {

                        for (int i = 0; i < limitmodelList.size(); i++) {
                            // Limit types are matched against string resources ignoring case; a
                            // limit of any other type is passed over.
                            if (limitmodelList.get(i).getLimitType().equalsIgnoreCase(getBaseContext().getString(R.string.by_usage_time))) {


                                // isOpen 0 means this limit has not fired yet. Setting it to 1
                                // below keeps later passes from firing it again while it stays 1.
                                if ((itemObject.mUsageTime >= limitmodelList.get(i).getLimit_duration()) && limitmodelList.get(i).getIsOpen() == 0) {
                                    // A warning type equal to warn_type2 sends a notification
                                    // quoting the limit value. Any other value sends a block
                                    // request carrying the measured usage, the package and the
                                    // limit id.
                                    if (limitmodelList.get(i).getWarning_type().equals(getString(R.string.warn_type2))) {
                                        Intent notificationIntent = new Intent(this, SendAlertBroadcastReceiver.class);
                                        notificationIntent.putExtra("isNotification", true);
                                        notificationIntent.putExtra("duration", limitmodelList.get(i).getLimit_duration());
                                        notificationIntent.putExtra("appName", limitmodelList.get(i).getAppName());
                                        sendBroadcast(notificationIntent);
                                    } else {
                                        Intent notificationIntent = new Intent(this, SendAlertBroadcastReceiver.class);
                                        notificationIntent.putExtra("isNotification", false);
                                        notificationIntent.putExtra("duration", (itemObject.mUsageTime));
                                        notificationIntent.putExtra("package", itemObject.mPackageName);
                                        notificationIntent.putExtra("id", limitmodelList.get(i).getId());
                                        sendBroadcast(notificationIntent);

                                    }
                                    // A fresh model copies every field of the stored limit, sets
                                    // isOpen to 1 and updates the row by id.
                                    AppLimitModel model = new AppLimitModel();
                                    model.setId(limitmodelList.get(i).getId());
                                    model.setPackageName(limitmodelList.get(i).getPackageName());
                                    model.setWarning_type(limitmodelList.get(i).getWarning_type());
                                    model.setLimitType(limitmodelList.get(i).getLimitType());
                                    model.setLimit_duration(limitmodelList.get(i).getLimit_duration());
                                    model.setLaunch_countLimit(limitmodelList.get(i).getLaunch_countLimit());
                                    model.setAppName(limitmodelList.get(i).getAppName());
                                    model.setIsOpen(1);
                                    databaseHandler.updateLimit(model, limitmodelList.get(i).getId());
                                }

                            } else if (limitmodelList.get(i).getLimitType().equalsIgnoreCase(getBaseContext().getString(R.string.by_total_launched))) {
                                // Same flow as the usage-time branch, comparing closed-session
                                // launches against the launch count limit.
                                if ((itemObject.mCount >= limitmodelList.get(i).getLaunch_countLimit()) && limitmodelList.get(i).getIsOpen() == 0) {
                                    if (limitmodelList.get(i).getWarning_type().equals(getString(R.string.warn_type2))) {


                                        Intent notificationIntent = new Intent(this, SendAlertBroadcastReceiver.class);
                                        notificationIntent.putExtra("isNotification", true);
                                        notificationIntent.putExtra("launchCount", limitmodelList.get(i).getLaunch_countLimit());
                                        notificationIntent.putExtra("appName", limitmodelList.get(i).getAppName());
                                        sendBroadcast(notificationIntent);
                                    } else {
                                        Intent notificationIntent = new Intent(this, SendAlertBroadcastReceiver.class);
                                        notificationIntent.putExtra("isNotification", false);
                                        // The block request carries the measured count, not the
                                        // limit.
                                        notificationIntent.putExtra("launchCount", (itemObject.mCount));
                                        notificationIntent.putExtra("package", itemObject.mPackageName);
                                        notificationIntent.putExtra("id", limitmodelList.get(i).getId());
                                        sendBroadcast(notificationIntent);

                                    }

                                    AppLimitModel model = new AppLimitModel();
                                    model.setId(limitmodelList.get(i).getId());
                                    model.setPackageName(limitmodelList.get(i).getPackageName());
                                    model.setWarning_type(limitmodelList.get(i).getWarning_type());
                                    model.setLimitType(limitmodelList.get(i).getLimitType());
                                    model.setLimit_duration(limitmodelList.get(i).getLimit_duration());
                                    model.setLaunch_countLimit(limitmodelList.get(i).getLaunch_countLimit());
                                    model.setAppName(limitmodelList.get(i).getAppName());
                                    model.setIsOpen(1);
                                    databaseHandler.updateLimit(model, limitmodelList.get(i).getId());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ssssss", "onTaskRemoved: ");
        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // isServiceRunning is static and starts false, so the service reschedules itself only
        // after other code sets it to true.
        if (isServiceRunning) {
            // A Handler built without a Looper posts to the calling thread; service callbacks run
            // on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startService(restartServiceIntent);
                }
            }, 1000);
        } else {
            stopSelf();
            stopService(restartServiceIntent);
        }

        super.onTaskRemoved(rootIntent);
    }

    public static boolean isServiceRunning = false;

}
