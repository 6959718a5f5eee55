package a2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/** Stand-in for Volley's NetworkDispatcher: fetches each request and hands the body or the error to the delivery. */
public class j_2 extends Thread {
    private final BlockingQueue<n_2> networkQueue;
    private final b2.b_2 network;
    private final Executor delivery;
    // Quit flag, set before interrupt().
    public volatile boolean q;

    public j_2(BlockingQueue<n_2> networkQueue, b2.b_2 network, b2.d_2 cache, Executor delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!q) {
            n_2 request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                byte[] body = network.a(request);
                delivery.execute(() -> request.deliverResponse(body));
            } catch (t_2 error) {
                delivery.execute(() -> request.deliverError(error));
            }
        }
    }
}
