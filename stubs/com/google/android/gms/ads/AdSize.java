package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner size; the stand-in banner shows nothing, so a size holds nothing. */
public class AdSize {
    /**
     * Width and context are ignored, whereas the SDK works out an adaptive height from them.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
