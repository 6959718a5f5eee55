package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for DataTransport's WorkScheduler. */
public interface WorkScheduler {
    void schedule(TransportContext context, int attempt);
}
