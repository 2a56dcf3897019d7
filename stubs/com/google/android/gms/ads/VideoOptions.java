/*
 * Stand-in for Google Mobile Ads (an ad service, not served by the registries here): it never
 * fills, so every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
