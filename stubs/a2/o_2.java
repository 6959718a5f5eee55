package a2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Volley's RequestQueue; the caller starts the dispatchers and adds requests itself. */
public class o_2 {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<n_2> b = new HashSet<>();
    // Cache queue, read by the cache dispatcher.
    public final BlockingQueue<n_2> c = new LinkedBlockingQueue<>();
    // Network queue, read by every network dispatcher.
    public final BlockingQueue<n_2> d = new LinkedBlockingQueue<>();
    public final b2.d_2 e;
    public final b2.b_2 f;
    // Delivery: answers and errors run on the main looper.
    public final Executor g;
    public final j_2[] h = new j_2[4];
    public d_2 i;

    public o_2(b2.d_2 cache, b2.b_2 network) {
        this.e = cache;
        this.f = network;
        this.g = new Handler(Looper.getMainLooper())::post;
    }

    /** Request-event notification; the app registers no event listeners, so nothing is told. */
    public void a(n_2 request, int event) {
    }
}
