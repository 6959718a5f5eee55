package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full-screen content callback. */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here; the SDK's callback gives empty default bodies.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
