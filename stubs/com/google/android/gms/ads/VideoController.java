package com.google.android.gms.ads;

/** Stand-in for the ad SDK's video controller; the stand-in native ad plays no video, so no event is ever sent. */
public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** The video event callbacks. */
    public abstract static class VideoLifecycleCallbacks {
        /**
         * Abstract here; the SDK's callbacks have empty default bodies.
         */
        public abstract void onVideoEnd();

        public abstract void onVideoMute(boolean muted);

        public abstract void onVideoPause();

        public abstract void onVideoPlay();

        public abstract void onVideoStart();
    }
}
