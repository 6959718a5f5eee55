package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's registry of its client api; the api is always there. */
public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientApiFactory clientApi = new ClientApiFactory();
}
