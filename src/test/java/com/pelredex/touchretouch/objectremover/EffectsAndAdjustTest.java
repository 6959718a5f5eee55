/*
 * Drives the effects screen and the adjust screen under Robolectric and checks their output pixel
 * by pixel. A solid test picture reaches each screen through ImageShareState's static fields. For
 * the effects screen it is written as a PNG whose URI goes in lastPath. For the adjust screen it
 * is set as pendingBitmap, and that screen also hands its result back through pendingBitmap.
 * Helpers render a view, or an image view's bitmap through its colour filter, so each test reads
 * the colour a user would see and compares it exactly or within a per-channel tolerance.
 */
package com.pelredex.touchretouch.objectremover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_AdjustActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_Image_Edite;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_ShareActivity;

import app.share.ImageShareState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EffectsAndAdjustTest {

    /**
     * Each channel differs from the others and sits away from 0 and 255, so any effect that moves
     * a channel shows up at the centre pixel.
     */
    static final int PICTURE = Color.rgb(200, 100, 50);

    /**
     * ImageShareState's fields are static and outlive a test, so clearing them first stops one
     * test's picture or URI from feeding the next; lastPath is left alone because
     * effectsController always overwrites it.
     */
    @Before
    public void reset() {
        ImageShareState.colorEntries.clear();
        ImageShareState.pendingBitmap = null;
        ImageShareState.pendingUri = null;
        ImageShareState.lastName = null;
    }

    /**
     * Every pixel, and so the centre one, carries the single fill colour.
     */
    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Draws the view into a bitmap of its laid-out size, so any colour filter the view applies is
     * included in the middle pixel; the view must already have a non-zero size, since createBitmap
     * rejects a zero width or height.
     */
    static int centre(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    // The image view's bitmap as its colour filter shows it.
    static Bitmap shown(ImageView v) {
        // Assumes the drawable is a BitmapDrawable; when the view has no colour filter the paint
        // gets null and the bitmap is drawn unchanged.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        Bitmap out = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColorFilter(v.getColorFilter());
        new Canvas(out).drawBitmap(b, 0, 0, p);
        return out;
    }

    /**
     * Compares red, green and blue one by one and ignores alpha, for cases where JPEG loss or
     * filter rounding makes exact equality too strict; the failure message shows both colours in
     * hex.
     */
    static void assertNear(int expected, int actual, int tolerance) {
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    Touch_Image_Edite effectsScreen() throws Exception {
        return effectsController().get();
    }

    /**
     * Writes a 40 by 20 PNG of PICTURE to the app cache and points lastPath at its file URI before
     * setup, because the screen must already show PICTURE once setup has run create, start and
     * resume and laid out its views.
     */
    ActivityController<Touch_Image_Edite> effectsController() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            solid(40, 20, PICTURE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageShareState.lastPath = Uri.fromFile(png).toString();
        return Robolectric.buildActivity(Touch_Image_Edite.class).setup();
    }

    @Test
    public void effectButtonsAndStripFilterThePicture() throws Exception {
        Touch_Image_Edite a = effectsScreen();
        ImageView main = a.findViewById(R.id.main_image);
        assertEquals(PICTURE, centre(main));

        Set<Integer> seen = new HashSet<>();
        for (int i = 1; i <= 22; i++) {
            // Each button is looked up by its resource name, ef1 to ef22, and a missing name gives
            // id 0 and a null view; the set makes two buttons that yield the same centre colour
            // fail, and each must also differ from the untouched picture.
            a.findViewById(a.getResources().getIdentifier("ef" + i, "id", a.getPackageName())).performClick();
            int px = centre(main);
            assertNotEquals("ef" + i, PICTURE, px);
            assertTrue("ef" + i + " repeats another effect", seen.add(px));
        }
        // ef_original must drop the filter so the exact starting colour comes back.
        a.findViewById(R.id.ef_original).performClick();
        assertEquals(PICTURE, centre(main));

        a.findViewById(R.id.effect).performClick();
        assertEquals(View.VISIBLE, a.effectList.getVisibility());
        // Position 3 of the effect list is expected to subtract each channel of PICTURE from 255:
        // 200 becomes 55, 100 becomes 155 and 50 becomes 205; position 0 restores the picture.
        a.effectList.performItemClick(null, 3, 0);
        assertEquals(Color.rgb(55, 155, 205), centre(main));
        a.effectList.performItemClick(null, 0, 0);
        assertEquals(PICTURE, centre(main));
    }

    @Test
    public void effectsAdjustSaveAndBack() throws Exception {
        Touch_Image_Edite a = effectsScreen();
        ShadowActivity shadow = shadowOf(a);

        // The adjust button must start the adjust screen for a result with request code 1 and put
        // a crop of the main image in pendingBitmap. That crop is as wide as the image view and,
        // like the 40 by 20 source, about half as tall. The three-argument assertEquals compares
        // as doubles with a tolerance of 1 to allow for rounding.
        a.findViewById(R.id.ll_Adjust).performClick();
        ShadowActivity.IntentForResult adjust = shadow.getNextStartedActivityForResult();
        assertEquals(Touch_AdjustActivity.class.getName(), adjust.intent.getComponent().getClassName());
        assertEquals(1, adjust.requestCode);
        Bitmap crop = ImageShareState.pendingBitmap;
        assertEquals(a.mainImage.getWidth(), crop.getWidth());
        assertEquals(crop.getWidth() / 2, crop.getHeight(), 1);
        assertEquals(PICTURE, crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2));

        // Plays the adjust screen's part: a blue bitmap goes in pendingBitmap before the result
        // arrives, and the main image must then show that very instance.
        Bitmap adjusted = solid(40, 20, Color.BLUE);
        ImageShareState.pendingBitmap = adjusted;
        shadow.receiveResult(adjust.intent, Activity.RESULT_OK, null);
        assertSame(adjusted, ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap());

        // A file where the TouchRetouch1 folder should be: nothing is written, and the screen stays.
        File folder = new File(Environment.getExternalStorageDirectory(), "TouchRetouch1");
        folder.createNewFile();
        // Clears the earlier adjust start, so the null check below sees only what the failed save
        // started.
        shadow.clearNextStartedActivities();
        a.findViewById(R.id.save).performClick();
        assertEquals("The picture couldn't be saved.", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        assertFalse(a.isFinishing());
        folder.delete();

        // With the blocking file gone the second save must succeed; idling runs whatever the save
        // left on the main looper before the folder is listed.
        a.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "TouchRetouch1").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        // Options reports the decoded MIME type, so the bytes are checked to really be JPEG and
        // not just named so; the 2:1 shape must survive, and the centre gets a tolerance of 8
        // because JPEG is lossy.
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(jpeg.getWidth() / 2, jpeg.getHeight(), 1);
        assertNear(Color.BLUE, jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2), 8);
        // The share screen is fed through pendingUri and lastName, both naming the saved file.
        assertEquals(Uri.fromFile(saved[0]), ImageShareState.pendingUri);
        assertEquals(Uri.fromFile(saved[0]).toString(), ImageShareState.lastName);
        assertEquals(Touch_ShareActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // A fresh screen is needed because the first one is already finishing.
        Touch_Image_Edite b = effectsScreen();
        b.findViewById(R.id.back).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void effectsScreenRetriesAFailedAdLoadAfterAMinuteUntilDestroyed() throws Exception {
        // Status "1" with an empty interstitial id makes the load fail. After the one queued task
        // runs the looper is idle, so the retry doesn't come at once, and sixty seconds later a
        // second failure is logged. Destroying the screen must cancel the waiting retry, so two
        // more minutes add none.
        ActivityController<Touch_Image_Edite> screen = effectsController();
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", 0).edit()
                .putString("ADMOB_STATUS", "1").putString("ADMOB_INTERSTITIAL", "").commit();
        screen.get().loadInterstitialAd();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.runOneTask();
        assertTrue(looper.isIdle());
        looper.idleFor(Duration.ofSeconds(60));
        assertEquals(2, failedLoads());
        screen.destroy();
        looper.idleFor(Duration.ofSeconds(120));
        assertEquals(2, failedLoads());
    }

    /**
     * Counts the log lines under the screen's tag whose message starts with OnFailed.
     */
    static long failedLoads() {
        return ShadowLog.getLogsForTag("SPE_Image_Edite").stream().filter(l -> l.msg.startsWith("OnFailed")).count();
    }

    @Test
    public void cropToContentKeepsTheVisiblePartOnly() {
        // A 100 by 80 frame holds a 30 by 20 red block at left 10 and top 15, so the crop should
        // be exactly the block, from (10,15) to (39,34).
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        View block = new View(frame.getContext());
        block.setBackgroundColor(Color.RED);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(30, 20);
        lp.leftMargin = 10;
        lp.topMargin = 15;
        frame.addView(block, lp);
        frame.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 100, 80);
        // The screen is made with new and never started, so cropToContent has to work on any
        // laid-out view without the activity's lifecycle.
        Touch_Image_Edite screen = new Touch_Image_Edite();

        Bitmap crop = screen.cropToContent(frame);
        assertEquals(30, crop.getWidth());
        assertEquals(20, crop.getHeight());
        // Both corners of the 30 by 20 result must be red, so none of the transparent frame around
        // the block is kept.
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.RED, crop.getPixel(29, 19));

        // With nothing visible left in the frame the method must return null.
        block.setBackgroundColor(Color.TRANSPARENT);
        assertNull(screen.cropToContent(frame));
    }

    /**
     * The adjust screen takes its input from pendingBitmap while it is set up.
     */
    Touch_AdjustActivity adjustScreen(Bitmap picture) {
        ImageShareState.pendingBitmap = picture;
        return Robolectric.buildActivity(Touch_AdjustActivity.class).setup().get();
    }

    @Test
    public void adjustTabsBarsCompareNextAndBack() {
        Touch_AdjustActivity a = adjustScreen(solid(60, 40, PICTURE));
        // tabs and panels are parallel: tapping tabs[t] must show panels[t] and set every other
        // panel to GONE, not merely INVISIBLE.
        int[] tabs = {R.id.layout_ll_Hue, R.id.layout_ll_Sat, R.id.layout_ll_Br, R.id.layout_ll_Cont, R.id.layout_ll_Temp,
                R.id.layout_ll_Glow, R.id.layout_ll_Lightness, R.id.layout_ll_Vibrance, R.id.layout_ll_RGB};
        int[] panels = {R.id.ll_Hue_Panel, R.id.ll_Saturation_Panel, R.id.lr_Bt_Panel, R.id.ll_Contrast_Panel, R.id.ll_Temp_Panel,
                R.id.ll_Glow_Panel, R.id.ll_Lightness_Panel, R.id.ll_Vibrance_Panel, R.id.ll_RGB_Panel};
        for (int t = 0; t < tabs.length; t++) {
            a.findViewById(tabs[t]).performClick();
            for (int p = 0; p < panels.length; p++) {
                assertEquals("tab " + t + " panel " + p, p == t ? View.VISIBLE : View.GONE, a.findViewById(panels[p]).getVisibility());
            }
        }

        // Each row is a seek bar and the progress to move it to; every move must change the
        // filtered pixel at (30,20), the centre of the 60 by 40 picture, compared with the state
        // the previous move left rather than the original.
        int[][] moves = {{R.id.huebar, 300}, {R.id.satbar, 350}, {R.id.bt_bar, 80}, {R.id.ct_bar, 20}, {R.id.gw_bar, 20},
                {R.id.lightbar, 220}, {R.id.redbar, 200}, {R.id.gn_bar, 300}, {R.id.blue_bar, 200}, {R.id.Vibrancebar, 2},
                {R.id.tempbar, 20}};
        int before = shown(a.originalImage).getPixel(30, 20);
        for (int[] move : moves) {
            ((SeekBar) a.findViewById(move[0])).setProgress(move[1]);
            int after = shown(a.originalImage).getPixel(30, 20);
            assertNotEquals(a.getResources().getResourceEntryName(move[0]), before, after);
            before = after;
        }

        View compare = a.findViewById(R.id.iv_Compare);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; holding the
        // compare button shows compareImage and releasing it hides it again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, a.compareImage.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, a.compareImage.getVisibility());

        // Next must hand back, in pendingBitmap, a bitmap the size of mainFrame whose centre
        // carries the last filtered colour, and then finish.
        a.findViewById(R.id.adj_Next).performClick();
        Bitmap result = ImageShareState.pendingBitmap;
        assertEquals(a.mainFrame.getWidth(), result.getWidth());
        assertEquals(a.mainFrame.getHeight(), result.getHeight());
        assertEquals(before, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue(a.isFinishing());

        Bitmap source = solid(60, 40, PICTURE);
        // Back must finish and leave the very same input instance in pendingBitmap.
        Touch_AdjustActivity b = adjustScreen(source);
        b.findViewById(R.id.adj_Back).performClick();
        assertTrue(b.isFinishing());
        assertSame(source, ImageShareState.pendingBitmap);
    }

    @Test
    public void adjustBarsKeepEachOthersSettings() {
        Touch_AdjustActivity a = adjustScreen(solid(4, 4, Color.rgb(100, 80, 60)));
        // Vibrance 0 leaves the picture's grey; the glow bar's rest value darkens every step by 250/255.
        a.vibranceBar.setProgress(0);
        assertNear(Color.rgb(82, 82, 82), shown(a.originalImage).getPixel(1, 1), 1);
        // Vibrance goes back to 1 so the channels separate again before the colour bars are tried.
        a.vibranceBar.setProgress(1);
        // Each row gives a bar, its progress and the expected red, green and blue. The
        // expectations build on one another, so a bar that reset the others would fail. For
        // instance, lightbar at 220 adds 20 to every channel of the row before it (196,78,60
        // becomes 216,98,80), and gn_bar at 256 leaves that colour as it was.
        int[][] moves = {{R.id.redbar, 510, 196, 78, 60}, {R.id.lightbar, 220, 216, 98, 80},
                {R.id.gn_bar, 256, 216, 98, 80}, {R.id.bt_bar, 75, 236, 108, 90}};
        for (int[] move : moves) {
            ((SeekBar) a.findViewById(move[0])).setProgress(move[1]);
            assertNear(Color.rgb(move[2], move[3], move[4]), shown(a.originalImage).getPixel(1, 1), 1);
        }
    }

    @Test
    public void temperatureBarPicksEntries0And18And36() {
        // On a white picture the shown pixel is the tint alone; progress 0, 50 and 100 must pick
        // table entries 0, 18 and 36, going from a bluish tint through white to a reddish one.
        Touch_AdjustActivity a = adjustScreen(solid(4, 4, Color.WHITE));
        int[][] expected = {{0, 161, 183, 255}, {50, 255, 255, 255}, {100, 255, 161, 72}};
        for (int[] e : expected) {
            a.tempBar.setProgress(e[0]);
            assertNear(Color.rgb(e[1], e[2], e[3]), shown(a.originalImage).getPixel(1, 1), 1);
        }
    }

    @Test
    public void hueTurnKeepsGreyGreyAndTurnsRed() {
        // Two pixels: grey at (0,0) and pure red at (1,0).
        Bitmap picture = solid(2, 1, Color.RED);
        picture.setPixel(0, 0, Color.rgb(128, 128, 128));
        Touch_AdjustActivity a = adjustScreen(picture);
        // Sets the hue bar to 225 plus 120. Grey must keep equal channels within 2 and stay
        // brighter than 100, while red must turn so that green or blue exceeds red by more than
        // 50.
        a.huebar.setProgress(225 + 120);
        Bitmap out = shown(a.originalImage);
        int grey = out.getPixel(0, 0);
        assertNear(Color.rgb(Color.red(grey), Color.red(grey), Color.red(grey)), grey, 2);
        assertTrue(Color.red(grey) > 100);
        int red = out.getPixel(1, 0);
        assertTrue(Integer.toHexString(red), Math.max(Color.green(red), Color.blue(red)) > Color.red(red) + 50);
    }
}
