/*
 * Stand-in for Google Mobile Ads (an ad service, not served by the registries here): it never
 * fills, so every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
