/*
 * Robolectric tests of the native ad view and loader, each built on a fully set-up
 * SettingsActivity. They expect a placeholder child while an ad loads and a FAILURE state once
 * queued work runs, and no child and a hidden view for a premium user. They also expect the assets
 * to be bound and the empty ones hidden in both ad layouts, and an interstitial listener that runs
 * at once when no ad is loaded.
 */
package com.myapp.screentimetracker;

import static com.myapp.screentimetracker.TestApps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.myapp.screentimetracker.activity.SettingsActivity;
import com.myapp.screentimetracker.utils.ApplicationClass;
import com.ralrirex.googlead.GoogleConstants;
import com.ralrirex.googlead.GoogleNativeAdLoader;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.PremiumPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Native ads through the ads stand-in, and the interstitial before a saved limit.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppCompatActivity activity;
    private GoogleNativeAdView adView;
    private GoogleNativeAdLoader loader;

    @Before
    public void setUp() {
        // setup drives the activity through its start-up calls, so it has a window and resources
        // for the views built below.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        adView = new GoogleNativeAdView(activity);
        // The loader gets a premium reader and two unit names, "primary" and "fallback".
        loader = new GoogleNativeAdLoader(activity, new PremiumPref(activity), "primary", "fallback");
    }

    @Test
    public void placeholderWhileLoadingThenFailureAfterTheFallback() {
        adView.setNativeAdLoader(activity, loader, true);
        // One child: the placeholder shown before any ad arrives.
        assertEquals(1, adView.getChildCount());

        loader.loading();
        // The state is LOADING straight after loading() and turns to FAILURE only after idle, so
        // the failure arrives later and not inside the call.
        assertEquals(GoogleConstants.eConst.LOADING, loader.adState);
        idle();
        assertEquals(GoogleConstants.eConst.FAILURE, loader.adState);
        assertTrue(loader.isFailed());
    }

    @Test
    public void premiumUserSeesNoAd() {
        // commit writes synchronously, so the flag is stored before the view and the loader read
        // it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(PremiumPref.KEY_PREMIUM, true).commit();
        activity.setContentView(adView);
        adView.setNativeAdLoader(activity, loader, true);
        assertEquals(0, adView.getChildCount());

        loader.loading();
        assertEquals(View.GONE, adView.getVisibility());
        // DEFAULT shows that loading() started no request for a premium user.
        assertEquals(GoogleConstants.eConst.DEFAULT, loader.adState);
    }

    /**
     * Returns an ad with the given text assets, any of which may be null to test hiding, and a
     * plain colour drawable as its icon.
     */
    private static NativeAd ad(String headline, String body, Double stars, String price, String action) {
        return new NativeAd() {
            public Image getIcon() {
                return new Image() {
                    public Drawable getDrawable() {
                        return new ColorDrawable(0xFF3949AB);
                    }
                };
            }

            public String getHeadline() {
                return headline;
            }

            public String getBody() {
                return body;
            }

            public Double getStarRating() {
                return stars;
            }

            public String getPrice() {
                return price;
            }

            public String getCallToAction() {
                return action;
            }

            public void destroy() {
            }
        };
    }

    @Test
    public void nativeAdAssetsAreBound() {
        adView.setNativeAdLoader(activity, loader, true);
        adView.refreshAd(ad("Headline", "Body text", 4.5, null, "Install"));
        assertEquals("Headline", ((TextView) adView.findViewById(com.ralrirex.googlead.R.id.unified_headline_view)).getText().toString());
        assertEquals("Install", ((Button) adView.findViewById(com.ralrirex.googlead.R.id.unified_call_to_action_view)).getText().toString());
        // Expected: tempView is GONE, a null price leaves its view INVISIBLE so it keeps its
        // space, and the body is cut to one line.
        assertEquals(View.GONE, adView.findViewById(com.ralrirex.googlead.R.id.tempView).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(com.ralrirex.googlead.R.id.unified_ad_price).getVisibility());
        assertEquals(1, ((TextView) adView.findViewById(com.ralrirex.googlead.R.id.unified_ad_body)).getMaxLines());

        // Only a headline is given, so the large layout is expected to hide the null body and the
        // null call to action.
        adView.refreshAdFull(ad("Large", null, null, null, null));
        assertEquals("Large", ((TextView) adView.findViewById(com.ralrirex.googlead.R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, adView.findViewById(com.ralrirex.googlead.R.id.unified_ad_body).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(com.ralrirex.googlead.R.id.ad_call_to_action).getVisibility());
    }

    @Test
    public void interstitialCallbackRunsAtOnceWithNoAdLoaded() {
        // A one-element array, since the lambda can only capture effectively final locals.
        boolean[] ran = {false};
        ((ApplicationClass) activity.getApplication()).getInterstitialAdManager().showAdIfAvailable(activity, () -> ran[0] = true);
        // No interstitial is loaded in the test, so showAdIfAvailable calls the listener before
        // returning.
        assertTrue(ran[0]);
    }
}
