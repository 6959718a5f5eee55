package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Stand-in for DataTransport's WorkInitializer: an event store and a scheduler. */
public class WorkInitializer {
    public EventStore store;
    public WorkScheduler scheduler;
}
