package com.google.android.gms.tasks;

/** Stand-in for Play services' Continuation: told when a task finishes. */
public interface Continuation {
    Object e(Task task);
}
