package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK: show() puts a loaded video on screen as a full-screen Dialog. */
public class RewardedVideoAd extends StandInAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }
}
