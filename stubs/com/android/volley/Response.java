package com.android.volley;

/** Stand-in for Volley's Response: holds its two listener interfaces. */
public final class Response {

    /** Response listener: gets the parsed answer on the main thread. */
    public interface Listener {
        Object a(Object response);
    }

    /** Error listener: gets the VolleyError on the main thread. */
    public interface ErrorListener {
        Object a(Object error);
    }
}
