package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad request; no network. */
public class AdRequest {
    // The stand-in serves no targeting, so a request carries nothing from its builder.
    public AdRequest(Builder builder) {
    }

    /** The request builder. */
    public static class Builder {
    }
}
