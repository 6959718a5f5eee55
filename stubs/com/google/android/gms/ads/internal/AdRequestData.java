package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's native-ad request data. */
public class AdRequestData {
    public final List<String> testDevices;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.testDevices = new ArrayList<String>(builder.testDevices);
    }
}
