package com.google.android.datatransport.runtime.synchronization;

/** Stand-in for DataTransport's SynchronizationGuard. */
public interface SynchronizationGuard {

    /** Work run under the guard. */
    interface CriticalSection {
        Object d();
    }
}
