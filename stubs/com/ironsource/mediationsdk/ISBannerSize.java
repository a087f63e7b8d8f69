package com.ironsource.mediationsdk;

/** Stand-in for the IronSource SDK: a banner's height in dp. */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
