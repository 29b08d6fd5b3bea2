package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK: the listener of a rewarded interstitial. */
public interface RewardedInterstitialAdListener extends AdListener {
    void onRewardedInterstitialCompleted();

    void onRewardedInterstitialClosed();
}
