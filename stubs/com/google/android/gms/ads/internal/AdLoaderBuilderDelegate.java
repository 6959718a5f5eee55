package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ad SDK's native-ad loader builder; no network. */
public class AdLoaderBuilderDelegate implements AdLoader.Delegate {
    public final String adUnitId;
    public UnifiedNativeAdListenerWrapper nativeAdListener;
    public AdListenerWrapper adListener;

    public AdLoaderBuilderDelegate(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setUnifiedNativeAdListener(UnifiedNativeAdListenerWrapper listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    // The stand-in ad shows nothing, so its options change nothing.
    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    // The builder holds all that a load needs, so it is its own loader.
    public AdLoader.Delegate build() throws RemoteException {
        return this;
    }

    /**
     * A non-empty unit id hands a new NativeAd to the native-ad listener and reports it loaded;
     * an empty one reports the failure. Posted to the main looper, as a real load answers later.
     */
    @Override
    public void loadAd(AdRequestData request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only the unit id decides the outcome; the request argument is never read,
                // whereas the SDK sends it with the load.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.listener.onAdFailedToLoad(new LoadAdError("Native ad load failed: empty ad unit id"));
                    }
                    return;
                }
                if (nativeAdListener != null) {
                    nativeAdListener.listener.a(new NativeAd());
                }
                if (adListener != null) {
                    adListener.listener.onAdLoaded();
                }
            }
        });
    }
}
