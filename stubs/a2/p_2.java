package a2;

/** Stand-in for Volley's Response: holds its two listener interfaces. */
public final class p_2 {

    /** Response listener: gets the parsed answer on the main thread. */
    public interface b_2 {
        Object a(Object response);
    }

    /** Error listener: gets the a2.t_2 on the main thread. */
    public interface a_2 {
        Object a(Object error);
    }
}
