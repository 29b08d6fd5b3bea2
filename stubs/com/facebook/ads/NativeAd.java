package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad SDK: a native ad for one placement. */
public class NativeAd extends NativeAdBase {
    /**
     * Ignores both arguments; the real SDK uses the placement id to request ads.
     */
    public NativeAd(Context context, String placementId) {
    }
}
