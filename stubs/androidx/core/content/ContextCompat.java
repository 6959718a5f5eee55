// Stand-in for AndroidX core's ContextCompat.checkSelfPermission.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class ContextCompat {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // Passes a null permission straight through, whereas AndroidX rejects it with an
        // exception.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
