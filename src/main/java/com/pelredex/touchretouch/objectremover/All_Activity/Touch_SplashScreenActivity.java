package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.retouch.BaseAdActivity;
import app.retouch.MultiTaskCallback;
import app.retouch.TransportTask;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.CacheDirSupplier;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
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
        // A GET, with the package name appended as the id parameter, for example
        // "...?id=com.pelredex.touchretouch.objectremover".
        Request request = new StringRequest(Request.Method.GET, getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getString("ADS_CONFIG_URL", "https://ads-config.example/ads.php?id=") + getApplicationContext().getPackageName(), new TransportTask(this), new MultiTaskCallback(this));
        BasicNetwork network = new BasicNetwork(new HurlStack());
        Context applicationContext = getApplicationContext();
        CacheDirSupplier cacheDirSupplier = new CacheDirSupplier(applicationContext);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);

        // Stop any running dispatchers, then start fresh ones
        CacheDispatcher cacheDispatcher = queue.mCacheDispatcher;
        if (cacheDispatcher != null) {
            cacheDispatcher.mQuit = true;
            cacheDispatcher.interrupt();
        }
        for (NetworkDispatcher networkDispatcher : queue.mDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.mQuit = true;
                networkDispatcher.interrupt();
            }
        }
        (queue.mCacheDispatcher = new CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue, queue.mCache, queue.mDelivery)).start();
        // There is one network dispatcher per slot in queue.mDispatchers, so the array length fixes
        // how many run.
        for (int i = 0; i < queue.mDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue.mNetworkQueue, queue.mNetwork, queue.mCache, queue.mDelivery);
            queue.mDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }

        // The request is bound to the queue and added to queue.mCurrentRequests under its lock
        // before it is placed on either dispatch queue.
        request.mRequestQueue = queue;
        synchronized (queue.mCurrentRequests) {
            queue.mCurrentRequests.add(request);
        }
        // Each added request takes the next value of queue.mSequenceGenerator, in the order
        // requests are added.
        request.mSequence = queue.mSequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        queue.sendRequestEvent(request, RequestQueue.RequestEvent.REQUEST_QUEUED);
        // Requests with mShouldCache set go to mCacheQueue, which was passed to the cache dispatcher.
        // Others go to mNetworkQueue, which was passed to every network dispatcher.
        if (request.mShouldCache) {
            queue.mCacheQueue.add(request);
        } else {
            queue.mNetworkQueue.add(request);
        }
    }

}
