package com.google.firebase.crashlytics.internal;

/** Stand-in for Crashlytics' CrashlyticsNativeComponent. */
public interface CrashlyticsNativeComponent {
    void a(String sessionId);
}
