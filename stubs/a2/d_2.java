package a2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/** Stand-in for Volley's CacheDispatcher: nothing is stored, so each request moves on to the network queue. */
public class d_2 extends Thread {
    private final BlockingQueue<n_2> cacheQueue;
    private final BlockingQueue<n_2> networkQueue;
    // Quit flag, set before interrupt().
    public volatile boolean q;

    public d_2(BlockingQueue<n_2> cacheQueue, BlockingQueue<n_2> networkQueue, b2.d_2 cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    @Override
    public void run() {
        while (!q) {
            try {
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
