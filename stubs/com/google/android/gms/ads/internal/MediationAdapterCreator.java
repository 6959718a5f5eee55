package com.google.android.gms.ads.internal;

/** Stand-in for the ad SDK's mediation adapter creator; the stand-in uses no mediation. */
public class MediationAdapterCreator {
}
