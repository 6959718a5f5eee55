/*
 * Runs the app's start-up path end to end against a local HTTP server bound to a free port, since
 * port 0 lets the system choose. The server's URL goes in the sharedPrefs key for the ads config
 * before the splash is set up. Because the fetch travels over a real socket, the test waits in
 * real time, idling the main looper every 10 ms for up to 15 seconds until the splash starts
 * another screen. The server then stops, the started screen must be home, and home is built from
 * that very intent so its drawn window can be saved.
 */
package com.pelredex.touchretouch.objectremover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import adsconfig.AdsConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a phone would: `mvn -q -Dtest=Launch test`. The ads-config stand-in
 * server serves stubs/adsconfig/ads-config.json, the splash fetches it, and the home screen's
 * window is saved as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        HttpServer server = AdsConfigServer.start(new File("stubs/adsconfig/ads-config.json"), 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putString("ADS_CONFIG_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/ads.php?id=").commit();
        Activity screen = Robolectric.buildActivity(Touch_SplashScreenActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        Intent next = null;
        // The loop ends as soon as an intent appears; if 15 seconds pass with none, next stays
        // null and the check below fails.
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        server.stop(0);
        // Prints whatever admob status the fetched config left in sharedPrefs, or null if none was
        // stored.
        System.out.println("ADMOB_STATUS: " + screen.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("ADMOB_STATUS", null));
        if (next == null || !next.getComponent().getClassName().equals(Touch_MainActivity.class.getName())) {
            throw new AssertionError("the splash did not open the home screen: " + next);
        }
        screen = Robolectric.buildActivity(Touch_MainActivity.class, next).setup().get();
        // Idles once more so work the home screen queued while starting has run before its window
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", native ad: " + ((Touch_MainActivity) screen).nativeAd);
        View window = screen.getWindow().getDecorView();
        // The decor view has its laid-out size by now, so the bitmap covers the whole window.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }
}
