package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;

/** Stand-in for the ad SDK's native-ad loader: the built loader, its context and the request factory. */
public class AdLoader {
    public final AdRequestParcelFactory requestFactory;
    public final Context context;
    public final Delegate loader;

    public AdLoader(Context context, Delegate loader, AdRequestParcelFactory factory) {
        this.requestFactory = factory;
        this.context = context;
        this.loader = loader;
    }

    /** What a built loader does; NoOpAdLoader is the one used when building fails. */
    public interface Delegate {
        void loadAd(AdRequestData request) throws RemoteException;
    }
}
