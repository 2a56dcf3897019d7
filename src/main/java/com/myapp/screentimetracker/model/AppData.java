/*
 * Parcelable so that a row can be sent as an intent extra, as MainActivity does under
 * "modelClass". The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and copy duplicates every field into a new object.
 */
package com.myapp.screentimetracker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app's usage in a period, or, as TimeLine, one event of a session. Times are in
 * milliseconds.
 */
public class AppData implements Parcelable {
    public String mName;
    public String mPackageName;
    public long mEventTime;
    public long mUsageTime;
    public long mDateTime;
    public int mEventType;
    public boolean mIsSystem;
    /**
     * MainActivity's by-launches order sorts on this, most first.
     */
    public int mCount;

    public AppData() {
    }

    /**
     * Must read in writeToParcel's order; a field added to one and not at the same place in the
     * other shifts every later value.
     */
    protected AppData(Parcel in) {
        mName = in.readString();
        mPackageName = in.readString();
        mEventTime = in.readLong();
        mUsageTime = in.readLong();
        mDateTime = in.readLong();
        mEventType = in.readInt();
        // writeToParcel stores the boolean as 1 or 0, and any non-zero value reads back as true.
        mIsSystem = in.readInt() != 0;
        mCount = in.readInt();
    }

    public static final Creator<AppData> CREATOR = new Creator<AppData>() {
        @Override
        public AppData createFromParcel(Parcel in) {
            return new AppData(in);
        }

        @Override
        public AppData[] newArray(int size) {
            return new AppData[size];
        }
    };

    /**
     * The copy shares the String objects, which cannot change, so edits to either object never
     * reach the other.
     */
    public AppData copy() {
        AppData appData = new AppData();
        appData.mName = this.mName;
        appData.mPackageName = this.mPackageName;
        appData.mEventTime = this.mEventTime;
        appData.mUsageTime = this.mUsageTime;
        appData.mDateTime = this.mDateTime;
        appData.mEventType = this.mEventType;
        appData.mIsSystem = this.mIsSystem;
        appData.mCount = this.mCount;
        return appData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mPackageName);
        dest.writeLong(mEventTime);
        dest.writeLong(mUsageTime);
        dest.writeLong(mDateTime);
        dest.writeInt(mEventType);
        dest.writeInt(mIsSystem ? 1 : 0);
        dest.writeInt(mCount);
    }
}
