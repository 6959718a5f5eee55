package com.google.firebase.inject;

/** Stand-in for Firebase's Deferred. */
public interface Deferred {

    /** Told when the deferred value is available. */
    interface DeferredHandler {
        void b(Provider provider);
    }
}
