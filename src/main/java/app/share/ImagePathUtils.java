/*
 * Turns image Uris into file paths by reading the MediaStore "_data" and "orientation" columns,
 * and adds helpers for raw resources and a share folder. getPathFromUri is the entry point: file
 * Uris and content Uris that hold "/sdcard" are matched by path suffix through queryImageData,
 * while media-store image Uris are read directly through queryDataPath. Failures are logged and
 * returned as null, or as "0" for orientation, instead of being thrown.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_TouchRetouchActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class ImagePathUtils {

    /**
     * Set by queryDataPath to the cursor it loaded; that cursor is closed in its finally block
     * before the method returns.
     */
    public static Cursor lastCursor;

    public static String getOrientation(String path, Activity activity) {
        try {
            // The leading "%" makes LIKE match any row whose _data ends with path, and an
            // underscore in path also matches any single character; the first row wins.
            CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"orientation"}, "_data LIKE ?", new String[]{"%" + path}, null);
            try (Cursor cursor = cursorLoader.loadInBackground()) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndexOrThrow("orientation"));
            }
        } catch (Exception e) {
            Log.w(Touch_TouchRetouchActivity.TAG, "Can't take image orientation");
            return "0";
        }
    }

    /**
     * Returns the full _data of the first image whose path ends with the given suffix, or null
     * when the query throws.
     */
    public static String queryImageData(String path, Activity activity) {
        String[] projection = new String[]{"_data"};
        String data = null;
        try {
            CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_data LIKE ?", new String[]{"%" + path}, null);
            try (Cursor cursor = cursorLoader.loadInBackground()) {
                cursor.moveToFirst();
                data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            Log.w(Touch_TouchRetouchActivity.TAG, "Catched exception");

        }
        return data;
    }

    /**
     * Schemes are compared ignoring case, so "FILE" takes the file branch; any other scheme, or
     * any exception, gives null.
     */
    public static String getPathFromUri(Uri uri, Activity activity) {
        String message;
        try {
            if (uri.getScheme().equalsIgnoreCase("file")) {
                String dataPath = queryImageData(uri.getPath(), activity);
                Log.e("Touch_SystemOperations", "getPathFromUri: uri.getScheme().equalsIgnoreCase(\"file\")");
                return (dataPath != null || !uri.toString().contains("/sdcard")) ? dataPath : uri.toString().substring(uri.toString().indexOf("/sdcard"));
            } else if (uri.getScheme().equalsIgnoreCase("content")) {
                // Uris in the media store's image collection are queried for their own _data
                // column, with no suffix match.
                if (uri.toString().contains("content://media/external/images/media/")) {
                    String dataPath = queryDataPath(uri, activity);
                    Log.w(Touch_TouchRetouchActivity.TAG, "path = " + dataPath);
                    Log.e("Touch_SystemOperations", "getPathFromUri: uri.toString().contains(\"content://media/external/images/media/");
                    return dataPath;
                } else if (uri.toString().contains("/sdcard")) {
                    String sdcardPath = uri.toString().substring(uri.toString().indexOf("/sdcard"));
                    Log.w(Touch_TouchRetouchActivity.TAG, "looking for a path = " + sdcardPath);
                    String dataPath = queryImageData(sdcardPath, activity);
                    StringBuilder builder = new StringBuilder();
                    builder.append("getPathFromUri: else : ");
                    builder.append(dataPath);
                    Log.e("Touch_SystemOperations", builder.toString());
                    // A non-null result here can be a bare /sdcard path that no MediaStore row
                    // confirms.
                    return dataPath != null ? dataPath : sdcardPath;
                } else {
                    Log.e("Touch_SystemOperations", "getPathFromUri: !uri.toString().contains(\"/sdcard\"");
                    return null;
                }
            } else {
                Log.e("Touch_SystemOperations", "getPathFromUri: !uri.getScheme().equalsIgnoreCase(\"content\")");
                return null;
            }
        } catch (IllegalArgumentException e) {
            StringBuilder builder = new StringBuilder();
            builder.append("getPathFromUri: ");
            builder.append(e.getMessage());
            message = builder.toString();
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append("getPathFromUri: ");
            builder.append(e.getMessage());
            message = builder.toString();
        }
        Log.e("Touch_SystemOperations", message);
        return null;
    }

    /**
     * Rejoins the lines with "\n" after each, so "a\r\nb" comes back as "a\nb\n" and an empty
     * resource gives "".
     */
    public static String readRawResource(int resId, Context context) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(resId)));
        StringBuilder builder = new StringBuilder();
        while (true) {
            try {
                String line = bufferedReader.readLine();
                if (line == null) {
                    bufferedReader.close();
                    return builder.substring(0);
                }
                builder.append(line);
                builder.append("\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets share path
     *
     * @return path
     */
    public static String getSharePath() {
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().toString());
        String separator = File.separator;
        builder.append(separator);
        builder.append(Touch_TouchRetouchActivity.TAG);
        builder.append(separator);
        builder.append(".temp");
        builder.append(separator);
        builder.append(".share");
        String path = builder.toString();
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Exceptions here, such as a null cursor or a missing _data column, reach the caller; the
     * cursor is closed even if getString throws.
     */
    public static String queryDataPath(Uri uri, Activity activity) {
        CursorLoader cursorLoader = new CursorLoader(activity, uri, new String[]{"_data"}, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        lastCursor = cursor;
        cursor.moveToFirst();
        try {
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            cursor.close();
        }
    }
}
