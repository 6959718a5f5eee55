package g3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.LoadAdError;
import app.callback.InterstitialAd;
import y2.d_2;
import y2.i_2;

/** Stand-in for the ad SDK's interstitial ad (obfuscated name g3.a_2; readable twin app.callback.InterstitialAd); no network. */
public class a_2 {
    public i_2 callback;

    /**
     * A non-empty unit id loads an ad, an empty or null one fails. The answer is posted to the
     * main looper, never given inside the call, as a real load answers later.
     */
    public static void a(Context context, final String adUnitId, d_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.a(new LoadAdError("Interstitial load failed: empty ad unit id"));
                } else {
                    // The readable twin, so callers of either name can cast it.
                    loadCallback.b(new InterstitialAd());
                }
            }
        });
    }

    public void b(i_2 callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing: posts "shown" then "dismissed", each to the callback attached when it runs,
     * since callers attach it right after this call.
     */
    public void d(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.c();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }
}
