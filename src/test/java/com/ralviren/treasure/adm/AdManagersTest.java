package com.ralviren.treasure.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ixronia.match33.mycube.drawable;
import com.ixronia.match33.mycube.id;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    private Activity activity;
    private RelativeLayout container;
    private ShadowConnectivityManager connectivity;
    /**
     * The network the device starts with, kept so networkOn can restore it after networkOff.
     */
    private NetworkInfo network;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        connectivity = shadowOf(manager);
        network = manager.getActiveNetworkInfo();
        BannerManager.fbAdView = null;
        BannerManager.ironBanner = null;
        BannerManager.isFbLoading = false;
        BannerManager.isIronLoaded = false;
        LevelManager.isFbAdLoading = false;
        StartManager.fbNativeAd = null;
        StartManager.isFbAdLoading = false;
        VideoAdManager.isFbAdLoading = false;
        VideoAdManager.isIronVideoLoading = false;
    }

    private void networkOff() {
        connectivity.setActiveNetworkInfo(null);
    }

    private void networkOn() {
        connectivity.setActiveNetworkInfo(network);
    }

    private static void runLater() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean adShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void bannerIsTheContainersOnlyChildAtTheTop() {
        // A placeholder child, so the count of one below shows the banner replaced what the
        // container held.
        container.addView(new View(activity));
        BannerManager.loadBannerAd(activity, container);
        AdView loading = BannerManager.fbAdView;
        BannerManager.loadBannerAd(activity, container);
        assertSame("a second call while loading is dropped", loading, BannerManager.fbAdView);
        runLater();
        assertEquals(1, container.getChildCount());
        assertSame(loading, container.getChildAt(0));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loading.getLayoutParams();
        // The banner must be pinned to the top of the RelativeLayout.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertFalse(BannerManager.isFbLoading);
    }

    @Test
    public void bannerWithoutContextOrContainerDoesNothing() {
        BannerManager.loadBannerAd(null, container);
        BannerManager.loadBannerAd(activity, null);
        runLater();
        assertNull(BannerManager.fbAdView);
        assertFalse(BannerManager.isFbLoading);
    }

    @Test
    public void bannerFallsBackToIronSourceOnFacebookError() {
        // Off only for the call: the Facebook request fails, and the IronSource request the
        // manager makes on that error, after networkOn, succeeds.
        networkOff();
        BannerManager.loadBannerAd(activity, container);
        networkOn();
        runLater();
        IronSourceBannerLayout ironBanner = BannerManager.ironBanner;
        assertTrue(BannerManager.isIronLoaded);
        assertEquals(1, container.getChildCount());
        assertSame(ironBanner, container.getChildAt(0));

        // Hidden first, so the second load is seen to make the same banner visible again rather
        // than build a new one.
        ironBanner.setVisibility(View.GONE);
        BannerManager.loadIronBannerAd(activity, container);
        runLater();
        assertSame("a loaded IronSource banner is only shown again", ironBanner, BannerManager.ironBanner);
        assertEquals(View.VISIBLE, ironBanner.getVisibility());
    }

    @Test
    public void failedIronSourceBannerIsCreatedAfresh() {
        // The failed layout must stay out of the container and not be reused: the next call with
        // the network up builds a new one.
        networkOff();
        BannerManager.loadIronBannerAd(activity, container);
        runLater();
        IronSourceBannerLayout failed = BannerManager.ironBanner;
        assertFalse(BannerManager.isIronLoaded);
        assertEquals(0, container.getChildCount());
        networkOn();
        BannerManager.loadIronBannerAd(activity, container);
        runLater();
        assertTrue(BannerManager.ironBanner != failed);
        assertSame(BannerManager.ironBanner, container.getChildAt(0));
    }

    @Test
    public void bannersHideAndShow() {
        BannerManager.loadBannerAd(activity, container);
        runLater();
        // The IronSource banner goes to a separate container, so both banners exist at once for
        // the hide and show calls.
        BannerManager.loadIronBannerAd(activity, new RelativeLayout(activity));
        runLater();
        BannerManager.disBannerView();
        assertEquals(View.GONE, BannerManager.fbAdView.getVisibility());
        assertEquals(View.GONE, BannerManager.ironBanner.getVisibility());
        BannerManager.showBannerView();
        assertEquals(View.VISIBLE, BannerManager.fbAdView.getVisibility());
        assertEquals(View.VISIBLE, BannerManager.ironBanner.getVisibility());
    }

    @Test
    public void levelInterstitialIsShown() {
        LevelManager.loadLevelAd(activity);
        // The flag is set at once; the interstitial appears only when runLater delivers the load
        // answer, and the flag is cleared then.
        assertTrue(LevelManager.isFbAdLoading);
        assertFalse(adShowing());
        runLater();
        assertTrue(adShowing());
        assertFalse(LevelManager.isFbAdLoading);
    }

    @Test
    public void levelInterstitialFallsBackToIronSource() {
        networkOff();
        LevelManager.loadLevelAd(activity);
        networkOn();
        runLater();
        assertTrue(adShowing());
        assertFalse(LevelManager.isIronLoading);
        assertFalse("the shown interstitial is used up", IronSource.isInterstitialReady());
    }

    @Test
    public void readyIronSourceInterstitialIsShownAtOnce() {
        IronSource.init(activity, "key", IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(null);
        IronSource.loadInterstitial();
        runLater();
        LevelManager.loadIronInterstitialAd(activity);
        assertTrue(adShowing());
        assertFalse(IronSource.isInterstitialReady());
    }

    @Test
    public void startAdOpensTheNativeAdScreen() {
        StartManager.loadStartAd(activity);
        runLater();
        // The native ad has loaded here, but the screen starts only after a 2000 ms delay, which
        // idleFor below covers.
        assertNull("the screen waits 2000 ms", shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartNativeAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // The screen takes its ad from StartManager.fbNativeAd, not from the intent, so that field
        // must still hold the loaded ad.
        StartNativeAdActivity screen = Robolectric.buildActivity(StartNativeAdActivity.class, intent).setup().get();
        ViewGroup adView = (ViewGroup) ((ViewGroup) screen.findViewById(id.native_ad_container)).getChildAt(0);
        TextView title = adView.findViewById(id.native_ad_title);
        assertEquals(StartManager.fbNativeAd.getAdHeadline(), title.getText().toString());
        assertEquals(StartManager.fbNativeAd.getAdBodyText(),
                ((TextView) adView.findViewById(id.native_ad_body)).getText().toString());
        TextView callToAction = adView.findViewById(id.native_ad_call_to_action);
        assertEquals(StartManager.fbNativeAd.getAdCallToAction(), callToAction.getText().toString());
        // The layout's first child is the ad tag image, checked by the drawable it was created
        // from.
        ImageView tag = (ImageView) adView.getChildAt(0);
        assertEquals(drawable.ic_tag_ad, shadowOf(tag.getDrawable()).getCreatedFromResId());

        assertTrue("the call to action is registered for clicks", callToAction.hasOnClickListeners());

        NativeAd earlier = StartManager.fbNativeAd;
        StartManager.loadStartAd(activity);
        runLater();
        assertFalse("a new start ad destroys the earlier one", earlier.isAdLoaded());
    }

    @Test
    public void failedStartAdStartsNothing() {
        networkOff();
        StartManager.loadStartAd(activity);
        // Even after the full delay no screen starts, and the error clears the loading flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(StartManager.isFbAdLoading);
    }

    @Test
    public void rewardedVideoIsShown() {
        VideoAdManager.loadVideoAd(activity);
        runLater();
        assertTrue(adShowing());
        assertFalse(VideoAdManager.isFbAdLoading);
    }

    @Test
    public void failedRewardedVideoOnlyClearsTheFlag() {
        networkOff();
        VideoAdManager.loadVideoAd(activity);
        assertTrue(VideoAdManager.isFbAdLoading);
        runLater();
        assertFalse(VideoAdManager.isFbAdLoading);
        assertFalse(adShowing());
    }

    @Test
    public void ironSourceRewardedVideoIsShownWhenAvailable() {
        VideoAdManager.loadIronVideoAd(activity);
        assertTrue(VideoAdManager.isIronVideoLoading);
        runLater();
        assertTrue(adShowing());
        assertFalse(VideoAdManager.isIronVideoLoading);
        assertFalse("the shown video is used up", IronSource.isRewardedVideoAvailable());
    }

    @Test
    public void availableIronSourceRewardedVideoIsShownAtOnce() {
        IronSource.setRewardedVideoListener(null);
        IronSource.init(activity, "key", IronSource.AD_UNIT.REWARDED_VIDEO);
        runLater();
        VideoAdManager.loadIronVideoAd(activity);
        assertTrue(adShowing());
        assertFalse(VideoAdManager.isIronVideoLoading);
    }
}
