package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.TextView;

import com.facebook.ads.StandIn;
import com.ironsource.mediationsdk.sdk.BannerListener;

/** Stand-in for the IronSource SDK: a banner, shown as a plain orange bar with the word "Ad". */
public class IronSourceBannerLayout extends TextView {

    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        StandIn.paintBar(this, StandIn.IRONSOURCE_ORANGE, size.height);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
