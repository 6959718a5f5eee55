package com.pelredex.touchretouch.objectremover.All_Activity;

import android.util.Log;

import com.advasoft.touchretouch.TouchRetouchLib;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Interstitial callback around a redo. Failure and dismissal both clear the activity's ad, perform
 * the redo, clear redoInProgress and call continueAfterRedoAd.
 */
public class RedoAdCallback extends FullScreenContentCallback {

    public final Touch_TouchRetouchActivity.RedoAdLoadCallback loadCallback;

    public RedoAdCallback(Touch_TouchRetouchActivity.RedoAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On failure the redo runs at once, as after a failed load.
        Touch_TouchRetouchActivity activity = loadCallback.activity;
        activity.interstitialAd = null;
        Touch_TouchRetouchActivity.redoWithoutAd(activity);
        Log.e("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.activity.interstitialAd = null;
        // The redo runs before the flag is cleared and before continuing.
        TouchRetouchLib.OnRedoSelected();
        loadCallback.activity.redoInProgress = false;
        Touch_TouchRetouchActivity.continueAfterRedoAd(loadCallback.activity);
        Log.e("TAG", "The ad was dismissed.");
    }
}
