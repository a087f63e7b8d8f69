/*
 * Loads a rewarded video and plays it right after loading, using Facebook Audience Network through
 * loadVideoAd and IronSource through the separate loadIronVideoAd entry point. The Facebook path
 * runs on the Activity's UI thread and drops calls while a request is pending. A Facebook error
 * only resets the flag and does not switch networks. On the IronSource path, the video is shown
 * immediately if one is available; otherwise the listener shows it when availability changes to
 * true.
 */
package com.ralviren.treasure.adm;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class VideoAdManager {

    public static boolean isFbAdLoading = false;
    public static RewardedVideoAd fbRewardedVideoAd;
    public static Context mContext;
    public static boolean isIronVideoLoading = false;

    public static void loadVideoAd(final Context context) {
        // The context is stored before the null check, so a null argument also clears mContext.
        mContext = context;
        if (mContext != null) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadFbVideo(context);
                }
            });
        }
    }

    /**
     * Callers must pass a non-null context, and loadVideoAd does so. A pending request makes the
     * call a no-op; otherwise the old ad is destroyed and replaced.
     */
    public static void loadFbVideo(Context context) {
        if (isFbAdLoading) {
            return;
        }
        if (fbRewardedVideoAd != null) {
            fbRewardedVideoAd.destroy();
        }
        fbRewardedVideoAd = new RewardedVideoAd(context, "YOUR_FB_REWARDED_VIDEO_PLACEMENT_ID");
        isFbAdLoading = true;
        fbRewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFbAdLoading = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbAdLoading = false;
                fbRewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoClosed() {

            }
        });
        fbRewardedVideoAd.loadAd();
    }

    public static void loadIronVideoAd(Context context) {
        if (!IronSource.isRewardedVideoAvailable()) {
            // The opened, closed, availability-changed and show-failed callbacks each clear this
            // flag, so it stays true only until IronSource reports one of them.
            isIronVideoLoading = true;
            Activity activity = (Activity) context;
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                @Override
                public void onRewardedVideoAdOpened() {
                    isIronVideoLoading = false;
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    isIronVideoLoading = false;
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(boolean available) {
                    isIronVideoLoading = false;
                    // Only a change to available starts playback; a change to unavailable just
                    // clears the flag.
                    if (available) {
                        IronSource.showRewardedVideo("DefaultRewardedVideo");
                    }
                }

                @Override
                public void onRewardedVideoAdStarted() {

                }

                @Override
                public void onRewardedVideoAdEnded() {

                }

                @Override
                public void onRewardedVideoAdRewarded(Placement placement) {

                }

                @Override
                public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                    isIronVideoLoading = false;
                }

                @Override
                public void onRewardedVideoAdClicked(Placement placement) {

                }
            });
        } else {
            IronSource.showRewardedVideo("DefaultRewardedVideo");
        }
    }

}
