/*
 * Receives the result of an interstitial load for the share screen. A loaded ad is stored in the
 * screen's interstitialAd field. A failure logs the error message and clears that field, so no
 * earlier ad stays held.
 */
package app.retouch;

import android.util.Log;

import app.text.LogMessageBuilder;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_ShareActivity;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Touch_ShareActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The error message is appended directly after the label, with no separator.
        Log.e("Touch_ShareActivity", LogMessageBuilder.startWith("OnFailed Error").append(error.getMessage()).toString());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Log.e("Touch_ShareActivity", "onAdLoaded");
    }

    public InterstitialLoadCallback(Touch_ShareActivity activity) {
        this.activity = activity;
    }
}
