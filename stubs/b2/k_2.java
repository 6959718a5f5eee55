package b2;

import android.content.Context;

/** Stand-in for Volley's cache-directory supplier; the stand-in cache stores nothing, so nothing asks it. */
public class k_2 {
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }
}
