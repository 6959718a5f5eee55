/*
 * Holds process-wide static state: a request code, a pending Uri and bitmap, the last path and
 * name, a prefix and a raw list.
 */
package app.share;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public class ImageShareState {
    public static int requestCode;
    public static Uri pendingUri;
    public static Bitmap pendingBitmap = null;

    public static String lastPath;

    public static String lastName;

    public static String prefix = "get";

    public static ArrayList colorEntries = new ArrayList<>();
}
