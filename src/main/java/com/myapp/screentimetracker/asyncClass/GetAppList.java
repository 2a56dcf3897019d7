/*
 * Turns the usage-event stream for a time window into per-app totals of foreground time and
 * session counts, working off the main thread. The constructor gets the usage stats service and
 * the installed-package list. doInBackground walks the events in order. It keeps the first
 * foreground time per package in startPoints and that package's latest background event in
 * endPoints, and it credits a session whenever the stream moves on to a different package.
 * Launchable installed apps with no events are then added with zero usage, and onPostExecute sums
 * every item's usage time and hands the list and the total to the callback.
 */
package com.myapp.screentimetracker.asyncClass;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.AppData;
import com.myapp.screentimetracker.utils.ClonedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAppList extends AsyncTask<Void, Void, List<AppData>> {
    Context context;
    long start_time;
    long end_time;
    private AppUsageCallback mListener;
    Map<String, Long> startPoints = new HashMap<>(); // package name and start time
    Map<String, ClonedEvent> endPoints = new HashMap<>(); // package name and its last end event
    UsageStatsManager mUsageStatsManager;
    /**
     * Package of the previous event. The empty start value is replaced by the first event's
     * package, so the first event never closes a session.
     */
    String prevPackage = "";
    /**
     * Grows in first-seen order: packages from events come first, then launchable installed
     * packages that are not yet listed.
     */
    List<AppData> items = new ArrayList<>();
    List<PackageInfo> packs;

    public interface AppUsageCallback {
        void onAppDataFetch(List<AppData> list, long totalUsage);

    }

    public GetAppList(Context context, long start_time, long end_time, AppUsageCallback mListener) {
        this.context = context;
        this.start_time = start_time;
        this.end_time = end_time;
        this.mListener = mListener;
        // getSystemService can return null; doInBackground then skips all work and returns the
        // empty list.
        mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Read once here, on the thread that creates the task, and walked after the event loop.
        packs = context.getPackageManager().getInstalledPackages(0);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<AppData> doInBackground(Void... objects) {
        if (mUsageStatsManager != null) {
            UsageEvents uEvents = mUsageStatsManager.queryEvents(start_time, end_time);
            while (uEvents.hasNextEvent()) {
                UsageEvents.Event e = new UsageEvents.Event();
                uEvents.getNextEvent(e);
                int eventcode = e.getEventType();
                long t = e.getTimeStamp();
                String packagename = e.getPackageName();
                // Packages whose name contains "launcher" are skipped, so home-screen time is never
                // counted.
                if (eventcode == UsageEvents.Event.MOVE_TO_FOREGROUND && !packagename.contains("launcher")) {
                    // A null result from containItem leads to a new entry, so each package gets
                    // one AppData however many times it comes to the foreground.
                    AppData temp = Constant.containItem(items, packagename);
                    if (temp == null) {
                        AppData item = new AppData();
                        item.mPackageName = packagename;
                        item.mName = Constant.parsePackageName(context.getPackageManager(), packagename);
                        items.add(item);
                    }
                    //Check if start event is already  not there in start list
                    if (!startPoints.containsKey(packagename)) {
                        //Occurrence of first start event
                        startPoints.put(packagename, t);
                    }
                }

                //if event occured at end of package move it to end point list
                if (eventcode == UsageEvents.Event.MOVE_TO_BACKGROUND && !packagename.contains("launcher")) {
                    //if start event is there for particular package name then only add it to end list
                    if (startPoints.size() > 0 && startPoints.containsKey(packagename)) {
                        // A later background event of the same package overwrites this one, so
                        // several foreground/background pairs without a package change collapse
                        // into one span from the first start to the last end.
                        ClonedEvent clonedEvent = new ClonedEvent(e);
                        endPoints.put(packagename, clonedEvent);
                    }
                }
                if (TextUtils.isEmpty(prevPackage)) {
                    prevPackage = packagename;
                }

                // A session is credited only when an event from a different package arrives. For
                // example, A to foreground at 1000, A to background at 5000, then an event from B
                // at 5100 gives A 5000 - 1000 = 4000 ms and one more count. A session whose end is
                // the last event in the window is never credited.
                if (!prevPackage.equals(packagename)) {
                    if (startPoints.containsKey(prevPackage) && endPoints.containsKey(prevPackage)) {
                        //start event exist against the current application then find its duration of usage now
                        ClonedEvent eE = endPoints.get(prevPackage);
                        AppData ei = Constant.containItem(items, prevPackage);
                        if (ei != null) {
                            ei.mEventTime = eE.timeStamp;
                            long dur = eE.timeStamp - startPoints.get(prevPackage);
                            // A negative span, where the stored end comes before the start, adds
                            // nothing rather than subtracting.
                            ei.mUsageTime += dur > 0 ? dur : 0;
                            ei.mCount += 1;
                        }

                        // Clearing both entries lets the package's next foreground event start a
                        // fresh session.
                        startPoints.remove(prevPackage);
                        endPoints.remove(prevPackage);
                    }
                    prevPackage = packagename;
                }
            }

            // Brings in installed packages that have a launch intent, so they appear even with no
            // events. Entries that already exist keep their totals.
            for (int i = 0; i < packs.size(); i++) {
                if (packs.get(i).packageName.contains("launcher") ||
                        context.getPackageManager().getLaunchIntentForPackage(packs.get(i).packageName) == null) {
                    continue;
                }
                AppData temp1 = Constant.containItem(items, packs.get(i).packageName);
                if (temp1 == null) {
                    AppData item = new AppData();
                    item.mPackageName = packs.get(i).packageName;
                    item.mName = Constant.parsePackageName(context.getPackageManager(), item.mPackageName);
                    items.add(item);
                }
                if (!startPoints.containsKey(packs.get(i).packageName)) {
                    // A zero start is stored only when no start is pending, so an open start from
                    // the events is kept.
                    startPoints.put(packs.get(i).packageName, 0L);
                }
                if (!Constant.isSystemPackage(packs.get(i))) {
                    // Non-system packages also get an end point built from a blank event, which
                    // replaces any pending one.
                    ClonedEvent e = new ClonedEvent(new UsageEvents.Event());
                    endPoints.put(packs.get(i).packageName, e);
                }
            }
        }
        return items;
    }

    @Override
    protected void onPostExecute(List<AppData> list) {
        super.onPostExecute(list);

        long totalUsage = 0;
        // Runs on the main thread after doInBackground. It sums usage over items and passes the
        // total with the returned list to the callback.
        for (AppData ad : items) {
            totalUsage += ad.mUsageTime;
        }
        mListener.onAppDataFetch(list, totalUsage);
    }

    /**
     * Replaces the list that doInBackground appends to and that onPostExecute totals.
     */
    public void setList(List<AppData> list) {
        this.items = list;
    }

    public List<AppData> getList() {
        return items;
    }
}
