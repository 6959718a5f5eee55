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

    public static Cursor lastCursor;

    public static String getOrientation(String str, Activity activity) {
        try {
            CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"orientation"}, "_data LIKE ?", new String[]{"%" + str}, null);
            try (Cursor loadInBackground = cursorLoader.loadInBackground()) {
                loadInBackground.moveToFirst();
                return loadInBackground.getString(loadInBackground.getColumnIndexOrThrow("orientation"));
            }
        } catch (Exception unused) {
            Log.w(Touch_TouchRetouchActivity.TAG, "Can't take image orientation");
            return "0";
        }
    }

    public static String queryImageData(String obj, Activity activity) {
        String[] strArr = new String[]{"_data"};
        String str = null;
        try {
            CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "_data LIKE ?", new String[]{"%" + obj}, null);
            try (Cursor loadInBackground = cursorLoader.loadInBackground()) {
                loadInBackground.moveToFirst();
                str = loadInBackground.getString(loadInBackground.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception unused) {
            Log.w(Touch_TouchRetouchActivity.TAG, "Catched exception");

        }
        return str;
    }

    public static String getPathFromUri(Uri uri, Activity activity) {
        String str;
        try {
            if (uri.getScheme().equalsIgnoreCase("file")) {
                String queryImageData = queryImageData(uri.getPath(), activity);
                Log.e("Touch_SystemOperations", "getPathFromUri: uri.getScheme().equalsIgnoreCase(\"file\")");
                return (queryImageData != null || !uri.toString().contains("/sdcard")) ? queryImageData : uri.toString().toString().substring(uri.toString().indexOf("/sdcard"));
            } else if (uri.getScheme().equalsIgnoreCase("content")) {
                if (uri.toString().contains("content://media/external/images/media/")) {
                    String queryDataPath = queryDataPath(uri, activity);
                    Log.w(Touch_TouchRetouchActivity.TAG, "path = " + queryDataPath);
                    Log.e("Touch_SystemOperations", "getPathFromUri: uri.toString().contains(\"content://media/external/images/media/");
                    return queryDataPath;
                } else if (uri.toString().contains("/sdcard")) {
                    String substring = uri.toString().toString().substring(uri.toString().indexOf("/sdcard"));
                    Log.w(Touch_TouchRetouchActivity.TAG, "looking for a path = " + substring);
                    String queryImageData2 = queryImageData(substring, activity);
                    StringBuilder builder = new StringBuilder();
                    builder.append("getPathFromUri: else : ");
                    builder.append(queryImageData2);
                    Log.e("Touch_SystemOperations", builder.toString());
                    return queryImageData2 != null ? queryImageData2 : substring;
                } else {
                    Log.e("Touch_SystemOperations", "getPathFromUri: !uri.toString().contains(\"/sdcard\"");
                    return null;
                }
            } else {
                Log.e("Touch_SystemOperations", "getPathFromUri: !uri.getScheme().equalsIgnoreCase(\"content\")");
                return null;
            }
        } catch (IllegalArgumentException e) {
            StringBuilder builder2 = new StringBuilder();
            builder2.append("getPathFromUri: ");
            builder2.append(e.getMessage());
            str = builder2.toString();
        } catch (Exception e2) {
            StringBuilder builder3 = new StringBuilder();
            builder3.append("getPathFromUri: ");
            builder3.append(e2.getMessage());
            str = builder3.toString();
        }
        Log.e("Touch_SystemOperations", str);
        return null;
    }

    public static String readRawResource(int i, Context context) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(i)));
        StringBuilder builder = new StringBuilder();
        while (true) {
            try {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    bufferedReader.close();
                    return builder.substring(0);
                }
                builder.append(readLine);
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
        String str = File.separator;
        builder.append(str);
        builder.append(Touch_TouchRetouchActivity.TAG);
        builder.append(str);
        builder.append(".temp");
        builder.append(str);
        builder.append(".share");
        String sb = builder.toString();
        File file = new File(sb);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sb;
    }

    public static String queryDataPath(Uri uri, Activity activity) {
        CursorLoader cursorLoader = new CursorLoader(activity, uri, new String[]{"_data"}, null, null, null);
        Cursor loadInBackground = cursorLoader.loadInBackground();
        lastCursor = loadInBackground;
        loadInBackground.moveToFirst();
        Cursor cursor = lastCursor;
        try {
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            cursor.close();
        }
    }
}
