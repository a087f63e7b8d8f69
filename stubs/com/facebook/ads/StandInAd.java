package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in, part of no SDK: the request that every Facebook stand-in ad makes. It is answered
 * later with onAdLoaded when the network is up, else with onError.
 */
abstract class StandInAd implements Ad {

    final Context context;
    final String placementId;
    Ad owner = this;
    AdListener listener;
    boolean loaded;

    StandInAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        final boolean online = StandIn.isOnline(context);
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = online;
                if (online) {
                    listener.onAdLoaded(owner);
                } else {
                    listener.onError(owner, new AdError(AdError.NETWORK_ERROR_CODE, "No network connection"));
                }
            }
        });
    }

    /** Shows a loaded ad full screen; a shown ad is used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            StandIn.showFullScreen(context, StandIn.FACEBOOK_BLUE);
        }
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
