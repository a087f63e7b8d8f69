/*
 * Shows a banner in a caller-supplied container, trying a Facebook Audience Network banner first
 * and an IronSource banner only when the Facebook request reports an error. loadBannerAd moves to
 * the UI thread and starts the Facebook load. On success the Facebook view replaces everything in
 * the container; on error loadIronBannerAd runs with the same context and container. All state
 * lives in static fields shared by every caller, and disBannerView and showBannerView toggle
 * whichever of the two views have been created.
 */
package com.ralviren.treasure.adm;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerManager {

    /**
     * Created only on the IronSource fallback path. It is kept so a later fallback can destroy it
     * and so the visibility toggles can reach it.
     */
    public static IronSourceBannerLayout ironBanner;
    public static AdView fbAdView;
    public static ViewGroup viewGroup;
    public static boolean isFbLoading = false;
    public static boolean isIronLoaded = false;

    /**
     * The context must be an Activity, because it is cast to one to reach runOnUiThread. A null
     * context stores the container and does nothing else.
     */
    public static void loadBannerAd(final Context context, final ViewGroup viewGroup) {
        BannerManager.viewGroup = viewGroup;
        if (context != null) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadFBBannerAd(context, viewGroup);
                }
            });
        }
    }

    /**
     * Hides rather than removes, so the views stay in their container and showBannerView can bring
     * them back without a new request. Fields that are still null are skipped.
     */
    public static void disBannerView() {
        if (fbAdView != null) {
            fbAdView.setVisibility(View.GONE);
        }
        if (ironBanner != null) {
            ironBanner.setVisibility(View.GONE);
        }
    }

    public static void showBannerView() {
        if (fbAdView != null) {
            fbAdView.setVisibility(View.VISIBLE);
        }
        if (ironBanner != null) {
            ironBanner.setVisibility(View.VISIBLE);
        }
    }

    public static void loadFBBannerAd(final Context context, final ViewGroup viewGroup) {
        // While a Facebook request is pending, later calls are dropped, so only one AdView is ever
        // loading. Each accepted call destroys and replaces fbAdView.
        if (context == null || viewGroup == null || isFbLoading) {
            return;
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        fbAdView = new AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        isFbLoading = true;
        fbAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                isFbLoading = false;
                // Fall back to the IronSource banner
                loadIronBannerAd(context, viewGroup);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isFbLoading = false;
                // Clearing the container first keeps at most one banner inside it and drops any
                // earlier Facebook or IronSource view.
                viewGroup.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                viewGroup.addView(fbAdView, params);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbAdView.loadAd();
    }

    public static void loadIronBannerAd(final Context context, final ViewGroup viewGroup) {
        // Once an IronSource banner has loaded, later fallbacks just make it visible again instead
        // of initialising and requesting another. A load failure clears the flag, so the next
        // fallback retries.
        if (!isIronLoaded) {
            Activity activity = (Activity) context;
            IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
            if (ironBanner != null) {
                // The previous layout is destroyed before a new one replaces the field, so only
                // the newest banner is tracked.
                IronSource.destroyBanner(ironBanner);
            }
            ironBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
            ironBanner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {
                    isIronLoaded = true;
                    viewGroup.removeAllViews();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    viewGroup.addView(ironBanner, params);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    isIronLoaded = false;
                }

                @Override
                public void onBannerAdClicked() {
                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
            IronSource.loadBanner(ironBanner, "DefaultBanner");
        } else {
            ironBanner.setVisibility(View.VISIBLE);
        }
    }

}
