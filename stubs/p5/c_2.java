package p5;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for Crashlytics' deferred native component holder. */
public class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
