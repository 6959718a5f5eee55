package i6;

/** Stand-in for Firebase's Deferred. */
public interface a_2 {

    /** Told when the deferred value is available. */
    interface a_3 {
        void b(b_2 deferred);
    }
}
