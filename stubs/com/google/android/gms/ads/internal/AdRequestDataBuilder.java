package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's builder of native-ad request data. */
public class AdRequestDataBuilder {
    public final List<String> testDevices = new ArrayList<String>();
}
