package com.google.android.gms.ads.internal;

import android.content.Context;

/** Stand-in for the ad SDK's maker of native-ad loader builders for one ad unit. */
public class AdLoaderBuilderCreator {
    public final String adUnitId;

    public AdLoaderBuilderCreator(ClientApiFactory clientApi, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    // The flag is not needed by the stand-in.
    public AdLoaderBuilderDelegate create(Context context, boolean flag) {
        return new AdLoaderBuilderDelegate(adUnitId);
    }
}
