/*
 * TimeLine extends AppData with an mUsageForegroundTime field and overrides copy to return a
 * TimeLine.
 */
package com.myapp.screentimetracker.model;

public class TimeLine extends AppData {
    public long mUsageForegroundTime;

    @Override
    public TimeLine copy() {
        final TimeLine timeLine = new TimeLine();
        timeLine.mName = this.mName;
        timeLine.mPackageName = this.mPackageName;
        timeLine.mEventTime = this.mEventTime;
        timeLine.mUsageTime = this.mUsageTime;
        timeLine.mDateTime = this.mDateTime;
        timeLine.mEventType = this.mEventType;
        timeLine.mIsSystem = this.mIsSystem;
        timeLine.mCount = this.mCount;
        return timeLine;
    }
}
