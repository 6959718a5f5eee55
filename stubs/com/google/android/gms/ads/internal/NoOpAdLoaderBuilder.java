package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's builder of the fallback loader; it holds nothing. */
public class NoOpAdLoaderBuilder {
}
