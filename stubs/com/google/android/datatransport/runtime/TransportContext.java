package com.google.android.datatransport.runtime;

/** Stand-in for DataTransport's TransportContext (one event destination). */
public class TransportContext {
}
