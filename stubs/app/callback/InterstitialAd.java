package app.callback;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.FullScreenContentCallback;
import interstitial.InterstitialAdLoadCallback;

/** Stand-in for the ad SDK's interstitial ad under its readable name; it is g3.a_2, to which each call is handed. */
public class InterstitialAd extends g3.a_2 {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        a(context, adUnitId, request, loadCallback);
    }

    public void show(Activity activity) {
        d(activity);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b(callback);
    }
}
