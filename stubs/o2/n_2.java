package o2;

import java.io.Reader;

/** Stand-in for DataTransport's log-response parser; nothing in the app reaches it, so the answer asks no wait. */
public final class n_2 {

    public static Object a(Reader reader) {
        return new h_2();
    }
}
