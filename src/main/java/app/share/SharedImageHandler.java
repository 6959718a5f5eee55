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

    public ImageResultListener listener;

    public Activity activity;

    public void handleImageUri(Uri uri) {
        Uri uri2 = uri;
        String tag = Touch_TouchRetouchActivity.TAG;
        Log.w(tag, "Activity.RESULT_OK");
        Log.w(tag, "uri = " + uri2.toString());
        if (uri2.equals(Uri.EMPTY)) {
            ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
            return;
        }
        Activity activity = this.activity;
        String str = null;
        if (!uri.toString().contains("androzip")) {
            try {
                if (uri.getScheme().equalsIgnoreCase("file")) {
                    str = ImagePathUtils.getOrientation(uri.getPath(), activity);
                } else if (uri.getScheme().equalsIgnoreCase("content")) {
                    str = "0";
                    try {
                        CursorLoader cursorLoader = new CursorLoader(activity, uri, new String[]{"orientation"}, null, null, null);
                        try (Cursor loadInBackground = cursorLoader.loadInBackground()) {
                            loadInBackground.moveToFirst();
                            str = loadInBackground.getString(loadInBackground.getColumnIndexOrThrow("orientation"));
                        }
                    } catch (Exception unused2) {
                    }
                }
            } catch (IllegalArgumentException unused) {
            }
        }
        Log.w(Touch_TouchRetouchActivity.TAG, "Got the orientation");
        if (Build.VERSION.SDK_INT >= 30) {
            String pathFromUri = ImagePathUtils.getPathFromUri(uri2, this.activity);
            Log.w(Touch_TouchRetouchActivity.TAG, "Got the path!!! = " + pathFromUri);
            if (pathFromUri == null) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), uri2);
                    if (bitmap != null) {
                        Log.w(Touch_TouchRetouchActivity.TAG, "bmp w = " + bitmap.getWidth() + ", h = " + bitmap.getHeight());
                        String shareFile = ImagePathUtils.getSharePath() + File.separator + "share_t.jpg";
                        try (FileOutputStream out = new FileOutputStream(shareFile)) {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                Log.w(Touch_TouchRetouchActivity.TAG, "haven't saved");
                            }
                        }
                        Touch_TouchRetouchActivity  touchRetouchActivity = (Touch_TouchRetouchActivity) this.listener;
                        touchRetouchActivity.openImage(shareFile, null);
                        touchRetouchActivity.onImageOpened();
                        return;
                    }
                    Log.w(Touch_TouchRetouchActivity.TAG, "bmp = null");
                    ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
                    return;
                } catch (FileNotFoundException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "FileNotFoundException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "IOException");
                    e.printStackTrace();
                }
                // Reached only when the picture can't be read or the share file can't be written.
                ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inSampleSize = 1;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathFromUri, options);
                String str2 = options.outMimeType;
                if (str2 == null) {
                    ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
                    return;
                } else {
                    ((Touch_TouchRetouchActivity) this.listener).openImage(pathFromUri, str);
                    ((Touch_TouchRetouchActivity) this.listener).onImageOpened();
                    return;
                }
            }
        } else {
            String pathFromUri2 = ImagePathUtils.getPathFromUri(uri2, this.activity);
            Log.w(Touch_TouchRetouchActivity.TAG, "Got the path!!! = " + pathFromUri2);
            if (pathFromUri2 == null) {
                try {
                    Bitmap bitmap2 = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), uri2);
                    if (bitmap2 != null) {
                        Log.w(Touch_TouchRetouchActivity.TAG, "bmp w = " + bitmap2.getWidth() + ", h = " + bitmap2.getHeight());
                        String shareFile2 = ImagePathUtils.getSharePath() + File.separator + "share_t.jpg";
                        try (FileOutputStream out = new FileOutputStream(shareFile2)) {
                            if (!bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                                Log.w(Touch_TouchRetouchActivity.TAG, "haven't saved");
                            }
                        }
                        Touch_TouchRetouchActivity  touchRetouchActivity2 = (Touch_TouchRetouchActivity) this.listener;
                        touchRetouchActivity2.openImage(shareFile2, null);
                        touchRetouchActivity2.onImageOpened();
                        return;
                    }
                    Log.w(Touch_TouchRetouchActivity.TAG, "bmp = null");
                    ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
                    return;
                } catch (FileNotFoundException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "FileNotFoundException");
                    e.printStackTrace();
                } catch (IOException e) {
                    Log.w(Touch_TouchRetouchActivity.TAG, "IOException");
                    e.printStackTrace();
                }
                // Reached only when the picture can't be read or the share file can't be written.
                ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
            } else {
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options2.inSampleSize = 1;
                options2.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathFromUri2, options2);
                String str3 = options2.outMimeType;
                if (str3 == null) {
                    ((Touch_TouchRetouchActivity) this.listener).showError(this.activity.getString(R.string.textview_error));
                } else {
                    ((Touch_TouchRetouchActivity) this.listener).openImage(pathFromUri2, str);
                    ((Touch_TouchRetouchActivity) this.listener).onImageOpened();
                }
            }
        }
    }
}
