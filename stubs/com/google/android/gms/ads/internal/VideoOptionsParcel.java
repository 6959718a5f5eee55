package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for the ad SDK's packed video options; the stand-in ad plays no video, so they change nothing. */
public class VideoOptionsParcel {
    public VideoOptionsParcel(VideoOptions options) {
    }
}
