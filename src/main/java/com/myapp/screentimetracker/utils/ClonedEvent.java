package com.myapp.screentimetracker.utils;

import android.app.usage.UsageEvents;

/**
 * Keeps the time and type of a usage event, since UsageEvents reuses its Event objects.
 */
public class ClonedEvent {
    public long timeStamp;
    public int eventType;

    public ClonedEvent(UsageEvents.Event event) {
        timeStamp = event.getTimeStamp();
        eventType = event.getEventType();
    }
}
