package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network ad SDK, which is not rebuilt here: a network that always fills.
 * Every callback is posted to the main thread. Only a test sets failLoads, to make every load fail.
 */
public final class AudienceNetworkAds {
    public static boolean failLoads;

    private AudienceNetworkAds() {
    }

    /**
     * Does nothing in this stub, unlike the SDK's initialize, which starts Audience Network.
     */
    public static void initialize(Context context) {
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Reports the load of an ad: loaded, or an error when loads fail. */
    static void load(Ad ad, AdListener listener) {
        post(() -> {
            // Makes no network request, unlike the SDK; the only failure this stub gives is a
            // fixed "No fill" error while failLoads is set.
            if (failLoads) listener.onError(ad, new AdError("No fill"));
            else listener.onAdLoaded(ad);
        });
    }
}
