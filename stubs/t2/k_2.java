package t2;

import p2.h_2;

/** Stand-in for DataTransport's work initializer: an event store and a scheduler. */
public class k_2 {
    public Store b;
    public Scheduler c;

    public interface Store {
        Iterable<h_2> i();
    }

    public interface Scheduler {
        void a(h_2 context, int attempt);
    }
}
