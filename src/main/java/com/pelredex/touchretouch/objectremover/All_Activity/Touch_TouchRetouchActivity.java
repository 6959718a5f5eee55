/*
 * onCreate wires the four buttons and the touch layer, then hands the intent's URI to a
 * SharedImageHandler, which calls back into showError, openImage or onImageOpened. openImage
 * decodes and rotates the file and passes the bitmap to TouchRetouchLib, which holds the picture
 * from then on; every redraw reads it back with GetImage. onImageOpened builds a transparent mark
 * bitmap of the engine picture's size, and onTouch paints strokes into it and sends it to the
 * engine when the finger lifts. Redo is guarded by redoInProgress until either the ad path or the
 * direct path runs it. The choice made after Done returns as
 * Touch_DialogSaveSendActivity.selectedIndex, which picks saving into a folder or writing a share
 * file and opening the effects screen.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.advasoft.touchretouch.TouchRetouchLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelredex.touchretouch.objectremover.R;

import app.retouch.BaseAdActivity;
import app.retouch.TextViewHelper;
import app.share.ImagePathUtils;
import app.share.ImageResultListener;
import app.share.ImageShareState;
import app.share.SharedImageHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Editor. Opens the picked picture through SharedImageHandler, hands it to the retouch engine and
 * removes what the finger marks; undo, redo (behind an interstitial) and Done (save or share).
 */
public class Touch_TouchRetouchActivity extends BaseAdActivity implements View.OnClickListener, View.OnTouchListener, ImageResultListener {

    // Also the folder ImagePathUtils.getSharePath() makes under external storage.
    public static final String TAG = "TouchRetouch";

    /**
     * Request code for the save/share dialog; onActivityResult ignores every other code and every
     * result other than RESULT_OK.
     */
    public static final int SAVE_SEND_CODE = 401;

    // Brush radius on the screen, in dp.
    public static final float BRUSH_RADIUS = 16;

    public ImageView image;
    public ImageView markView;
    // The mark in picture pixels: alpha above zero is what the engine removes.
    public Bitmap mark;
    public Canvas markCanvas;
    public Paint brush;
    /**
     * The previous touch point in mark pixels; each move or lift draws a segment from it, so it
     * relies on a down having come first.
     */
    public float lastX, lastY;

    public InterstitialAd interstitialAd;
    /**
     * Set when a redo tap starts and cleared by redoWithoutAd, so further redo taps are ignored
     * while an ad is loading or showing.
     */
    public boolean redoInProgress;

    /**
     * Loads the interstitial shown before a redo; a failed load redoes at once.
     */
    public static class RedoAdLoadCallback extends InterstitialAdLoadCallback {

        public Touch_TouchRetouchActivity activity;

        public RedoAdLoadCallback(Touch_TouchRetouchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // The ad is kept on the activity so that it stays reachable while shown; the editor
            // test reads its callback from here.
            activity.interstitialAd = ad;
            // RedoAdCallback redoes when the ad is dismissed or fails to show.
            activity.interstitialAd.setFullScreenContentCallback(new RedoAdCallback(this));
            activity.interstitialAd.show(activity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.e(TAG, "OnFailed Error" + loadAdError.getMessage());
            // A failed load leaves no ad behind, so the next redo loads a new one.
            activity.interstitialAd = null;
            redoWithoutAd(activity);
        }
    }

    /**
     * The direct redo path, used when ads are off and when an ad fails to load: the engine steps
     * forward, the guard clears, and the picture is redrawn.
     */
    public static void redoWithoutAd(Touch_TouchRetouchActivity activity) {
        TouchRetouchLib.OnRedoSelected();
        activity.redoInProgress = false;
        continueAfterRedoAd(activity);
    }

    public static void continueAfterRedoAd(Touch_TouchRetouchActivity activity) {
        activity.showPicture();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touch_activity_touch_retouch);
        // Each word button takes its colour, and the helper finds the next view to wire.
        TextView back = (TextView) findViewById(R.id.retouch_back);
        TextView undo = (TextView) TextViewHelper.tintAndFind(this, R.color.white, back, R.id.retouch_undo);
        TextView redo = (TextView) TextViewHelper.tintAndFind(this, R.color.white, undo, R.id.retouch_redo);
        TextView done = (TextView) TextViewHelper.tintAndFind(this, R.color.white, redo, R.id.retouch_done);
        image = (ImageView) TextViewHelper.tintAndFind(this, R.color.custom_main, done, R.id.retouch_image);
        back.setOnClickListener(this);
        undo.setOnClickListener(this);
        redo.setOnClickListener(this);
        done.setOnClickListener(this);
        markView = (ImageView) findViewById(R.id.retouch_mark);
        markView.setOnTouchListener(this);
        brush = new Paint();
        // Alpha 0x80 is above zero, so every painted pixel counts as marked, and the red stays
        // half see-through over the picture.
        brush.setColor(0x80FF0000);
        // Round caps make each line segment end in a half circle, so consecutive segments and the
        // first dot join without gaps.
        brush.setStrokeCap(Paint.Cap.ROUND);

        SharedImageHandler handler = new SharedImageHandler();
        handler.listener = this;
        handler.activity = this;
        Uri uri = getIntent().getData();
        // A missing URI is passed on as Uri.EMPTY; as the editor test checks, both cases end in
        // the error toast and finish.
        handler.handleImageUri(uri == null ? Uri.EMPTY : uri);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // The toast still shows after the activity finishes because it is not tied to the window.
        finish();
    }

