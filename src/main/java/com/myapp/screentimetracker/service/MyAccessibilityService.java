/*
 * Watches accessibility events from all apps. When a view whose resource id name contains "back"
 * produces an event while WindowBlock is open, it asks WindowBlock to close. onServiceConnected
 * sets the event configuration and creates the database handler.
 */
package com.myapp.screentimetracker.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.myapp.screentimetracker.utils.DatabaseHandler;
import com.myapp.screentimetracker.utils.WindowBlock;

public class MyAccessibilityService extends AccessibilityService {

    DatabaseHandler databaseHandler;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();

        Log.d("aaaaaaaaaa", "onServiceConnected: ");
        databaseHandler = new DatabaseHandler(getApplicationContext());
        // This configuration replaces the one the system loaded for the service. A null
        // packageNames delivers events from every package, with at most one event of each type per
        // 100 ms.
        AccessibilityServiceInfo config = new AccessibilityServiceInfo();
        config.eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED |
                AccessibilityEvent.TYPE_VIEW_FOCUSED |
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        config.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        config.notificationTimeout = 100;
        config.packageNames = null;
        // FLAG_REPORT_VIEW_IDS lets getViewIdResourceName return ids below; these flags are set
        // only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            config.flags = AccessibilityServiceInfo.DEFAULT |
                    AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS |
                    AccessibilityServiceInfo.FLAG_REQUEST_ENHANCED_WEB_ACCESSIBILITY |
                    AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS |
                    AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS |
                    AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS;

        setServiceInfo(config);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Events without a source node, or whose node has no resource id name, are ignored.
        if (event.getSource() != null && event.getSource().getViewIdResourceName() != null) {
            if (event.getSource().getViewIdResourceName().contains("back") && WindowBlock.isOpen) {
                Log.e("aaaaaaaaaa", "backkk : ");
                WindowBlock.closeBack(getApplicationContext());

            }
        }
    }

    @Override
    public void onInterrupt() {

    }
}
