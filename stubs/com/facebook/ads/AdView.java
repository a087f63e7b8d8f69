package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK: a banner, shown as a plain blue bar with the word "Ad". */
public class AdView extends TextView implements Ad {

    private final StandInAd request;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        StandIn.paintBar(this, StandIn.FACEBOOK_BLUE, adSize.height);
        request = new StandInAd(context, placementId) {
        };
        request.owner = this;
    }

    public void setAdListener(AdListener listener) {
        request.listener = listener;
    }

    public void loadAd() {
        request.loadAd();
    }

    @Override
    public void destroy() {
        request.destroy();
    }
}
