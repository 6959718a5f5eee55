package com.google.android.gms.tasks;

/** Stand-in for Play services' Task: the finished outcome. */
public interface Task {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
