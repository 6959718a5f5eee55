package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdLoader;

/** Stand-in for the ad SDK's fallback loader, used when building the real one fails: it loads nothing. */
public class NoOpAdLoader implements AdLoader.Delegate {
    public NoOpAdLoader(NoOpAdLoaderBuilder builder) {
    }

    @Override
    public void loadAd(AdRequestData request) {
    }
}
