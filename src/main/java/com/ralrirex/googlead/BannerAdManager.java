/*
 * Builds an anchored adaptive banner sized to the current screen width and places it in a
 * container the caller supplies, and empties that container once the user is premium. loadBanner
 * adds the view to the container first, then sizes it and starts the request; getAdSize converts
 * the display width from pixels to density-independent units.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdManager {
    public static void loadBanner(Activity activity, FrameLayout adContainer) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize(activity);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Example: a width of 1080 px at density 2.75 gives 392.7, which the cast truncates to 392
        // dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void removeAds(Context context, FrameLayout adContainer) {
        if (new PremiumPref(context).isPremiumUser()) {
            if (adContainer.getChildCount() != 0) {
                adContainer.removeAllViews();
            }
        }
    }

}
