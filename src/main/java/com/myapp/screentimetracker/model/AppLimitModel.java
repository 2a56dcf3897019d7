/*
 * Mutable holder for one per-app usage limit. It stores the app's package name and display name,
 * the kind of limit and warning, a duration limit, a launch-count limit, and an open flag. The
 * data is reached through paired getters and setters.
 */
package com.myapp.screentimetracker.model;

public class AppLimitModel {
    /**
     * isOpen is held as an int rather than a boolean. id is 0 until a constructor with an id or
     * setId assigns it.
     */
    int id,isOpen;
    String packageName, limitType,warning_type,appName;
    /**
     * Stored as a long so that large duration values fit without overflow.
     */
    long limit_duration;
    int launch_countLimit;

    /**
     * No-arg constructor leaves every field at its default (0 or null), for filling in through
     * setters.
     */
    public AppLimitModel() {
    }

    /**
     * Full constructor for a limit whose id is already known. Note that isOpen comes after
     * limit_duration here, not next to id as in the field list.
     */
    public AppLimitModel(int id, String packageName, String limitType, String warning_type, long limit_duration, int isOpen,String appName,int launch_countLimit) {
        this.id = id;
        this.packageName = packageName;
        this.limitType = limitType;
        this.warning_type = warning_type;
        this.limit_duration = limit_duration;
        this.isOpen=isOpen;
        this.appName=appName;
        this.launch_countLimit=launch_countLimit;
    }


    /**
     * Same as the full constructor but without an id, so id stays 0 until setId is called.
     */
    public AppLimitModel(String packageName, String limitType, String warning_type, long limit_duration,int isOpen,String appName,int launch_countLimit) {
        this.packageName = packageName;
        this.limitType = limitType;
        this.warning_type = warning_type;
        this.limit_duration = limit_duration;
        this.isOpen=isOpen;
        this.appName=appName;
        this.launch_countLimit=launch_countLimit;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getWarning_type() {
        return warning_type;
    }

    public void setWarning_type(String warning_type) {
        this.warning_type = warning_type;
    }

    public long getLimit_duration() {
        return limit_duration;
    }

    public void setLimit_duration(long limit_duration) {
        this.limit_duration = limit_duration;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getLaunch_countLimit() {
        return launch_countLimit;
    }

    public void setLaunch_countLimit(int launch_countLimit) {
        this.launch_countLimit = launch_countLimit;
    }
}
