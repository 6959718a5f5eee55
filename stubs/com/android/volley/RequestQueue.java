package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Volley's RequestQueue; the caller starts the dispatchers and adds requests itself. */
public class RequestQueue {
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    public final Set<Request> mCurrentRequests = new HashSet<>();
    // Cache queue, read by the cache dispatcher.
    public final BlockingQueue<Request> mCacheQueue = new LinkedBlockingQueue<>();
    // Network queue, read by every network dispatcher.
    public final BlockingQueue<Request> mNetworkQueue = new LinkedBlockingQueue<>();
    public final DiskBasedCache mCache;
    public final BasicNetwork mNetwork;
    // Delivery: answers and errors run on the main looper.
    public final Executor mDelivery;
    public final NetworkDispatcher[] mDispatchers = new NetworkDispatcher[4];
    public CacheDispatcher mCacheDispatcher;

    public RequestQueue(DiskBasedCache cache, BasicNetwork network) {
        this.mCache = cache;
        this.mNetwork = network;
        this.mDelivery = new Handler(Looper.getMainLooper())::post;
    }

    /** Request-event notification; the app registers no event listeners, so nothing is told. */
    public void sendRequestEvent(Request request, int event) {
    }

    /** The events sendRequestEvent tells of. */
    public @interface RequestEvent {
        // The request was added to the queue.
        int REQUEST_QUEUED = 0;
    }
}
