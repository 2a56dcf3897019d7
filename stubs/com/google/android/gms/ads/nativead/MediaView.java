/*
 * Stand-in for Google Mobile Ads (an ad service, not served by the registries here): it never
 * fills, so every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
