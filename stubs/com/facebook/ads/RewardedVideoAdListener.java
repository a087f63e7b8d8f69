package com.facebook.ads;

/** Stand-in for the Audience Network SDK. */
public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
