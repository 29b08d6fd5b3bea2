package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad SDK: a rewarded video, watched to its end at once when shown. */
public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.load(this, listener);
    }

    /**
     * Shows nothing: impression, completion and close fire at once, where the real SDK waits for
     * the viewer.
     */
    public void show() {
        AudienceNetworkAds.post(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }

    public static class LoadConfig {
        RewardedVideoAdListener listener;

        public LoadConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
