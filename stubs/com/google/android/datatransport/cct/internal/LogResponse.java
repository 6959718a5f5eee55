package com.google.android.datatransport.cct.internal;

import java.io.Reader;

/** Stand-in for DataTransport's LogResponse; nothing in the app reaches it, so the answer asks no wait. */
public abstract class LogResponse {

    /**
     * The reader is never read, so the wait is always 0; the real fromJson parses it from the
     * JSON.
     */
    public static LogResponse fromJson(Reader reader) {
        return new AutoValue_LogResponse();
    }
}
