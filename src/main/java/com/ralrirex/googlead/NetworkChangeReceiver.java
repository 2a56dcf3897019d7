/*
 * onReceive ignores the intent and only calls the callback, leaving any check to that callback;
 * isOnline separately asks ConnectivityManager whether the active network is connected.
 */
package com.ralrirex.googlead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Calls its callback on each connectivity broadcast.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final NetworkCallback callback;

    public interface NetworkCallback {
        void onNetworkChanged();
    }

    public NetworkChangeReceiver(NetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onNetworkChanged();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
