// Stand-in for AndroidX core's ContextCompat.checkSelfPermission.
package corecontent;

import android.content.Context;
import android.os.Process;

public final class SelfPermissions {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
     */
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
