package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for DataTransport's EventStore. */
public interface EventStore {
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();
}
