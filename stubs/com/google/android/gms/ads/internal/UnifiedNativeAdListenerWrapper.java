package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ad SDK's wrapper that hands loaded native ads to a listener. */
public class UnifiedNativeAdListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public UnifiedNativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
