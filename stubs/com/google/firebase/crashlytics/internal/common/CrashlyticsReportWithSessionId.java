package com.google.firebase.crashlytics.internal.common;

/** Stand-in for Crashlytics' CrashlyticsReportWithSessionId. */
public interface CrashlyticsReportWithSessionId {
    String getSessionId();
}
