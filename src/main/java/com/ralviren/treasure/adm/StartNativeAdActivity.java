package com.ralviren.treasure.adm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.ixronia.match33.mycube.id;
import com.ixronia.match33.mycube.layout;

import java.util.Arrays;

/**
 * Shows the native ad that StartManager loaded: its view is inflated into the container, its
 * texts filled in, and its title and call to action registered with the ad for clicks.
 */
public class StartNativeAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout.activity_native_ad);
        NativeAd nativeAd = StartManager.fbNativeAd;
        ViewGroup container = findViewById(id.native_ad_container);
        View adView = LayoutInflater.from(this).inflate(layout.new_fb_native_layout, container, false);
        container.addView(adView);
        TextView title = adView.findViewById(id.native_ad_title);
        TextView body = adView.findViewById(id.native_ad_body);
        Button callToAction = adView.findViewById(id.native_ad_call_to_action);
        title.setText(nativeAd.getAdHeadline());
        body.setText(nativeAd.getAdBodyText());
        callToAction.setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(adView, Arrays.<View>asList(title, callToAction));
    }
}
