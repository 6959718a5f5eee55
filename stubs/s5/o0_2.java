package s5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for Crashlytics' shared executor. */
public final class o0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();
}
