package q5;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event receiver. */
public interface a_2 {
    void c(String name, Bundle params);
}
