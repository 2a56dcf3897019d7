/*
 * Fetches one native ad at a time and hands it to a single registered callback. loading() marks
 * the state LOADING, drops the held ad and requests from the primary unit. A primary failure falls
 * through to the fallback unit, and only a fallback failure sets FAILURE. The held ad and adState
 * are shared by both request paths and by AdShow, which replays the held ad or starts a load.
 * Premium users get init(null) instead of a request.
 */
package com.ralrirex.googlead;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class GoogleNativeAdLoader {
    private final Context context;
    private final PremiumPref premiumPref;
    private final String primaryAdUnitId;
    private final String fallbackAdUnitId;
    /**
     * loading() sets LOADING, a load on either unit sets SUCCESS, and only a fallback failure sets
     * FAILURE, so adState stays LOADING after a primary failure.
     */
    public GoogleConstants.eConst adState = GoogleConstants.eConst.DEFAULT;
    /**
     * May be null at any time because the view clears it on detach, so every use checks it first.
     */
    public I_ad adCallback;
    /**
     * The single ad held; while it is non-null, later deliveries are dropped until destroy clears
     * it.
     */
    public NativeAd unified;

    public GoogleNativeAdLoader(Context context, PremiumPref prefs, String primaryId, String fallbackId) {
        this.context = context;
        this.premiumPref = prefs;
        this.primaryAdUnitId = primaryId;
        this.fallbackAdUnitId = fallbackId;
    }

    public boolean isFailed() {
        return adState == GoogleConstants.eConst.FAILURE;
    }

    /**
     * SUCCESS counts as loading too, so a caller that skips reloading while this is true also
     * skips it once an ad has arrived.
     */
    public boolean isLoading() {
        return adState == GoogleConstants.eConst.LOADING || adState == GoogleConstants.eConst.SUCCESS;
    }

    /**
     * Ads are never requested for premium users; they get init(null) so the receiver can collapse
     * its view.
     */
    public void loading() {
        if (!premiumPref.isPremiumUser()) {
            adState = GoogleConstants.eConst.LOADING;
            // Clearing the held ad is required here, because the delivery lambdas store an ad only
            // while unified is null. The false flag tells the view's callback not to tear down.
            destroy(false);
            refresh();
        } else {
            if (adCallback != null) {
                adCallback.init(null);
            }
        }
    }

    /**
     * Destroys and clears the held ad, then passes the flag to the callback. The view's callback
     * stops its receiver and refresh loop only when the flag is true.
     */
    public void destroy(boolean isActivityDestroyed) {
        if (unified != null) {
            unified.destroy();
            unified = null;
        }
        if (adCallback != null) {
            adCallback.onDestroy(isActivityDestroyed);
        }
    }

    private void refresh() {
        AdLoader.Builder builder = new AdLoader.Builder(context, primaryAdUnitId);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        // Only the first ad delivered while nothing is held is kept and handed on. Exceptions from
        // the receiver are printed so they do not escape the SDK callback.
        builder.forNativeAd(nativeAd1 -> {
            if (unified == null) {
                unified = nativeAd1;
                try {
                    if (adCallback != null) {
                        adCallback.init(nativeAd1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Retries on the fallback unit; adState is left at LOADING meanwhile.
                againRefresh();
            }

            @Override
            public void onAdLoaded() {
                adState = GoogleConstants.eConst.SUCCESS;
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sends the same muted-video request as refresh, but to the fallback unit. A failure here is
     * final and sets FAILURE.
     */
    public void againRefresh() {
        AdLoader.Builder builder = new AdLoader.Builder(context, fallbackAdUnitId);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.forNativeAd(nativeAd1 -> {
            if (unified == null) {
                unified = nativeAd1;
                try {
                    if (adCallback != null) {
                        adCallback.init(nativeAd1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adState = GoogleConstants.eConst.FAILURE;
            }

            @Override
            public void onAdLoaded() {
                adState = GoogleConstants.eConst.SUCCESS;
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * With no callback this does nothing. Otherwise it replays the held ad to the current
     * callback, or starts a load when none is held and the state is not LOADING, for example after
     * FAILURE or DEFAULT.
     */
    public void AdShow() {
        try {
            if (adCallback == null) return;
            if (unified != null) {
                adCallback.init(unified);
            } else {
                // While a load is in flight this does not start a second one. The forNativeAd
                // callback will init adCallback when the ad arrives.
                if (GoogleConstants.eConst.LOADING != adState) {
                    loading();
                }
            }
        } catch (Exception e) {
            Log.i("eeeeeeeee", e.toString());
        }
    }

    public void iadinstance(I_ad callback) {
        this.adCallback = callback;
    }

    /**
     * After this, ads delivered by the SDK are still stored in unified without being rendered, and
     * a later AdShow replays them.
     */
    public void iadinstnull() {
        this.adCallback = null;
    }

    public interface I_ad {
        void init(NativeAd nativeAd);

        void onDestroy(boolean isActivityDestroyed);
    }
}
