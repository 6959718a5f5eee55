// Stand-in for AndroidX core's ActivityCompat.requestPermissions fallback before API 23 (unnamed
// there): no dialog, the results are what the package manager already holds.
package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionResultTask implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionResultTask(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = activity.getPackageManager();
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = packageManager.checkPermission(permissions[i], activity.getPackageName());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
