package com.android.volley;

import android.util.Log;

/** Stand-in for Volley's Request: a URL to fetch and where its answer or error goes. */
public abstract class Request {
    // Sequence number, given by the queue in the order requests are added.
    public int mSequence;
    public RequestQueue mRequestQueue;
    // Should cache: such requests pass through the cache dispatcher first.
    public boolean mShouldCache = true;
    public final String url;
    public final Response.ErrorListener errorListener;

    protected Request(String url, Response.ErrorListener errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** HTTP methods; the stand-in's HTTP stack does only GET. */
    public interface Method {
        int GET = 0;
    }

    /** Notes a step in the request's life in the log. */
    public void addMarker(String marker) {
        Log.d("Volley", "[" + mSequence + "] " + marker + " " + url);
    }

    /** Hands the fetched body on; called on the main thread. */
    public abstract void deliverResponse(byte[] body);

    /**
     * A null error listener throws here; Volley's deliverError skips a null listener.
     */
    public void deliverError(VolleyError error) {
        errorListener.a(error);
    }
}
