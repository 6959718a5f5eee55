package v2;

/** Stand-in for DataTransport's synchronization guard. */
public interface b_2 {

    /** Work run under the guard. */
    interface a_2 {
        Object d();
    }
}
