package a2;

/** Stand-in for Volley's VolleyError: a request that failed (I/O error or non-2xx status). */
public class t_2 extends Exception {

    public t_2(Throwable cause) {
        super(cause);
    }
}
