package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ad SDK's interstitial load callback. */
public abstract class InterstitialAdLoadCallback {
    /**
     * Abstract here; the SDK's load callback has empty defaults.
     */
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    // The error's message says why.
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
