package app.retouch;

import android.util.Log;

import app.text.LogMessageBuilder;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_ShareActivity;

public class InterstitialLoadCallback extends g3.b_2 {
    public final Touch_ShareActivity activity;

    @Override
    public void a(y2.j_2 error) {
        Log.e("Touch_ShareActivity", LogMessageBuilder.startWith("OnFailed Error").append(error.b).toString());
        // Cleared on failure so that an earlier ad is not kept after a failed load.
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        g3.a_2 interstitialAd = (g3.a_2) obj;
        // Replaces any ad stored before.
        this.activity.interstitialAd = interstitialAd;
        Log.e("Touch_ShareActivity", "onAdLoaded");
    }

    public InterstitialLoadCallback(Touch_ShareActivity touch_ShareActivity) {
        this.activity = touch_ShareActivity;
    }
}
