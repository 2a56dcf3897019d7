/*
 * Stand-in for Google Mobile Ads (an ad service, not served by the registries here): it never
 * fills, so every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

/**
 * Why a load failed: here always no fill.
 */
public class LoadAdError {
}
