package com.google.android.gms.ads.internal;

import android.content.Context;

/** Stand-in for the ad SDK's request packer; nothing is sent anywhere, so the request goes on as given. */
public final class AdRequestParcelFactory {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    public AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
