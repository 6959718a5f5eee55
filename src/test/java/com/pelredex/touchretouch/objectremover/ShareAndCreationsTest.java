/*
 * Exercises the share screen and the creations gallery under Robolectric using real files in the
 * external TouchRetouch1 folder. picture() writes small PNGs whose first row holds a known colour,
 * so pixel (0,0) of a shown bitmap tells which file is on screen. The screens meet through
 * ImageShareState: the share screen takes its picture from pendingUri and lastName, and the
 * gallery sets both before opening it. Ad behaviour is steered through the ADMOB_STATUS and
 * ADMOB_INTERSTITIAL preferences. Started intents, toasts and dialogs are read back from
 * Robolectric's shadows.
 */
package com.pelredex.touchretouch.objectremover;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_ShareActivity;

import app.share.ImageShareState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareAndCreationsTest {
    /**
     * APPS and BUTTONS are parallel: the button at index i must send to the package at index i.
     */
    private static final String[] APPS = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
    private static final int[] BUTTONS = {R.id.facebook, R.id.instagram, R.id.whatsapp};

    private File folder;

    /**
     * Creates the folder the screens read and write, and clears the two share fields that the
     * tests set.
     */
    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(), "TouchRetouch1");
        folder.mkdirs();
        ImageShareState.pendingUri = null;
        ImageShareState.lastName = null;
    }

    // A PNG over 1024 bytes (noise rows) whose first row is the given colour.
    private File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // Seeding with the colour makes each file the same on every run. OR-ing 0xFF000000 makes
        // every noise pixel opaque, and row 0 keeps the plain colour that shownColor reads.
        Random random = new Random(color);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                bitmap.setPixel(x, y, y == 0 ? color : random.nextInt() | 0xFF000000);
            }
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads pixel (0,0) of the bitmap itself, so any colour filter on the view is ignored.
     */
    private static int shownColor(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commit writes synchronously, so a screen built right afterwards sees both ad settings.
     */
    private static void ads(String status, String interstitial) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", 0).edit()
                .putString("ADMOB_STATUS", status).putString("ADMOB_INTERSTITIAL", interstitial).commit();
    }

    /**
     * lastName always names the file, while pendingUri holds its file URI only when pending is
     * true.
     */
    private Touch_ShareActivity share(File file, boolean pending) {
        ImageShareState.lastName = Uri.fromFile(file).toString();
        ImageShareState.pendingUri = pending ? Uri.fromFile(file) : null;
        return Robolectric.buildActivity(Touch_ShareActivity.class).setup().get();
    }

    @Test
    public void shareShowsPictureAndSendsItToInstalledApps() throws Exception {
        File file = picture("a.png", Color.RED);
        for (String app : APPS) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Share";
            // A resolve entry for each package's image ACTION_SEND makes those apps look
            // installed. checkActivities(true) makes starting an intent that resolves to nothing
            // throw, so a wrong package fails the test.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(app), info);
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Touch_ShareActivity activity = share(file, true);
        assertEquals(Color.RED, shownColor(activity.finalImage));
        // Six taps cycle through the three buttons twice; whichever URI is sent, file or content,
        // reading it through the content resolver must give the file's exact bytes.
        for (int i = 0; i < 6; i++) {
            // The last three go without a pending URI: the provider then serves the file at lastName.
            ImageShareState.pendingUri = i < 3 ? Uri.fromFile(file) : null;
            activity.findViewById(BUTTONS[i % 3]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(APPS[i % 3], sent.getPackage());
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(i < 3 ? "file" : "content", stream.getScheme());
            try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
                assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
            }
        }
        // No toast means no button took the not-installed path.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsToastForEachMissingApp() throws Exception {
        // With no packages registered, every button must start nothing and show a toast naming the
        // app, with the text compared exactly as the screen shows it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Touch_ShareActivity activity = share(picture("a.png", Color.RED), true);
        String[] names = {"Facebook", "Instagram", "WhatsApp"};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareMoreWrapsPendingUriOrFileProviderUri() throws Exception {
        File file = picture("a.png", Color.RED);
        Touch_ShareActivity activity = share(file, true);
        // With pendingUri set, More wraps a single-image ACTION_SEND carrying that file URI in a
        // chooser.
        activity.findViewById(R.id.iv_sh_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertEquals(Uri.fromFile(file), inner.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without pendingUri the inner intent becomes ACTION_SEND_MULTIPLE, and its first stream
        // is a content URI that must serve the same bytes as the file.
        ImageShareState.pendingUri = null;
        activity.findViewById(R.id.iv_sh_More).performClick();
        inner = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, inner.getAction());
        Uri stream = inner.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", stream.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void shareHomeOpensFreshHomeScreenAfterLoadedAd() throws Exception {
        File file = picture("a.png", Color.RED);
        // The empty id makes the ad fail, so home must open straight away; the real id gives a
        // loaded ad.
        for (String id : new String[]{"", "interstitial-id"}) {
            ads("1", id);
            Touch_ShareActivity activity = share(file, true);
            activity.findViewById(R.id.home).performClick();
            if (!id.isEmpty()) {
                // The loaded ad is shown first; home opens on its dismissal.
                assertNull(shadowOf(activity).getNextStartedActivity());
                idle();
            }
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(Touch_MainActivity.class.getName(), home.getComponent().getClassName());
            // The flags must be exactly these two, so home starts in a new task with the old ones
            // cleared, and ToHome must be true.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
            assertTrue(home.getBooleanExtra("ToHome", false));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void shareBackClearsPictureState() throws Exception {
        // Back must null all four shared fields, including lastPath and pendingBitmap set here,
        // and finish.
        Touch_ShareActivity activity = share(picture("a.png", Color.RED), true);
        ImageShareState.lastPath = "/x.png";
        ImageShareState.pendingBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        activity.onBackPressed();
        assertNull(ImageShareState.pendingUri);
        assertNull(ImageShareState.lastName);
        assertNull(ImageShareState.lastPath);
        assertNull(ImageShareState.pendingBitmap);
        assertTrue(activity.isFinishing());
    }

    /**
     * Idles after setup so the list is loaded and the grid has laid out its rows before a test
     * reads them.
     */
    private Touch_MyCreationActivity creations() {
        Touch_MyCreationActivity activity = Robolectric.buildActivity(Touch_MyCreationActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Relies on the grid's child index matching the item position, which holds while every row is
     * on screen.
     */
    private static View row(Touch_MyCreationActivity activity, int position, int id) {
        return activity.recyclerView.getChildAt(position).findViewById(id);
    }

    @Test
    public void creationsListsLargePicturesNewestFirstAndOpensShareScreen() throws Exception {
        // TR_3 is exactly 1024 bytes and must be left out, leaving two pictures in a two-column
        // grid with TR_2 ahead of TR_1.
        picture("TR_1.png", Color.RED);
        File newer = picture("TR_2.png", Color.BLUE);
        Files.write(new File(folder, "TR_3.png").toPath(), new byte[1024]);
        Touch_MyCreationActivity activity = creations();
        GridView grid = activity.recyclerView;
        assertEquals(2, grid.getNumColumns());
        assertEquals(2, grid.getChildCount());
        assertEquals(Color.BLUE, shownColor((ImageView) row(activity, 0, R.id.creation_image)));
        assertEquals(Color.RED, shownColor((ImageView) row(activity, 1, R.id.creation_image)));

        // Tapping the first row must open the share screen with pendingUri naming TR_2, and a
        // share screen built from that intent shows its blue row.
        row(activity, 0, R.id.creation_image).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Touch_ShareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Uri.fromFile(newer), ImageShareState.pendingUri);
        Touch_ShareActivity share = Robolectric.buildActivity(Touch_ShareActivity.class, opened).setup().get();
        assertEquals(Color.BLUE, shownColor(share.finalImage));

        activity.findViewById(R.id.llBackBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void creationsRetriesAFailedAdLoadOnlyAfterAMinute() {
        // The ad settings are written after creation, so only the explicit loadInterstitialAd sees
        // the empty id; after its one queued task the looper is idle, so no retry waits to run at
        // once.
        Touch_MyCreationActivity activity = creations();
        ads("1", "");
        activity.loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void creationsTapOpensShareScreenAfterLoadedAd() throws Exception {
        picture("TR_1.png", Color.RED);
        picture("TR_2.png", Color.BLUE);
        ads("1", "interstitial-id");
        Touch_MyCreationActivity activity = creations();
        // With an id set, the gallery holds an ad once created. Each tap starts nothing at first,
        // and only after idling does the share screen open for imagePaths at that position.
        assertNotNull(activity.interstitialAd);
        for (int position = 0; position < 2; position++) {
            row(activity, position, R.id.creation_image).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Touch_ShareActivity.class.getName(), opened.getComponent().getClassName());
            String path = Touch_MyCreationActivity.imagePaths.get(position);
            assertEquals(Uri.fromFile(new File(path)).toString(), ImageShareState.lastName);
            assertEquals(Uri.fromFile(new File(path)), ImageShareState.pendingUri);
            // The dismissed ad is replaced by a new one for the next tap.
            assertNotNull(activity.interstitialAd);
        }
    }

    @Test
    public void creationsDeleteAsksThenRemovesFileAndRow() throws Exception {
        File older = picture("TR_1.png", Color.RED);
        File newer = picture("TR_2.png", Color.BLUE);
        Touch_MyCreationActivity activity = creations();

        // Row 0 is TR_2. Cancelling must keep the file and both rows. Confirming must delete the
        // file, drop it from imagePaths and the grid, and show no toast while pictures remain.
        row(activity, 0, R.id.creation_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(newer.exists());
        assertEquals(2, activity.recyclerView.getChildCount());

        row(activity, 0, R.id.creation_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older.getPath()), Touch_MyCreationActivity.imagePaths);
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals(Color.RED, shownColor((ImageView) row(activity, 0, R.id.creation_image)));
        assertNull(ShadowToast.getTextOfLatestToast());

        // Deleting the last picture empties the grid and brings up the no-image toast.
        row(activity, 0, R.id.creation_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(older.exists());
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creationsSizeFilterAndOrder() throws Exception {
        // A stale entry and a missing folder check that imagePaths is rebuilt from scratch on
        // every load and ends empty when there is no folder.
        Touch_MyCreationActivity.imagePaths.add("stale");
        folder.delete();
        creations();
        assertTrue(Touch_MyCreationActivity.imagePaths.isEmpty());

        folder.mkdirs();
        // The four files of 1025 bytes pass the size check, while d.png at exactly 1024 and the
        // empty e.png don't. The order is reverse by name, with case counted: c, b and a come
        // before B, because upper-case letters sort below lower-case ones by character code.
        String[] names = {"b.png", "a.png", "c.png", "B.png"};
        for (String name : names) {
            Files.write(new File(folder, name).toPath(), new byte[1025]);
        }
        Files.write(new File(folder, "d.png").toPath(), new byte[1024]);
        Files.write(new File(folder, "e.png").toPath(), new byte[0]);
        creations();
        String[] expected = {"c.png", "b.png", "a.png", "B.png"};
        for (int i = 0; i < expected.length; i++) {
            expected[i] = new File(folder, expected[i]).getPath();
        }
        assertEquals(Arrays.asList(expected), Touch_MyCreationActivity.imagePaths);
    }
}
