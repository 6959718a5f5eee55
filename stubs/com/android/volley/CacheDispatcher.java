package com.android.volley;

import com.android.volley.toolbox.DiskBasedCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/** Stand-in for Volley's CacheDispatcher: nothing is stored, so each request moves on to the network queue. */
public class CacheDispatcher extends Thread {
    private final BlockingQueue<Request> cacheQueue;
    private final BlockingQueue<Request> networkQueue;
    // Quit flag, set before interrupt().
    public volatile boolean mQuit;

    public CacheDispatcher(BlockingQueue<Request> cacheQueue, BlockingQueue<Request> networkQueue, DiskBasedCache cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    @Override
    public void run() {
        while (!mQuit) {
            try {
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException e) {
                // Any interrupt ends this thread, whereas Volley's dispatcher ignores interrupts
                // until its quit flag is set.
                return;
            }
        }
    }
}
