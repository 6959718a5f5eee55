package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the analytics service: an event is only written to the log, nothing is sent. */
public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final EventLogger eventLogger = new EventLogger();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public static final class EventLogger {
        public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2, Long timestamp) {
            Log.e(TAG, "Event " + name + ": " + params);
        }
    }
}
