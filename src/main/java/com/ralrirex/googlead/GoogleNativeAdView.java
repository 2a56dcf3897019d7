/*
 * A RelativeLayout that shows a native ad from a GoogleNativeAdLoader, in either a compact banner
 * layout or a full layout with media. setNativeAdLoader binds the loader. It shows a shimmer
 * placeholder while the ad loads and installs a callback that renders each delivered ad. It also
 * starts a reload every 60 seconds and registers a connectivity receiver that restarts a load when
 * the loader is idle. The margin and height setters affect only children added afterwards, so call
 * them before binding. Premium users see the view collapse instead of an ad.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class GoogleNativeAdView extends RelativeLayout {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so the
     * refresh runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Refresh period in milliseconds; 60000 ms is one minute.
     */
    private final int delay = 60000;
    private GoogleNativeAdLoader googlenativeadLoader;
    private PremiumPref premiumPref;
    private Activity activity;
    private Runnable runnable;
    private NetworkChangeReceiver networkChangeReceiver = null;
    private CustomTask customTask;

    /**
     * These margins apply to the shimmer and ad children only when height is above zero.
     */
    private int mleft;
    private int mtop;
    private int mright;
    private int mbottom;
    private int height;

    public GoogleNativeAdView(Context context) {
        super(context);
        init(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.premiumPref = new PremiumPref(context);
    }


    /**
     * For non-premium users this asks the loader to replay its held ad or start a load. It does
     * nothing before setNativeAdLoader has set a loader.
     */
    public void show() {
        if (!premiumPref.isPremiumUser()) {
            try {
                if (googlenativeadLoader != null) {
                    googlenativeadLoader.AdShow();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginLeft(int mleft) {
        this.mleft = mleft;
    }

    public void setMarginTop(int mtop) {
        this.mtop = mtop;
    }

    public void setMarginRight(int mright) {
        this.mright = mright;
    }

    public void setMarginBottom(int mbottom) {
        this.mbottom = mbottom;
    }

    /**
     * isBanner picks the compact layout (refreshAd, shimmer_banner_ly) or the full one
     * (refreshAdFull, shimmer_large_ly) for both the placeholder and the rendered ad.
     */
    public void setNativeAdLoader(Activity activity, GoogleNativeAdLoader googlenativeadLoader, boolean isBanner) {
        // Binding again first stops the receiver and the refresh loop of the earlier binding.
        stopReceiverAndRefresh();
        this.activity = activity;
        try {
            // activity must already be set because the shimmer is inflated through it. The shimmer
            // is added only while the view has no children.
            addShimmerLayout(isBanner);
            this.googlenativeadLoader = googlenativeadLoader;
            googlenativeadLoader.iadinstance(new GoogleNativeAdLoader.I_ad() {
                @Override
                public void init(NativeAd nativeAd) {
                    try {
                        if (nativeAd != null) {
                            if (isBanner) {
                                refreshAd(nativeAd);
                            } else {
                                refreshAdFull(nativeAd);
                            }
                        } else {
                            // A null ad comes only from the loader's premium branch. The view
                            // collapses.
                            if (premiumPref.isPremiumUser()) {
                                setVisibility(GONE);
                                removeAllViews();
                                // Resetting the height to wrap_content stops the parent from
                                // reserving the old space for the collapsed view.
                                getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                                invalidate();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDestroy(boolean finished) {
                    // The loader passes false on every reload, so ordinary reloads keep the
                    // receiver and the refresh loop running; only a true flag stops them.
                    if (finished) {
                        stopReceiverAndRefresh();
                    }
                }


            });
            refreshDelayAds();
            // Runs on each connectivity broadcast. It skips a destroyed or hidden activity, and
            // starts a fresh shimmer and load only when the loader is neither LOADING nor SUCCESS.
            networkChangeReceiver = new NetworkChangeReceiver(() -> {
                if (activity == null || activity.isDestroyed() || !activity.getWindow().getDecorView().getRootView().isShown()) {
                    return;
                }
                setVisibility(VISIBLE);
                if (this.googlenativeadLoader != null) {
                    if (!this.googlenativeadLoader.isLoading()) {
                        removeAllViews();
                        addShimmerLayout(isBanner);
                        this.googlenativeadLoader.loading();
                    }
                }
            });
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the activity; stopReceiverAndRefresh unregisters it through the view's
            // context.
            activity.registerReceiver(networkChangeReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Exceptions, such as unregistering a receiver that is not registered, are swallowed, so
     * calling this again does not throw.
     */
    private void stopReceiverAndRefresh() {
        try {
            if (networkChangeReceiver != null) {
                getContext().unregisterReceiver(networkChangeReceiver);
            }
            handler.removeCallbacks(runnable);
        } catch (Exception ignored) {
        }
    }

    /**
     * No placeholder is added for premium users, when the view already has children, or when the
     * device is offline; offline the view stays empty.
     */
    private void addShimmerLayout(boolean isBanner) {
        if (!premiumPref.isPremiumUser()) {
            if (getChildCount() == 0) {
                boolean isNetworkAvailable = NetworkChangeReceiver.isOnline(getContext());
                if (isNetworkAvailable) {
                    View view;
                    if (isBanner) {
                        view = activity.getLayoutInflater().inflate(R.layout.shimmer_banner_ly, null);
                    } else {
                        view = activity.getLayoutInflater().inflate(R.layout.shimmer_large_ly, null);
                    }
                    if (height > 0) {
                        // Full width with a fixed height.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
                        params.leftMargin = mleft;
                        params.topMargin = mtop;
                        params.rightMargin = mright;
                        params.bottomMargin = mbottom;
                        addView(view, params);
                    } else {
                        addView(view);
                    }
                }

            }
        }
    }

    /**
     * The runnable reposts itself on every run, so the loop continues until stopReceiverAndRefresh
     * removes it. Each run reloads only when the activity is alive and its window is shown.
     */
    private void refreshDelayAds() {
        this.runnable = () -> {
            // When the activity is gone or hidden, the load is skipped but the runnable still
            // reposts below.
            if (activity == null || activity.isDestroyed() || !activity.getWindow().getDecorView().getRootView().isShown()) {

            } else {
                if (googlenativeadLoader != null) {
                    googlenativeadLoader.loading();
                }
            }

            handler.postDelayed(runnable, delay);
        };
        handler.postDelayed(runnable, delay);
    }


    /**
     * Replaces all children with the compact layout and registers its icon, headline, rating,
     * body, call-to-action and price views with the NativeAdView. It then fills them from the ad
     * and finally attaches the ad and runs the optional task.
     */
    public void refreshAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        this.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.google_unified_native_ad, this, false);
        if (height > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            params.leftMargin = mleft;
            params.topMargin = mtop;
            params.rightMargin = mright;
            params.bottomMargin = mbottom;
            addView(adView, params);
        } else {
            addView(adView);
        }
        View tempView = adView.findViewById(R.id.tempView);
        View call_to_action_view = adView.findViewById(R.id.unified_call_to_action_view);
        // In this layout the call-to-action view is shown and tempView is hidden.
        call_to_action_view.setVisibility(View.VISIBLE);
        tempView.setVisibility(View.GONE);
        ImageView ivAppIcon = adView.findViewById(R.id.unified_app_icon_view);
        ivAppIcon.setBackground(null);
        adView.setIconView(ivAppIcon);

        View tvAdTitle = adView.findViewById(R.id.unified_headline_view);
        tvAdTitle.setBackground(null);
        adView.setHeadlineView(tvAdTitle);

        View ratingView = adView.findViewById(R.id.unified_ad_stars);
        ratingView.setBackground(null);
        adView.setStarRatingView(ratingView);

        adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
        adView.setCallToActionView(call_to_action_view);
        adView.setPriceView(adView.findViewById(R.id.unified_ad_price));


        // A missing icon or drawable removes the icon view (GONE), while a missing body, rating or
        // price uses INVISIBLE and keeps its space.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Drawable iconDrawable = icon.getDrawable();
            if (iconDrawable != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(iconDrawable);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        // The body gets two lines only when the ad has neither rating nor price; an ad with a
        // price but no rating gets one line.
        if (nativeAd.getStarRating() == null && nativeAd.getPrice() == null) {
            ((TextView) adView.getBodyView()).setMaxLines(2);
        } else {
            ((TextView) adView.getBodyView()).setMaxLines(1);
        }
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Called only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        if (customTask != null) {
            customTask.doTask();
        }
    }

    /**
     * Same flow as refreshAd but with the admob_unified layout. Here a MediaView holds the main
     * asset, no rating or price is shown, and the call-to-action is made invisible when the ad has
     * none.
     */
    public void refreshAdFull(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        this.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.admob_unified, this, false);
        if (height > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            params.leftMargin = mleft;
            params.topMargin = mtop;
            params.rightMargin = mright;
            params.bottomMargin = mbottom;
            addView(adView, params);
        } else {
            addView(adView);
        }

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setBackground(null);
        adView.setMediaView(mediaView);

        View tvAdIcon = adView.findViewById(R.id.ad_app_icon);
        tvAdIcon.setBackground(null);

        View tvAdTitle = adView.findViewById(R.id.ad_headline);
        tvAdTitle.setBackground(null);


        adView.setIconView(tvAdIcon);
        adView.setHeadlineView(tvAdTitle);

        adView.setBodyView(adView.findViewById(R.id.unified_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            Drawable iconDrawable = icon.getDrawable();
            if (iconDrawable != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(iconDrawable);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
        if (customTask != null) {
            customTask.doTask();
        }
    }

    /**
     * Only the loader's callback is cleared here; a later show() replays any ad the loader holds.
     * The receiver and refresh loop stop only through onDestroy(true) or a new binding.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (googlenativeadLoader != null) {
                googlenativeadLoader.iadinstnull();
            }
        } catch (Exception e) {
        }

    }

    /**
     * The task runs after each completed render in either layout.
     */
    public void setCallback(CustomTask customTask) {
        this.customTask = customTask;
    }

    public interface CustomTask {
        void doTask();
    }

}
