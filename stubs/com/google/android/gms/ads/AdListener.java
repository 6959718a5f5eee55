package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad listener; the native-ad loader calls it. */
public abstract class AdListener {
    /**
     * These are abstract, so a subclass must override every one; the ad SDK's AdListener gives
     * them empty bodies.
     */
    public abstract void onAdClosed();

    // The error's message says why.
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdImpression();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();

    public abstract void onAdClicked();
}
