/*
 * Base for screens that show ads. It reads the ad settings kept in the "sharedPrefs" file under
 * ADMOB_STATUS, ADMOB_INTERSTITIAL and ADMOB_BANNER, each giving "" when absent, and offers a
 * delayed retry for ad requests. TransportTask writes these keys from the ads-config answer, so
 * reads made before that write return "".
 */
package app.retouch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAdActivity extends AppCompatActivity {

    public String getAdmobInterstitial() {
        return getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
                .getString("ADMOB_INTERSTITIAL", "");
    }

    public String getAdmobStatus() {
        return getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
                .getString("ADMOB_STATUS", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs a failed ad request again a minute later, unless this screen is destroyed by then.
     */
    public void retryInAMinute(final Runnable request) {
        // The handler is bound to the main looper, so the request runs on the UI thread whatever
        // thread called this; 60000 ms is one minute.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    request.run();
                }
            }
        }, 60000);
    }

    public String getAdmobBanner() {
        return getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
                .getString("ADMOB_BANNER", "");
    }
}
