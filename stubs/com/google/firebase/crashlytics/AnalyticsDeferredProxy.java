package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

/** Stand-in for Crashlytics' AnalyticsDeferredProxy: forwards events to analyticsEventLogger. */
public class AnalyticsDeferredProxy {
    public AnalyticsEventLogger analyticsEventLogger;
}
