package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's client api; AdLoaderBuilderCreator needs nothing from it. */
public class ClientApiFactory {
}
