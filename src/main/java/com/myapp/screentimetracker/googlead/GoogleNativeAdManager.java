/*
 * Holds one process-wide set of five native ad loaders and starts or tears them down as activities
 * move through their lifecycle. loadAd must run first, usually once with the Application object.
 * It builds the shared PremiumPref and every loader, then registers lifecycle callbacks that call
 * the three handle methods. Until loadAd runs, the loader fields and premiumPref are null, so the
 * handlers, destroyAds and the getters would fail or return null. The getters hand screens the
 * same loader instances that the lifecycle handlers start and destroy.
 */
package com.myapp.screentimetracker.googlead;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralrirex.googlead.AdUtil;
import com.ralrirex.googlead.GoogleNativeAdLoader;
import com.ralrirex.googlead.PremiumPref;
import com.ralrirex.googlead.R;
import com.myapp.screentimetracker.activity.AppDetailsActivity;
import com.myapp.screentimetracker.activity.MainActivity;
import com.myapp.screentimetracker.activity.SplashScreenActivity;

public class GoogleNativeAdManager {
    private static GoogleNativeAdManager googlenativeadmanager;
    private GoogleNativeAdLoader googlenativeadloader1, googlenativeadloader2, googlenativeadloader3,googlenativeadloader4,googlenativeadloader5;
    private PremiumPref premiumPref;

    private GoogleNativeAdManager() {
    }

    /**
     * Lazy singleton: the class lock is taken only while no instance exists, and the second null
     * check inside it stops two threads from each creating one.
     */
    public static GoogleNativeAdManager getInstance() {
        if (googlenativeadmanager == null) {
            synchronized (GoogleNativeAdManager.class) {
                if (googlenativeadmanager == null) {
                    googlenativeadmanager = new GoogleNativeAdManager();
                }
            }
        }
        return googlenativeadmanager;
    }

    public void loadAd(Application application) {
        // The ad SDK setup runs before any loader is built, so the loaders are created after
        // AdUtil has been given the app context.
        AdUtil.loadAds(application.getApplicationContext());

        premiumPref=new PremiumPref(application);

        // Each loader gets the application context, not an activity, so it can live past any one
        // screen. The same ad unit string is passed for both unit arguments.
        googlenativeadloader1=new GoogleNativeAdLoader(application.getApplicationContext(),
                premiumPref,
                application.getString(R.string.native_banner),
                application.getString(R.string.native_banner));
        // Loader 2 is the only one built with the large native unit; loaders 1, 3, 4 and 5 all use
        // the banner unit.
        googlenativeadloader2=new GoogleNativeAdLoader(application.getApplicationContext(),
                premiumPref,
                application.getString(R.string.native_large),
                application.getString(R.string.native_large));
        googlenativeadloader3=new GoogleNativeAdLoader(application.getApplicationContext(),
                premiumPref,
                application.getString(R.string.native_banner),
                application.getString(R.string.native_banner));

        googlenativeadloader4=new GoogleNativeAdLoader(application.getApplicationContext(),
                premiumPref,
                application.getString(R.string.native_banner),
                application.getString(R.string.native_banner));

        googlenativeadloader5=new GoogleNativeAdLoader(application.getApplicationContext(),
                premiumPref,
                application.getString(R.string.native_banner),
                application.getString(R.string.native_banner));

        // Only the created, resumed and destroyed events do work; the other callbacks are empty.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
               handleActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
               handleActivityResumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
               handleActivityDestroyed(activity);
            }
        });
    }

    /**
     * Starts loading only the loaders that the newly created screen needs: the splash screen uses
     * 2 and 4, the main screen 1 and 5, and the details screen 3. Any other activity starts
     * nothing.
     */
    public void handleActivityCreated(Activity activity) {
        if (activity instanceof SplashScreenActivity) {
            googlenativeadloader2.loading();
            googlenativeadloader4.loading();
        } else if (activity instanceof MainActivity) {
            googlenativeadloader1.loading();
            googlenativeadloader5.loading();
        } else if (activity instanceof AppDetailsActivity){
            googlenativeadloader3.loading();
        }
    }
    /**
     * Runs on every activity resume, so if the user has become premium, all five loaders are
     * destroyed the next time any screen resumes.
     */
    public void handleActivityResumed(){
        if (premiumPref.isPremiumUser()){
            googlenativeadloader1.destroy(true);
            googlenativeadloader2.destroy(true);
            googlenativeadloader3.destroy(true);
            googlenativeadloader4.destroy(true);
            googlenativeadloader5.destroy(true);
        }
    }

    /**
     * Only the main activity's destruction tears down all five loaders, including those the splash
     * and details screens loaded. The other screens leave them alive.
     */
    public void handleActivityDestroyed(Activity activity){
        if (activity instanceof MainActivity) {
            googlenativeadloader1.destroy(true);
            googlenativeadloader2.destroy(true);
            googlenativeadloader3.destroy(true);
            googlenativeadloader4.destroy(true);
            googlenativeadloader5.destroy(true);
        }
    }

    public GoogleNativeAdLoader getNativeAd1() {
        return googlenativeadloader1;
    }

    public GoogleNativeAdLoader getNativeAd2() {
        return googlenativeadloader2;
    }

    public GoogleNativeAdLoader getNativeAd3() {
        return googlenativeadloader3;
    }
    public GoogleNativeAdLoader getNativeAd4() {
        return googlenativeadloader4;
    }
    public GoogleNativeAdLoader getNativeAd5() {
        return googlenativeadloader5;
    }

    /**
     * Forwards the caller's flag to every loader, unlike the lifecycle handlers, which always pass
     * true.
     */
    public void destroyAds(boolean isPremiumUser) {
        googlenativeadloader1.destroy(isPremiumUser);
        googlenativeadloader2.destroy(isPremiumUser);
        googlenativeadloader3.destroy(isPremiumUser);
        googlenativeadloader4.destroy(isPremiumUser);
        googlenativeadloader5.destroy(isPremiumUser);
    }
}
