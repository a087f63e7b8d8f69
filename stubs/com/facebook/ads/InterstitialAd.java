package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK: show() puts a loaded ad on screen as a full-screen Dialog. */
public class InterstitialAd extends StandInAd {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
