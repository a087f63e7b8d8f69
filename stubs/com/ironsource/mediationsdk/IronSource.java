package com.ironsource.mediationsdk;

import android.app.Activity;

import com.facebook.ads.StandIn;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

/**
 * Stand-in for the IronSource SDK. Requests succeed while the network is up and are answered later
 * on the main thread; shown ads are a plain full-screen Dialog over the Activity given to init and
 * are used up. Init with REWARDED_VIDEO gets a rewarded video by itself.
 */
public class IronSource {

    public enum AD_UNIT {
        BANNER, INTERSTITIAL, REWARDED_VIDEO
    }

    private static Activity activity;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    /**
     * The app key is ignored and nothing contacts a server, unlike the IronSource SDK, which
     * registers the app under that key.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        if (Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            final boolean online = StandIn.isOnline(activity);
            StandIn.later(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAvailable = online;
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(online);
                    }
                }
            });
        }
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        final boolean online = StandIn.isOnline(banner.getContext());
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                if (banner.listener == null) {
                    return;
                }
                if (online) {
                    banner.listener.onBannerAdLoaded();
                } else {
                    banner.listener.onBannerAdLoadFailed(noConnection());
                }
            }
        });
    }

    /** Releases a banner: it answers no listener, not even a pending load. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final boolean online = StandIn.isOnline(activity);
        StandIn.later(new Runnable() {
            @Override
            public void run() {
                interstitialReady = online;
                if (interstitialListener == null) {
                    return;
                }
                if (online) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(noConnection());
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The placement name is ignored, and a shown interstitial reports neither opened, show
     * succeeded nor closed, which the IronSource SDK does.
     */
    public static void showInterstitial(String placementName) {
        if (interstitialReady) {
            interstitialReady = false;
            StandIn.showFullScreen(activity, StandIn.IRONSOURCE_ORANGE);
        } else if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(noAdToShow());
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /**
     * The placement name is ignored and only onRewardedVideoAdOpened is reported; the IronSource
     * SDK also reports the close and, once watched, the reward.
     */
    public static void showRewardedVideo(String placementName) {
        if (rewardedVideoAvailable) {
            rewardedVideoAvailable = false;
            StandIn.showFullScreen(activity, StandIn.IRONSOURCE_ORANGE);
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdOpened();
            }
        } else if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(noAdToShow());
        }
    }

    private static IronSourceError noConnection() {
        return new IronSourceError(IronSourceError.ERROR_NO_INTERNET_CONNECTION, "No network connection");
    }

    private static IronSourceError noAdToShow() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ad ready to show");
    }
}
