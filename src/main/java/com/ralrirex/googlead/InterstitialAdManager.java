package com.ralrirex.googlead;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial ad loaded and shows it before an action, which then runs once the ad
 * closes.
 */
public class InterstitialAdManager {
    private final Application application;
    private final PremiumPref premiumPref;
    private InterstitialAd interstitialAd;
    private boolean isLoading;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public InterstitialAdManager(Application application) {
        this.application = application;
        this.premiumPref = new PremiumPref(application);
        fetchAd();
    }

    /**
     * Starts a load unless one is running, an ad is waiting, or the user is premium.
     */
    public void fetchAd() {
        if (isLoading || interstitialAd != null || premiumPref.isPremiumUser()) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(application, application.getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoading = false;
                    }
                });
    }

    /**
     * Runs the listener at once when no ad is loaded or the user is premium; otherwise after the
     * shown ad closes.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (interstitialAd == null || premiumPref.isPremiumUser()) {
            listener.onShowAdComplete();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                listener.onShowAdComplete();
                fetchAd();
            }
        });
        interstitialAd.show(activity);
    }
}
