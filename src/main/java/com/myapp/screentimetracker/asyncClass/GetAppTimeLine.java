/*
 * Builds the session timeline of one target package from the usage events in a window, working off
 * the main thread. doInBackground reuses one TimeLine as a mutable template and adds a copy at
 * each session start and each session end. startPoint and endPoint track the open session. The
 * entries are then padded and cut into rows of three, which onPostExecute hands to the callback on
 * the main thread.
 */
package com.myapp.screentimetracker.asyncClass;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.AsyncTask;

import com.google.common.collect.Lists;
import com.myapp.screentimetracker.constant.Constant;
import com.myapp.screentimetracker.model.TimeLine;
import com.myapp.screentimetracker.utils.ClonedEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GetAppTimeLine extends AsyncTask<String, Void, List<List<TimeLine>>> {
    Context context;
    OnTimeLineCallback mCallback;
    /**
     * Time of the last recorded start. It begins at 0 and decides whether the next start opens a
     * new day header.
     */
    long dateTime = 0;
    long startTime;
    long endTime;
    String target;
    UsageStatsManager manager;
    List<TimeLine> items = new ArrayList<>();

    public interface OnTimeLineCallback {
        void onTimeLineFetched(List<List<TimeLine>> list);
    }

    public GetAppTimeLine(Context context, OnTimeLineCallback mCallback, long startTime, long endTime, String target) {
        this.context = context;
        this.mCallback = mCallback;
        this.startTime = startTime;
        this.endTime = endTime;
        this.target = target;
        manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<List<TimeLine>> doInBackground(String... strings) {
        // If the service is unavailable, items stays empty and an empty partition is returned.
        if (manager != null) {
            UsageEvents uEvents = manager.queryEvents(startTime, endTime);
            TimeLine prevTimeLine = new TimeLine();

            prevTimeLine.mPackageName = target;
            prevTimeLine.mName = Constant.parsePackageName(context.getPackageManager(), target);

            // 0 means no session is open. A foreground event is recorded only while it is 0, so
            // start and end entries alternate and only the final start can be left without an end.
            long startPoint = 0;
            ClonedEvent endPoint = null;
            while (uEvents.hasNextEvent()) {
                UsageEvents.Event e = new UsageEvents.Event();
                uEvents.getNextEvent(e);
                String packagename = e.getPackageName();
                int eventcode = e.getEventType();
                long t = e.getTimeStamp();

                //Get event of target package only
                if (packagename.equals(target)) {
                    if (eventcode == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        if (startPoint == 0) {
                            //Start event of interested package
                            prevTimeLine.mEventTime = t;
                            prevTimeLine.mEventType = eventcode;
                            // mDateTime is set only on the first start of each calendar day and is
                            // 0 otherwise. For example, starts at 09:00 and 14:00 on one day and
                            // at 08:00 the next day give headers on the first and third only.
                            if (!readDateTitle(dateTime).equals(readDateTitle(prevTimeLine.mEventTime))) {
                                prevTimeLine.mDateTime = prevTimeLine.mEventTime;
                            } else {
                                prevTimeLine.mDateTime = 0;
                            }
                            dateTime = prevTimeLine.mEventTime;
                            prevTimeLine.mUsageTime = 0;
                            items.add(prevTimeLine.copy());
                            startPoint = t;
                        }
                    } else if (eventcode == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                        // This branch only sees the target's own events, so the check matters only
                        // when the target's name itself contains launcher.
                        if (!e.getPackageName().contains("launcher")) {
                            //Current event is end event
                            if (startPoint > 0) {
                                // Each later background event replaces this one, so the session
                                // ends at the last background event before another package's
                                // event.
                                endPoint = new ClonedEvent(e);
                            }
                        }
                    }
                }
                //computation of duration of the session
                else {
                    //another package's event closes the pending session of the target package
                    if (endPoint != null && startPoint > 0) {
                        // For example, a start at 10,000 and an end at 70,000 give an end entry
                        // with mUsageTime 60,000. The time and type come from the cloned end
                        // event. mCount is never reset, so each end entry carries the running
                        // session count.
                        prevTimeLine.mEventTime = endPoint.timeStamp;
                        prevTimeLine.mEventType = endPoint.eventType;
                        prevTimeLine.mUsageTime = endPoint.timeStamp - startPoint;
                        prevTimeLine.mUsageTime = prevTimeLine.mUsageTime > 0 ? prevTimeLine.mUsageTime : 0;
                        prevTimeLine.mCount += 1;
                        items.add(prevTimeLine.copy());
                        endPoint = null;
                        startPoint = 0;
                    }
                }
                // Mirrors mUsageTime after every event, so each copy holds the same value in both
                // fields.
                prevTimeLine.mUsageForegroundTime = prevTimeLine.mUsageTime;
            }
        }

        // USER_INTERACTION and NONE entries are dropped. Each end entry is preceded by a copy typed -1, so
        // one closed session gives start, -1, end, which fills one row of three.
        List<TimeLine> temp = new ArrayList<>();
        for (TimeLine tl : items) {
            if (tl.mEventType == UsageEvents.Event.USER_INTERACTION || tl.mEventType == UsageEvents.Event.NONE) {
                continue;
            }
            if (tl.mEventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                TimeLine tl1 = tl.copy();
                tl1.mEventType = -1;
                temp.add(tl1);
            }
            temp.add(tl);
        }

        // Guava cuts temp into consecutive rows of three. A trailing start that was never closed
        // becomes a row of one.
        return Lists.partition(temp, 3);
    }

    @Override
    protected void onPostExecute(List<List<TimeLine>> list) {
        super.onPostExecute(list);
        mCallback.onTimeLineFetched(list);
    }

    /**
     * Used only for equality, so two times share a title when they fall on the same day in the
     * default time zone.
     */
    private String readDateTitle(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM,yyyy", Locale.getDefault());
        Date date = new Date(time);
        return formatter.format(date);
    }
}
