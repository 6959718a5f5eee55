package com.google.firebase.inject;

/** Stand-in for Firebase's Provider: a value that may arrive later. */
public interface Provider {
    Object get();
}
