package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

/** Stand-in for the ad SDK's native ad: holds its video controller until released; shows nothing. */
public class NativeAd {
    public final VideoController videoController = new VideoController();
    public boolean released;

    // Releases the ad: its video callbacks are dropped.
    public void destroy() {
        released = true;
        videoController.setVideoLifecycleCallbacks(null);
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** Told of each native ad loaded; the app's handler serves other callbacks under the same method. */
    public interface OnNativeAdLoadedListener {
        Object a(Object nativeAd);
    }
}