    @Override
    public void openImage(String path, String orientation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            Log.e(TAG, "Can't decode " + path);
            showError(getString(R.string.textview_error));
            return;
        }
        // BitmapFactory returns an immutable bitmap unless asked otherwise, so this makes a
        // mutable ARGB_8888 copy before the picture is rotated and handed to the engine.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float degrees = 0;
        try {
            // orientation is a degree count such as "90"; null means no rotation, and an
            // unparsable value is logged and treated as 0.
            degrees = orientation == null ? 0 : Float.parseFloat(orientation);
        } catch (NumberFormatException e) {
            Log.e(TAG, "orientation = " + orientation);
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Rotating by 90 turns a 400x300 bitmap into a 300x400 one; filtering smooths any
            // angle that is not a multiple of 90.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // Nothing shows this bitmap directly: the screen later draws what GetImage returns.
        TouchRetouchLib.OpenImage(bitmap);
    }

    @Override
    public void onImageOpened() {
        // Guards the case where an error has already started finishing the activity, so no mark is
        // built.
        if (isFinishing()) {
            return;
        }
        Bitmap picture = TouchRetouchLib.GetImage();
        if (picture == null) {
            showError(getString(R.string.textview_error));
            return;
        }
        // The mark is the engine picture's size, so mark pixel (x, y) covers picture pixel (x, y);
        // a new ARGB_8888 bitmap starts fully transparent, so nothing is marked yet.
        mark = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        markCanvas = new Canvas(mark);
        markView.setImageBitmap(mark);
        showPicture();
    }

    public void showPicture() {
        image.setImageBitmap(TouchRetouchLib.GetImage());
        // Redraws the mark layer too, so a mark that was just cleared disappears.
        markView.invalidate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touches before a picture is open are not consumed, so they pass to other views.
        if (mark == null) {
            return false;
        }
        // The mark view shows the mark with the picture's fit, so its matrix maps picture to view.
        Matrix inverse = new Matrix();
        markView.getImageMatrix().invert(inverse);
        // Converts drawable units to mark pixels: a 400-pixel mark shown by a drawable 200 units
        // wide gives 2, and matching sizes give 1.
        float scale = (float) mark.getWidth() / markView.getDrawable().getIntrinsicWidth();
        // The image matrix applies inside the padding, so the padding is taken off before mapping.
        float[] point = {event.getX() - markView.getPaddingLeft(), event.getY() - markView.getPaddingTop()};
        inverse.mapPoints(point);
        float x = point[0] * scale;
        float y = point[1] * scale;
        // 16 dp at density 2 is 32 view pixels; with a 200-pixel picture fitted into 720 view
        // pixels (scale 3.6), the inverse maps that to about 8.9 picture pixels.
        float radius = inverse.mapRadius(BRUSH_RADIUS * getResources().getDisplayMetrics().density) * scale;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            markCanvas.drawCircle(x, y, radius, brush);
        } else {
            // Lines are always stroked, so a width of twice the radius makes each segment as wide
            // as the first dot drawn on down.
            brush.setStrokeWidth(2 * radius);
            markCanvas.drawLine(lastX, lastY, x, y, brush);
        }
        lastX = x;
        lastY = y;
        if (action == MotionEvent.ACTION_UP) {
            // Each lifted stroke is one removal, and the editor test undoes two drags with two
            // taps; the mark is then emptied for the next stroke.
            TouchRetouchLib.OnRemoveSelected(mark);
            mark.eraseColor(Color.TRANSPARENT);
            showPicture();
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture drops its mark without removing anything.
            mark.eraseColor(Color.TRANSPARENT);
        }
        markView.invalidate();
        // Returning true makes the view receive the rest of the gesture, the moves and the lift.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retouch_back:
                onBackPressed();
                break;
            case R.id.retouch_undo:
                TouchRetouchLib.OnUndoSelected();
                showPicture();
                break;
            case R.id.retouch_redo:
                if (redoInProgress) {
                    break;
                }
                redoInProgress = true;
                if (getAdmobStatus().equals("1")) {
                    // The load is asynchronous; the redo then waits for RedoAdLoadCallback, and
                    // redoInProgress stays set until then.
                    InterstitialAd.load(this, getAdmobInterstitial(), new AdRequest(new AdRequest.Builder()), new RedoAdLoadCallback(this));
                } else {
                    // Any status other than exactly "1" redoes at once with no ad.
                    redoWithoutAd(this);
                }
                break;
            case R.id.retouch_done:
                ArrayList<String> items = new ArrayList<>();
                items.add(getString(R.string.save));
                items.add(getString(R.string.share));
                Intent intent = new Intent(this, Touch_DialogSaveSendActivity.class);
                // The dialog shows these rows in this order, so selectedIndex 0 means Save and 1
                // means Share.
                intent.putStringArrayListExtra("save_items", items);
                startActivityForResult(intent, SAVE_SEND_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SAVE_SEND_CODE || resultCode != RESULT_OK) {
            return;
        }
        if (Touch_DialogSaveSendActivity.selectedIndex == 0) {
            // My Creations lists this folder.
            File file = writePicture(new File(Environment.getExternalStorageDirectory(), "TouchRetouch1"));
            if (file != null) {
                Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
            }
        } else if (Touch_DialogSaveSendActivity.selectedIndex == 1) {
            File file = writePicture(new File(ImagePathUtils.getSharePath()));
            if (file != null) {
                // The effects screen shows the picture at lastPath.
                ImageShareState.lastPath = Uri.fromFile(file).toString();
                startActivity(new Intent(this, Touch_Image_Edite.class));
            }
        }
    }

    /**
     * Writes the engine's picture as a JPEG named after the time into the folder; null on failure.
     */
    public File writePicture(File folder) {
        // The result of mkdirs is ignored; if the folder can't be made, opening the stream throws
        // and null is returned.
        folder.mkdirs();
        File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality, and try-with-resources closes the stream on
            // both paths.
            TouchRetouchLib.GetImage().compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "Can't save " + file.getPath() + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
