package app.callback;

/** Stand-in for the ad SDK's interstitial load callback under a second obfuscated name; it is g3.b_2. */
public abstract class b_2 extends g3.b_2 {
}
