/*
 * Requests a Facebook Audience Network native ad and, once it loads, opens StartNativeAdActivity
 * after a two-second delay. A failed request only clears the loading flag and tries no other
 * network. The ad is held in a static field shared across calls.
 */
package com.ralviren.treasure.adm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class StartManager {

    public static NativeAd fbNativeAd;

    public static boolean isFbAdLoading = false;


    public static void loadStartAd(final Context context) {
        if (context != null) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadFbNativeAd(context);
                }
            });
        }
    }

    public static void loadFbNativeAd(final Context context) {
        // Requests made while one is pending are dropped, so only one native ad loads at a time.
        if (context == null || isFbAdLoading) {
            return;
        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        fbNativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        isFbAdLoading = true;
        fbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFbAdLoading = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbAdLoading = false;
                showFbNativeAct(context);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        fbNativeAd.loadAd();
    }

    public static void showFbNativeAct(final Context context) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the delayed task fires, not when it was posted. If
                // another load replaced fbNativeAd during those 2000 ms, the activity opens only
                // if the current ad has loaded.
                if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    Intent intent = new Intent(context, StartNativeAdActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        },2000);
    }

}
