package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK: the listener of a rewarded video. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
