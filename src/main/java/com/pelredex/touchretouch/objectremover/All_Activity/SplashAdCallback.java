/*
 * Full-screen callback for the splash interstitial: whether the ad fails to show or is dismissed,
 * it clears the activity's interstitialAd, opens Touch_MainActivity and finishes the splash, so
 * startup goes on either way; only the failure path also shows a long toast.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashAdCallback extends FullScreenContentCallback {
    public final Touch_SplashScreenActivity activity;

    public SplashAdCallback(Touch_SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.interstitialAd = null;
        Log.e("TAG", "The ad failed to show.");
        Toast.makeText(activity, "admob_interstitial_not_loded", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(activity, Touch_MainActivity.class);
        activity.startActivity(intent);
        // Finishing the splash removes it from the back stack, so Back from the main screen does
        // not return to it.
        activity.finish();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        Log.e("TAG", "The ad was dismissed.");
        Intent intent = new Intent(activity, Touch_MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
