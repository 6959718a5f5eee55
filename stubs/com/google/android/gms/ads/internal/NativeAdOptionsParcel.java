package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's native-ad options; the stand-in ad shows nothing, so they change nothing. */
public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean flag1, int value1, boolean flag2, int value2, VideoOptionsParcel videoOptions, boolean flag3, int value3) {
    }
}
