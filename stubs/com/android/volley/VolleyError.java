package com.android.volley;

/** Stand-in for Volley's VolleyError: a request that failed (I/O error or non-2xx status). */
public class VolleyError extends Exception {

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
