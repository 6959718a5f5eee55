package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy. */
public class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>();
}
