package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad SDK: a rewarded interstitial, watched to its end at once when shown. */
public class RewardedInterstitialAd implements Ad {
    private RewardedInterstitialAdListener listener;

    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        AudienceNetworkAds.load(this, listener);
    }

    public ShowConfig buildShowAdConfig() {
        return new ShowConfig();
    }

    /**
     * The config is ignored and no ad appears; impression, completion and close fire at once,
     * where the real SDK waits for the viewer.
     */
    public void show(ShowConfig config) {
        AudienceNetworkAds.post(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedInterstitialCompleted();
            listener.onRewardedInterstitialClosed();
        });
    }

    public static class LoadConfig {
        RewardedInterstitialAdListener listener;

        public LoadConfig withAdListener(RewardedInterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public static class ShowConfig {
        public ShowConfig withAppOrientation(int orientation) {
            return this;
        }

        public ShowConfig build() {
            return this;
        }
    }
}
