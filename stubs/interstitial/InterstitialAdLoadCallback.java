package interstitial;

import ads.LoadAdError;

/** Stand-in for the ad SDK's interstitial load callback under its readable name; it is g3.b_2. */
public abstract class InterstitialAdLoadCallback extends g3.b_2 {
    public abstract void onAdLoaded(Object interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    @Override
    public void a(y2.j_2 error) {
        // The stand-in hands out its load errors as LoadAdError.
        onAdFailedToLoad((LoadAdError) error);
    }

    @Override
    public void b(Object interstitialAd) {
        onAdLoaded(interstitialAd);
    }
}
