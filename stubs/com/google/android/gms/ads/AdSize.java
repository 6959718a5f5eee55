package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner size. */
public class AdSize {
    // In dp.
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // A banner across the given width (dp) at the usual 50 dp banner height.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
