package com.google.android.datatransport.cct.internal;

/** Stand-in for DataTransport's AutoValue_LogResponse: the wait before the next request (ms). */
public class AutoValue_LogResponse extends LogResponse {
    public long nextRequestWaitMillis;
}
