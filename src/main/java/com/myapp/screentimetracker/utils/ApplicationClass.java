/*
 * Application subclass that installs MultiDex, keeps static references to itself and starts ad
 * loading when the process starts. attachBaseContext runs before onCreate, so getContext already
 * works before applicationInstance is assigned, and both ad managers are asked to load during
 * onCreate.
 */
package com.myapp.screentimetracker.utils;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.ralrirex.googlead.InterstitialAdManager;
import com.myapp.screentimetracker.googlead.GoogleNativeAdManager;

public class ApplicationClass extends Application {
    public static ApplicationClass applicationInstance;

    private static Application app;

    private InterstitialAdManager interstitialAdManager;

    /**
     * On the first call this creates the interstitial manager. Every later call instead asks the
     * existing one to fetchAd, so each use of this getter also starts a new fetch.
     */
    public InterstitialAdManager getInterstitialAdManager() {
        if (interstitialAdManager == null)
            interstitialAdManager = new InterstitialAdManager(this);
        else {
            interstitialAdManager.fetchAd();
        }
        return interstitialAdManager;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        loadAd();

    }

    private void loadAd() {
        GoogleNativeAdManager.getInstance().loadAd(this);
        getInterstitialAdManager();

    }

    /**
     * Throws NullPointerException if called before attachBaseContext has assigned app.
     */
    public static Context getContext() {
        return app.getApplicationContext();
    }
}
