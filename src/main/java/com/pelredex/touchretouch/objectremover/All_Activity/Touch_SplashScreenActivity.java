package com.pelredex.touchretouch.objectremover.All_Activity;

import a2.n_2;
import a2.o_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.retouch.BaseAdActivity;
import app.retouch.MultiTaskCallback;
import app.retouch.TransportTask;

import b2.g_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pelredex.touchretouch.objectremover.R;

/**
 * Entry screen. It fetches ad settings, then moves to Touch_MainActivity, after an interstitial
 * when one is configured.
 */
public class Touch_SplashScreenActivity extends BaseAdActivity {

    public static final int INITIAL_FLAGS = 0;
    public InterstitialAd interstitialAd;

    /**
     * If status is not "1", this goes straight to the main screen. A load failure also goes there.
     * A successful load hands navigation to SplashAdCallback. With no interstitial id this returns
     * and starts nothing.
     */
    public final void loadInterstitialAd() {
        if (getAdmobInterstitial() == null) {
            return;
        }

        if (getAdmobStatus().equals("1")) {
            InterstitialAd.load(this, getAdmobInterstitial(), new AdRequest(new AdRequest.Builder()), new InterstitialAdLoadCallback() {

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Touch_SplashScreenActivity.this.interstitialAd = interstitialAd;
                    interstitialAd.show(Touch_SplashScreenActivity.this);
                    Log.e("SplashScreenActivity", "onAdLoaded");
                    Touch_SplashScreenActivity.this.interstitialAd.setFullScreenContentCallback(new SplashAdCallback(Touch_SplashScreenActivity.this));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError res) {
                    Log.e("SplashScreenActivity", res.getMessage());
                    Touch_SplashScreenActivity.this.interstitialAd = null;
                    Intent intent = new Intent(Touch_SplashScreenActivity.this, Touch_MainActivity.class);
                    Touch_SplashScreenActivity.this.startActivity(intent);
                    Touch_SplashScreenActivity.this.finish();
                }
            });
        } else {
            Touch_SplashScreenActivity.this.startActivity(new Intent(Touch_SplashScreenActivity.this, Touch_MainActivity.class));
            Touch_SplashScreenActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.touch_activity_splash_screen);
        // Request type 0, with the package name appended as the id parameter, for example
        // "...?id=com.pelredex.touchretouch.objectremover".
        n_2 request = new b2.j_2(0, getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("ADS_CONFIG_URL", "https://ads-config.example/ads.php?id=") + getApplicationContext().getPackageName(), new TransportTask(this), new MultiTaskCallback(this));
        b2.b_2 network = new b2.b_2(new g_2());
        Context applicationContext = getApplicationContext();
        b2.k_2 cacheDirSupplier = new b2.k_2(applicationContext);
        o_2 queue = new o_2(new b2.d_2(cacheDirSupplier), network);

        // Stop any running dispatchers, then start fresh ones
        a2.d_2 cacheDispatcher = queue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.q = true;
            cacheDispatcher.interrupt();
        }
        for (a2.j_2 networkDispatcher : queue.h) {
            if (networkDispatcher != null) {
                networkDispatcher.q = true;
                networkDispatcher.interrupt();
            }
        }
        (queue.i = new a2.d_2(queue.c, queue.d, queue.e, queue.g)).start();
        // There is one network dispatcher per slot in queue.h, so the array length fixes how many
        // run.
        for (int i = 0; i < queue.h.length; i++) {
            a2.j_2 networkDispatcher = new a2.j_2(queue.d, queue.f, queue.e, queue.g);
            queue.h[i] = networkDispatcher;
            networkDispatcher.start();
        }

        // The request is bound to the queue and added to queue.b under its lock before it is
        // placed on either dispatch queue.
        request.t = queue;
        synchronized (queue.b) {
            queue.b.add(request);
        }
        // Each added request takes the next value of queue.a, in the order requests are added.
        request.s = queue.a.incrementAndGet();
        request.b("add-to-queue");
        queue.a(request, 0);
        // Requests with u set go to c, which was passed to the cache dispatcher. Others go to d,
        // which was passed to every network dispatcher.
        if (request.u) {
            queue.c.add(request);
        } else {
            queue.d.add(request);
        }
    }

}
