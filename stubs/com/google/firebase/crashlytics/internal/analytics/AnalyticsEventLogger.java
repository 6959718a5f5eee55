package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Stand-in for Crashlytics' AnalyticsEventLogger. */
public interface AnalyticsEventLogger {
    void c(String name, Bundle params);
}
