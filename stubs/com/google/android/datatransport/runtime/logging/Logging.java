package com.google.android.datatransport.runtime.logging;

import android.util.Log;

/** Stand-in for DataTransport's Logging helper. */
public final class Logging {

    /**
     * Always logs; DataTransport's Logging first checks Log.isLoggable at debug level.
     */
    public static void d(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
