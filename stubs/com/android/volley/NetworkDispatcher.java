package com.android.volley;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/** Stand-in for Volley's NetworkDispatcher: fetches each request and hands the body or the error to the delivery. */
public class NetworkDispatcher extends Thread {
    private final BlockingQueue<Request> networkQueue;
    private final BasicNetwork network;
    private final Executor delivery;
    // Quit flag, set before interrupt().
    public volatile boolean mQuit;

    public NetworkDispatcher(BlockingQueue<Request> networkQueue, BasicNetwork network, DiskBasedCache cache, Executor delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!mQuit) {
            Request request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                // Any interrupt ends this loop, whereas Volley's dispatcher ignores an interrupt
                // and keeps taking requests unless mQuit is set.
                return;
            }
            try {
                byte[] body = network.performRequest(request);
                delivery.execute(() -> request.deliverResponse(body));
            } catch (VolleyError error) {
                delivery.execute(() -> request.deliverError(error));
            }
        }
    }
}
