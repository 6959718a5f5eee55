/*
 * Robolectric tests that drive the splash and home screens and check what they store, log, toast
 * and start next. Each test seeds the app's "sharedPrefs" file with the four ad settings, either
 * directly through ads or by serving them as JSON from a local AdsConfigServer that the splash is
 * pointed at. The helpers share state through that preferences file, the static
 * ImageShareState.requestCode and the fields server and port, which serve fills and stopServer
 * releases after every test. Because the server answers on its own threads in real time, splash
 * keeps idling the main looper until the splash starts something.
 */
package com.pelredex.touchretouch.objectremover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_SplashScreenActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_TouchRetouchActivity;
import com.sun.net.httpserver.HttpServer;

import adsconfig.AdsConfigServer;
import app.retouch.VideoLogCallback;
import app.share.ImageShareState;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashAndHomeTest {
    /**
     * ads and assertAds pair values[i] with KEYS[i], so the order here is the argument order
     * everywhere: ads("1", "int", "ban", "nat") stores ADMOB_STATUS=1 and ADMOB_NATIVE=nat. Fewer
     * than four values throws ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    static final String[] KEYS = {"ADMOB_STATUS", "ADMOB_INTERSTITIAL", "ADMOB_BANNER", "ADMOB_NATIVE"};
    /**
     * The test homeRequestsMissingPermissionsAndToastsTheAnswer expects the home screen to ask for
     * these in the order WRITE, CAMERA, READ.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE", CAMERA = "android.permission.CAMERA",
            READ = "android.permission.READ_EXTERNAL_STORAGE";

    /**
     * Null whenever no server is running. The third test stops the server itself and then nulls
     * this field, so that stopServer does not stop it a second time.
     */
    HttpServer server;
    /**
     * This is the port the system picked, because serve binds to port 0. splash builds its URL
     * from it, so serve must run first. The value outlives a stopped server, which is how the
     * third test reaches a closed port.
     */
    int port;

    @After
    public void stopServer() {
        // Tests that never call serve leave this field null.
        if (server != null) {
            server.stop(0);
        }
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. Every setting in these tests is written and read through
        // this one file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", 0);
    }

    static void ads(String... values) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        // commit writes before it returns, so the activity built right after this call reads the
        // new values.
        editor.commit();
    }

    static void assertAds(String... values) {
        for (int i = 0; i < KEYS.length; i++) {
            // The key is used as the failure message so that a mismatch names the setting. A key
            // that was never stored compares as null.
            assertEquals(KEYS[i], values[i], prefs().getString(KEYS[i], null));
        }
    }

    static void idle() {
        // Runs the tasks queued on Robolectric's paused main looper, so work the activity has
        // posted takes place before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Matches on a prefix, so a message with trailing detail still counts. A tag that has
            // no logs gives false.
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    static String started(Activity activity) {
        // Takes the intent off Robolectric's started-activity queue. If nothing was started, it
        // throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    void serve(String json) throws Exception {
        // The server reads this file on every request. Rewriting it therefore changes the next
        // answer without restarting the server, as the second test does.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ads.json");
        Files.writeString(file.toPath(), json);
        server = AdsConfigServer.start(file, 0);
        port = server.getAddress().getPort();
    }

    /** Launches the splash against path on the stand-in server and waits until it opens the home screen. */
    void splash(String path) throws Exception {
        // The server answers 200 only to GET /ads.php with a query that starts with "id=". For
        // example, "/ads.php?id=" gets the JSON and "/missing?id=" gets 404.
        prefs().edit().putString("ADS_CONFIG_URL", "http://127.0.0.1:" + port + path).commit();
        // setup takes the activity through create, start and resume, so the splash's startup work
        // has begun by the next line.
        Activity splash = Robolectric.buildActivity(Touch_SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Each round idles the looper, checks the started queue and then sleeps 10 ms. The loop
        // stops at the first started activity, or after 10 s of wall-clock time, leaving next
        // null.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The first activity the splash starts must be home, whatever the server answered.
        assertEquals(Touch_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    static Touch_MainActivity home(String... values) {
        ads(values);
        Touch_MainActivity home = Robolectric.buildActivity(Touch_MainActivity.class).setup().get();
        // Drops the permission request, which Robolectric records as a started activity.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void splashStoresServedSettingsAndOpensHomeAfterInterstitial() throws Exception {
        // All four settings, with status "1".
        serve("{\"ADMOB_STATUS\":\"1\",\"ADMOB_INTERSTITIAL\":\"int\",\"ADMOB_BANNER\":\"ban\",\"ADMOB_NATIVE\":\"nat\"}");
        splash("/ads.php?id=");
        assertAds("1", "int", "ban", "nat");
        // Expects both an interstitial load and its dismissal to be logged before home opens.
        assertTrue(logged("SplashScreenActivity", "onAdLoaded"));
        assertTrue(logged("TAG", "The ad was dismissed."));
    }

    @Test
    public void splashWithServedStatusOtherThanOneOrNoInterstitialGoesStraightHome() throws Exception {
        serve("{\"ADMOB_STATUS\":\"0\",\"ADMOB_INTERSTITIAL\":\"int\",\"ADMOB_BANNER\":\"ban\",\"ADMOB_NATIVE\":\"nat\"}");
        splash("/ads.php?id=");
        // The served values are stored even though status "0" turns ads off.
        assertAds("0", "int", "ban", "nat");
        // Missing keys are stored as "", and the failed interstitial load still leads home.
        Files.writeString(new File(RuntimeEnvironment.getApplication().getCacheDir(), "ads.json").toPath(), "{\"ADMOB_STATUS\":\"1\"}");
        // The same server now serves the shorter JSON that was just written.
        splash("/ads.php?id=");
        assertAds("1", "", "", "");
        assertFalse(logged("SplashScreenActivity", "onAdLoaded"));
    }

    @Test
    public void splashServerErrorOrUnreachableKeepsSettingsAndOpensHome() throws Exception {
        // These preset values show whether a failed fetch overwrites anything.
        ads("0", "keep-int", "keep-ban", "keep-nat");
        serve("{\"ADMOB_STATUS\":\"1\",\"ADMOB_INTERSTITIAL\":\"int\",\"ADMOB_BANNER\":\"ban\",\"ADMOB_NATIVE\":\"nat\"}");
        // This path gets 404 from the server.
        splash("/missing?id=");
        assertAds("0", "keep-int", "keep-ban", "keep-nat");
        // The fetch that follows hits a port with nothing listening, so it tests the unreachable
        // case.
        server.stop(0);
        server = null;
        splash("/ads.php?id=");
        assertAds("0", "keep-int", "keep-ban", "keep-nat");
    }

    @Test
    public void galleryButtonsOpenChooserAfterInterstitialAndPickedImageOpensEditor() {
        Touch_MainActivity home = home("1", "int", "ban", "nat");
        // The test expects each button to set its own request code: GalleryBtn gives 1,
        // GalleryBtn1 gives 2 and GalleryBtn2 gives 3, which is checked as i + 1.
        int[] buttons = {R.id.GalleryBtn, R.id.GalleryBtn1, R.id.GalleryBtn2};
        Intent chooser = null;
        for (int i = 0; i < buttons.length; i++) {
            // requestCode is static and outlives the previous click, so it is reset so that each
            // button's value is seen fresh.
            ImageShareState.requestCode = 0;
            assertNotNull(home.interstitialAd);
            home.findViewById(buttons[i]).performClick();
            // Nothing may start on the click itself. The chooser comes only after the looper runs,
            // once the interstitial is done.
            assertNull(shadowOf(home).getNextStartedActivity());
            idle();
            assertEquals(i + 1, ImageShareState.requestCode);
            chooser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual pick intent as its EXTRA_INTENT.
            Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
        }
        // Counts select_content events across all three clicks.
        int events = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events += item.msg.startsWith("Event select_content") ? 1 : 0;
        }
        assertEquals("only GalleryBtn logs the event", 1, events);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Answers the last chooser, the one GalleryBtn2 opened, with the picked image as the
        // result data.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Touch_TouchRetouchActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked, editor.getData());
        assertTrue(home.isFinishing());
    }

    @Test
    public void albumOpensMyCreationsAfterInterstitial() {
        Touch_MainActivity home = home("1", "int", "ban", "nat");
        home.findViewById(R.id.album).performClick();
        // As with the gallery buttons, the click starts nothing until the looper runs.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle();
        assertEquals(Touch_MyCreationActivity.class.getName(), started(home));
    }

    @Test
    public void homeWithStatusOtherThanOneLoadsNoAdsAndOpensAtOnce() {
        // Cleared first because an earlier test may have left a value here.
        ImageShareState.requestCode = 0;
        Touch_MainActivity home = home("0", "int", "ban", "nat");
        // With status "0" the test expects neither a native ad nor an interstitial to be loaded.
        assertNull(home.nativeAd);
        assertNull(home.interstitialAd);
        home.findViewById(R.id.GalleryBtn2).performClick();
        // Without an interstitial, the chooser starts at once, with no idle() needed.
        assertEquals(3, ImageShareState.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.album).performClick();
        assertEquals(Touch_MyCreationActivity.class.getName(), started(home));
    }

    @Test
    public void rateOpensStorePage() {
        Touch_MainActivity home = home("0", "", "", "");
        home.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pelredex.touchretouch.objectremover"), store.getData());
    }

    @Test
    public void backAsksExitNoStaysYesFinishes() {
        Touch_MainActivity home = home("0", "", "", "");
        // The test expects a back press to ask "Exit?" rather than finish the activity.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit?", shadowOf(dialog).getTitle().toString());
        // The negative button means "no": the dialog closes and the activity stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeRequestsMissingPermissionsAndToastsTheAnswer() {
        // home() has already cleared the request's started intent, but the permission request
        // itself stays recorded. All three permissions are missing at this point.
        ShadowActivity.PermissionsRequest request = shadowOf(home("0", "", "", "")).getLastRequestedPermission();
        assertEquals(1011, request.requestCode);
        assertArrayEquals(new String[]{WRITE, CAMERA, READ}, request.requestedPermissions);
        // With CAMERA granted, only the two still missing are requested, in the same order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        assertArrayEquals(new String[]{WRITE, READ}, shadowOf(home("0", "", "", "")).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        Touch_MainActivity home = home("0", "", "", "");
        assertNull(shadowOf(home).getLastRequestedPermission());

        String[] asked = {CAMERA};
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        home.onRequestPermissionsResult(1011, asked, new int[]{-1});
        assertEquals("All Permission Denied", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1011, asked, new int[]{0});
        assertEquals("All Permission Granted", ShadowToast.getTextOfLatestToast());
        // An empty result array, as when the request is cancelled, is expected to toast the
        // denial.
        home.onRequestPermissionsResult(1011, asked, new int[0]);
        assertEquals("All Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdIsKeptWithVideoCallbackAndReleasedOnDestroy() {
        ads("1", "int", "ban", "nat");
        // The controller is kept here, unlike in home(), so that the activity can be destroyed
        // later.
        ActivityController<Touch_MainActivity> controller = Robolectric.buildActivity(Touch_MainActivity.class).setup();
        NativeAd ad = controller.get().nativeAd;
        assertNotNull(ad);
        // While the activity lives, the test expects the ad's video controller to hold a
        // VideoLogCallback. After destroy it expects the ad to be released and the callback to be
        // cleared.
        assertTrue(ad.getVideoController().callbacks instanceof VideoLogCallback);
        controller.destroy();
        assertTrue(ad.released);
        assertNull(ad.getVideoController().callbacks);
    }
}
