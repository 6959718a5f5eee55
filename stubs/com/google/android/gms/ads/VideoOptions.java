package com.google.android.gms.ads;

/** Stand-in for the ad SDK's native video options; the stand-in ad plays no video, so they change nothing. */
public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public boolean startMuted;
    }
}
