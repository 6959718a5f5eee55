/*
 * Tests that drive the editor from intent to saved file. A fake media provider serves one
 * generated picture, a light noisy square with a dark blob in its centre, for both file and
 * content URIs. prefs switch ads on or off, shown reads the blob's area back from the editor's
 * ImageView, and drag paints a stroke across it. The tests check blob removal with undo and redo,
 * a single redo behind an interstitial that is either dismissed or fails to show, the error path
 * for five bad inputs, and the Save and Share rows of the Done dialog.
 */
package com.pelredex.touchretouch.objectremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.advasoft.touchretouch.TouchRetouchLib;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_DialogSaveSendActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_Image_Edite;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_TouchRetouchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

import app.share.ImagePathUtils;
import app.share.ImageShareState;

/**
 * The qualifiers give a 360x640 dp screen at xhdpi, 720x1280 pixels, which sets the density the
 * editor scales its brush radius by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {

    // The device's media store: "_data LIKE ?" answers the asked path, a media/N URI the picture.
    public static class Media extends ContentProvider {
        /**
         * Set in setUp before each test, so every query and open answers with the picture written
         * there.
         */
        static File file;

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "orientation"});
            // The cursor answers a lookup with the path it was asked for, its % signs removed, so
            // "%abc%" comes back as "abc"; orientation "0" means no rotation.
            cursor.addRow(new Object[]{args == null ? file.getPath() : args[0].replace("%", ""), "0"});
            return cursor;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) { return "image/png"; }

        /**
         * The write operations are never used by these tests and give neutral answers.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }

        public int delete(Uri uri, String selection, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        // Noisy light grey with a black 10x10 blob at 95..104: noise keeps the saved JPEG over 1024 bytes.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the same picture on every run.
        Random random = new Random(1);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Blob pixels are 0 and all others 200..255, which is why the checks use below 50
                // for a present blob and above 190 for a removed one.
                int v = x >= 95 && x < 105 && y >= 95 && y < 105 ? 0 : 200 + random.nextInt(56);
                picture.setPixel(x, y, Color.rgb(v, v, v));
            }
        }
        Media.file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(Media.file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void prefs(String status, String interstitial) {
        // commit writes synchronously, so the activity built right after sees these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", 0).edit()
                .putString("ADMOB_STATUS", status).putString("ADMOB_INTERSTITIAL", interstitial).commit();
    }

    static Touch_TouchRetouchActivity open(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Touch_TouchRetouchActivity.class).setData(uri);
        // setup runs create, start, resume and makes the activity visible, so views are laid out
        // before any drag.
        return Robolectric.buildActivity(Touch_TouchRetouchActivity.class, intent).setup().get();
    }

    // The darkest red within the blob's square in the picture the editor shows.
    static int shown(Touch_TouchRetouchActivity editor) {
        Bitmap picture = ((BitmapDrawable) editor.image.getDrawable()).getBitmap();
        int darkest = 255;
        // i runs from 0 to 99 over the 10x10 square: i = 23 reads column 98, row 97.
        for (int i = 0; i < 100; i++) {
            darkest = Math.min(darkest, Color.red(picture.getPixel(95 + i % 10, 95 + i / 10)));
        }
        return darkest;
    }

    // Drags across the blob along picture row 100, in view coordinates of the fitted (centred) picture.
    static void drag(Touch_TouchRetouchActivity editor) {
        View view = editor.markView;
        // For a 720x1000 view this gives scale 3.6, left 0 and top 140, matching a centred fit of
        // the 200x200 picture.
        float scale = Math.min(view.getWidth(), view.getHeight()) / 200f;
        float left = (view.getWidth() - 200 * scale) / 2;
        float top = (view.getHeight() - 200 * scale) / 2;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Points at picture columns 90, 100 and 110 on row 100: the stroke goes down left of
            // the blob's columns 95..104 and lifts right of them.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], left + (90 + 10 * i) * scale, top + 100 * scale, 0));
        }
    }

    static void click(Activity activity, int id) {
        // performClick runs the OnClickListener synchronously, so the checks that follow see its
        // effect.
        activity.findViewById(id).performClick();
    }

    @Test
    public void editorOpensFileUriRemovesDraggedBlobUndoesAndRedoes() {
        // With ads off, redo runs inside the click.
        prefs("0", "");
        Touch_TouchRetouchActivity editor = open(Uri.fromFile(Media.file));
        assertTrue(shown(editor) < 50);
        drag(editor);
        assertTrue(shown(editor) > 190);
        click(editor, R.id.retouch_undo);
        assertTrue(shown(editor) < 50);
        click(editor, R.id.retouch_redo);
        assertTrue(shown(editor) > 190);
    }

    @Test
    public void editorOpensContentUriAndRedoesOnceAfterInterstitialIsDismissed() {
        // With ads on and a unit id, every redo goes through an interstitial load.
        prefs("1", "unit");
        // A content URI, so the picture comes through the fake provider, which answers with the
        // file's path and orientation 0.
        Touch_TouchRetouchActivity editor = open(Uri.parse("content://media/external/images/media/7"));
        assertTrue(shown(editor) < 50);
        drag(editor);
        drag(editor);
        click(editor, R.id.retouch_undo);
        click(editor, R.id.retouch_undo);
        assertTrue(shown(editor) < 50);
        // The second tap comes while the first redo's ad is up.
        click(editor, R.id.retouch_redo);
        click(editor, R.id.retouch_redo);
        // Nothing has run yet: the ad load is queued on the main looper.
        assertEquals(0, TouchRetouchLib.index);
        shadowOf(Looper.getMainLooper()).idle();
        // The two taps raised index by one, not two.
        assertEquals(1, TouchRetouchLib.index);
        assertTrue(shown(editor) > 190);
        // After the queued ad work finishes, the editor holds no ad and the guard is clear again.
        assertNull(editor.interstitialAd);
        assertFalse(editor.redoInProgress);
        // This time the loaded ad fails to show, and the redo still runs.
        click(editor, R.id.retouch_redo);
        // Runs only the load, leaving the ad loaded with its callback set but not yet dismissed.
        shadowOf(Looper.getMainLooper()).runOneTask();
        FullScreenContentCallback callback = editor.interstitialAd.callback;
        editor.interstitialAd.callback = null;
        // Even though the ad fails to show, index moves to 2 and the guard clears.
        callback.onAdFailedToShowFullScreenContent(new AdError());
        assertEquals(2, TouchRetouchLib.index);
        assertFalse(editor.redoInProgress);
    }

    @Test
    public void editorShowsErrorAndClosesForNoDataEmptyUriNonPictureDamagedPictureAndUnwritableCopy() throws Exception {
        prefs("0", "");
        File text = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        // A 120x90 PNG whose IDAT chunk holds scrambled data: its bounds read, its pixels don't.
        byte[] damaged = new byte[200];
        // The first 41 bytes are replaced by the fixed header below; bytes 41 to 199 stay random
        // from seed 2.
        new Random(2).nextBytes(damaged);
        System.arraycopy(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 120, 0, 0, 0, 90, 8, 6, 0, 0, 0, 115, 0, -110, -17, 0, 0, 0, 100, 73, 68, 65, 84}, 0, damaged, 0, 41);
        File png = new File(Environment.getExternalStorageDirectory(), "damaged.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(damaged);
        }
        open(Uri.fromFile(Media.file));
        // A content URI with no file path is copied to share_t.jpg, here a folder, so the copy fails.
        new File(ImagePathUtils.getSharePath(), "share_t.jpg").mkdirs();
        // The five inputs are no data, an empty URI, a text file, the damaged PNG and a content
        // URI with no file path.
        for (Uri uri : new Uri[]{null, Uri.EMPTY, Uri.fromFile(text), Uri.fromFile(png), Uri.parse("content://media/picked/1")}) {
            // Reset so that the toast read next belongs to this URI.
            ShadowToast.reset();
            Touch_TouchRetouchActivity editor = open(uri);
            assertEquals(editor.getString(R.string.textview_error), ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isFinishing());
            // No drawable means showPicture never ran for this input.
            assertNull(editor.image.getDrawable());
        }
    }

    @Test
    public void doneOpensSaveSendDialogWhoseRowSavesOrShares() {
        prefs("0", "");
        // Cleared so the check at the end reads the value written by this test.
        ImageShareState.lastPath = null;
        Touch_TouchRetouchActivity editor = open(Uri.fromFile(Media.file));
        File creations = new File(Environment.getExternalStorageDirectory(), "TouchRetouch1");
        // The first pass taps the Save row and the second the Share row.
        for (int i = 0; i < 2; i++) {
            click(editor, R.id.retouch_done);
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(Arrays.asList("Save", "Share"), started.intent.getStringArrayListExtra("save_items"));
            Touch_DialogSaveSendActivity dialog = Robolectric.buildActivity(Touch_DialogSaveSendActivity.class, started.intent).setup().get();
            ListView list = dialog.findViewById(R.id.save_list);
            assertEquals(2, list.getCount());
            assertEquals("Share", list.getItemAtPosition(1));
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            assertEquals(i, Touch_DialogSaveSendActivity.selectedIndex);
            assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
            assertTrue(dialog.isFinishing());
            // Hands the dialog's result back to the editor, which runs onActivityResult with the
            // index just chosen.
            shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        }
        File[] saved = creations.listFiles();
        // Only the Save pass writes into this folder, since Share writes to the share path.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg") && saved[0].length() > 1024);
        // The saved JPEG keeps the full 200-pixel width of the picture.
        assertEquals(200, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        File shared = new File(Uri.parse(ImageShareState.lastPath).getPath());
        assertEquals(new File(ImagePathUtils.getSharePath()), shared.getParentFile());
        assertTrue(shared.length() > 1024);
        // The Share pass ends by starting the effects screen.
        assertEquals(Touch_Image_Edite.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
