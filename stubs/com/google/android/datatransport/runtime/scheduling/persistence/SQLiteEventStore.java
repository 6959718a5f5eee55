package com.google.android.datatransport.runtime.scheduling.persistence;

/** Stand-in for DataTransport's SQLiteEventStore: the names app.retouch's callback classes use. */
public final class SQLiteEventStore {

    /** A step run on the database. */
    public interface Function {
        Object a(Object input);
    }

    /** One stored event metadata entry. */
    public static final class Metadata {
        public final String key;
        public final String value;

        // The third argument is not kept: callers pass null.
        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
