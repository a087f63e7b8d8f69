package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in, part of no SDK: what the Facebook and IronSource stand-ins in stubs/ share. A request
 * succeeds while the device reports a connected network and is answered later on the main thread;
 * banners and shown ads are a plain bar with the word "Ad".
 */
public final class StandIn {

    public static final int FACEBOOK_BLUE = 0xFF3B5998;
    public static final int IRONSOURCE_ORANGE = 0xFFBF360C;

    private StandIn() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void paintBar(TextView view, int color, int heightDp) {
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight(Math.round(heightDp * view.getResources().getDisplayMetrics().density));
    }

    /** Shows an ad as a plain full-screen Dialog over the given Activity. */
    public static void showFullScreen(Context activity, int color) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView content = new TextView(activity);
        paintBar(content, color, 0);
        dialog.setContentView(content);
        dialog.show();
    }
}
