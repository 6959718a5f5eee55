package g3;

/** Stand-in for the ad SDK's interstitial load callback (obfuscated name g3.b_2; readable twin interstitial.InterstitialAdLoadCallback). */
public abstract class b_2 {
    // Failed; error.b says why.
    public abstract void a(y2.j_2 error);

    // Loaded; the argument is the ad.
    public abstract void b(Object interstitialAd);
}
