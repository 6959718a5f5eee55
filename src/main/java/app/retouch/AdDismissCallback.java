/*
 * Handles the end of an interstitial shown from the home screen. Whether the ad is dismissed or
 * fails to show, it clears the screen's held ad, opens Touch_MyCreationActivity and calls
 * Touch_MainActivity.loadAdIfMissing. InterstitialClickListener attaches it right after calling
 * show.
 */
package app.retouch;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;

public class AdDismissCallback extends FullScreenContentCallback {
    public final Touch_MainActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        Touch_MainActivity home = this.activity;
        // InterstitialClickListener shows an ad only while this field is non-null, so once it is
        // cleared the next tap opens the creations screen directly.
        home.interstitialAd = null;
        home.startActivity(new Intent(this.activity, Touch_MyCreationActivity.class));
        Touch_MainActivity.loadAdIfMissing(this.activity);
        Log.e("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show opens Touch_MyCreationActivity as a dismissal does, so the tap is not lost.
        onAdDismissedFullScreenContent();
        Log.e("TAG", "The ad failed to show.");
    }

    public AdDismissCallback(Touch_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("TAG", "The ad was shown.");
    }
}
