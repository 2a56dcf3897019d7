/*
 * Starts the Mobile Ads SDK with an empty completion listener, and reports whether a given
 * activity is the SDK's own ad activity.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;

public class AdUtil {
    public static int AdClickCnt = 4;

    public static void loadAds(Context context) {
        MobileAds.initialize(context, initializationStatus -> {
        });
    }

    public static boolean isAdActivity(Activity activity) {
        return activity instanceof AdActivity;
    }
}
