package a2;

import android.util.Log;

/** Stand-in for Volley's Request: a URL to fetch and where its answer or error goes. */
public abstract class n_2 {
    // Sequence number, given by the queue in the order requests are added.
    public int s;
    public o_2 t;
    // Should cache: such requests pass through the cache dispatcher first.
    public boolean u = true;
    public final String url;
    public final p_2.a_2 errorListener;

    protected n_2(String url, p_2.a_2 errorListener) {
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Notes a step in the request's life in the log. */
    public void b(String marker) {
        Log.d("Volley", "[" + s + "] " + marker + " " + url);
    }

    /** Hands the fetched body on; called on the main thread. */
    public abstract void deliverResponse(byte[] body);

    public void deliverError(t_2 error) {
        errorListener.a(error);
    }
}
