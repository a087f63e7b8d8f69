/*
 * Loads an interstitial and shows it as soon as it is ready, trying Facebook Audience Network
 * first and switching to IronSource only from the Facebook error callback. loadLevelAd moves the
 * work onto the UI thread of the given Activity. Nothing is cached for later, because each
 * successful load calls show immediately. The static flags are shared by every caller in the
 * process.
 */
package com.ralviren.treasure.adm;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class LevelManager {

    public static InterstitialAd fbInterstitialAd;
    public static boolean isFbAdLoading = false;
    public static boolean isIronLoading = false;

    public static void loadLevelAd(final Context context) {
        if (context != null) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadFbInterstitialAd(context);
                }
            });
        }
    }

    /**
     * A call made while a Facebook request is pending returns at once, so at most one Facebook
     * interstitial is in flight. Each accepted call destroys the previous ad before creating its
     * replacement.
     */
    public static void loadFbInterstitialAd(final Context context) {
        if (context == null || isFbAdLoading) {
            return;
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        fbInterstitialAd = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        isFbAdLoading = true;
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFbAdLoading = false;
                // Fall back to the IronSource interstitial
                loadIronInterstitialAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbAdLoading = false;
                fbInterstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        fbInterstitialAd.loadAd();
    }

    public static void loadIronInterstitialAd(final Context context) {
        // When IronSource already reports an interstitial as ready, it is shown at once with no
        // new init or load. Otherwise the listener set below shows it when onInterstitialAdReady
        // arrives. A load failure only clears the flag, so no further fallback follows.
        if (!IronSource.isInterstitialReady()) {
            Activity activity = (Activity) context;
            // The context is cast to Activity here because IronSource.init takes one. This method
            // is reached with the non-null context from the Facebook error callback.
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
            isIronLoading = true;
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    isIronLoading = false;
                    IronSource.showInterstitial("DefaultInterstitial");
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    isIronLoading = false;
                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {

                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onInterstitialAdClicked() {

                }
            });
            IronSource.loadInterstitial();
        } else {
            IronSource.showInterstitial("DefaultInterstitial");
        }


    }

}
