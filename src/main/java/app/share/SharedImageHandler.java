/*
 * Takes an image Uri and hands the listener a readable file path plus its orientation, or an
 * error. handleImageUri first looks up the orientation through MediaStore, then resolves a path
 * with ImagePathUtils.getPathFromUri. When a path is found, only the file header is decoded to
 * confirm that it is an image. When none is found, the bitmap is read through the ContentResolver
 * and saved again as a JPEG in the share folder. Both public fields must be set before the call,
 * and each return follows either showError or openImage and then onImageOpened.
 */
package app.share;

import android.app.Activity;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_TouchRetouchActivity;
import com.pelredex.touchretouch.objectremover.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharedImageHandler {

    /**
     * Receives every outcome; it is used without a null check, so it must be assigned before
     * handleImageUri runs.
     */
    public ImageResultListener listener;

    /**
     * Provides the ContentResolver, the loader context and the error text; it is also required
     * before the call.
     */
    public Activity activity;

    public void handleImageUri(Uri uri) {
        String tag = Touch_TouchRetouchActivity.TAG;
        Log.w(tag, "Activity.RESULT_OK");
        Log.w(tag, "uri = " + uri.toString());
        // Uri.EMPTY is rejected before any lookup, so the error is shown without touching
        // MediaStore.
        if (uri.equals(Uri.EMPTY)) {
            this.listener.showError(this.activity.getString(R.string.textview_error));
            return;
        }
        Activity activity = this.activity;
        String orientation = null;
        // Uris containing "androzip", and schemes other than file and content, keep a null
        // orientation.
        if (!uri.toString().contains("androzip")) {
            try {
                if (uri.getScheme().equalsIgnoreCase("file")) {
                    orientation = ImagePathUtils.getOrientation(uri.getPath(), activity);
                } else if (uri.getScheme().equalsIgnoreCase("content")) {
                    // Set in advance so that a failed query on a content Uri still gives "0" and
                    // not null.
                    orientation = "0";
                    try {
                        CursorLoader cursorLoader = new CursorLoader(activity, uri, new String[]{"orientation"}, null, null, null);
                        try (Cursor cursor = cursorLoader.loadInBackground()) {
                            cursor.moveToFirst();
                            orientation = cursor.getString(cursor.getColumnIndexOrThrow("orientation"));
                        }
                    } catch (Exception ignored) {
                    }
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
        Log.w(Touch_TouchRetouchActivity.TAG, "Got the orientation");
        // Both branches do the same steps; the explicit returns after the MIME check here change
        // nothing, because the method ends right after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String pathFromUri = ImagePathUtils.getPathFromUri(uri, this.activity);
            Log.w(Touch_TouchRetouchActivity.TAG, "Got the path!!! = " + pathFromUri);
            if (pathFromUri == null) {
                try {
                    // No path was resolved, so the pixels are read from the Uri itself and copied
                    // into a file the listener can open.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), uri);
                    if (bitmap != null) {
                        Log.w(Touch_TouchRetouchActivity.TAG, "bmp w = " + bitmap.getWidth() + ", h = " + bitmap.getHeight());
                        // The same file name is used on every call, so each copy overwrites the
                        // one before.
                        String shareFile = ImagePathUtils.getSharePath() + File.separator + "share_t.jpg";
                        try (FileOutputStream out = new FileOutputStream(shareFile)) {
                            // Quality 100 keeps the JPEG re-encoding as close to the source as the
                            // format allows.
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                Log.w(Touch_TouchRetouchActivity.TAG, "haven't saved");
                            }
                        }
                        // The copy is opened with a null orientation, not with the value looked up
                        // above.
                        listener.openImage(shareFile, null);
                        listener.onImageOpened();
                        return;
                    }
                    Log.w(Touch_TouchRetouchActivity.TAG, "bmp = null");
                    this.listener.showError(this.activity.getString(R.string.textview_error));
                    return;
                } catch (FileNotFoundException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "FileNotFoundException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "IOException");
                    e.printStackTrace();
                }
                // Reached only when the picture can't be read or the share file can't be written.
                this.listener.showError(this.activity.getString(R.string.textview_error));
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inSampleSize = 1;
                // With inJustDecodeBounds only the header is parsed and no pixels are allocated;
                // outMimeType stays null for a missing file or one that isn't a decodable image,
                // such as a text file renamed to .jpg.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathFromUri, options);
                String mimeType = options.outMimeType;
                if (mimeType == null) {
                    this.listener.showError(this.activity.getString(R.string.textview_error));
                    return;
                } else {
                    // The original path goes with the orientation found earlier, which may be
                    // null.
                    this.listener.openImage(pathFromUri, orientation);
                    this.listener.onImageOpened();
                    return;
                }
            }
        } else {
            // Same flow as the branch above, for SDK levels below R.
            String pathFromUri = ImagePathUtils.getPathFromUri(uri, this.activity);
            Log.w(Touch_TouchRetouchActivity.TAG, "Got the path!!! = " + pathFromUri);
            if (pathFromUri == null) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), uri);
                    if (bitmap != null) {
                        Log.w(Touch_TouchRetouchActivity.TAG, "bmp w = " + bitmap.getWidth() + ", h = " + bitmap.getHeight());
                        String shareFile = ImagePathUtils.getSharePath() + File.separator + "share_t.jpg";
                        try (FileOutputStream out = new FileOutputStream(shareFile)) {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                Log.w(Touch_TouchRetouchActivity.TAG, "haven't saved");
                            }
                        }
                        listener.openImage(shareFile, null);
                        listener.onImageOpened();
                        return;
                    }
                    Log.w(Touch_TouchRetouchActivity.TAG, "bmp = null");
                    this.listener.showError(this.activity.getString(R.string.textview_error));
                    return;
                } catch (FileNotFoundException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "FileNotFoundException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "IOException");
                    e.printStackTrace();
                }
                // Reached only when the picture can't be read or the share file can't be written.
                this.listener.showError(this.activity.getString(R.string.textview_error));
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inSampleSize = 1;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathFromUri, options);
                String mimeType = options.outMimeType;
                if (mimeType == null) {
                    this.listener.showError(this.activity.getString(R.string.textview_error));
                } else {
                    this.listener.openImage(pathFromUri, orientation);
                    this.listener.onImageOpened();
                }
            }
        }
    }
}
