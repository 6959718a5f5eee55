package n2;

import java.net.URL;

/** Stand-in for DataTransport's HTTP backend: only the fields app.retouch.TransportTask reads. */
public class b_2 {
    // Request encoder (an f6.d_2).
    public Object a;
    // Read timeout in ms.
    public int g;

    /** An outgoing request: where to, the body, the API key. */
    public static class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    /** A backend answer: status, redirect URL, wait before the next request. */
    public static class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
