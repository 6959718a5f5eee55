/*
 * Home-screen click handler. If an interstitial is held, it shows the ad and lets
 * AdDismissCallback open Touch_MyCreationActivity afterward; otherwise it opens that screen at
 * once.
 */
package app.retouch;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;

public final class InterstitialClickListener implements View.OnClickListener {
    public final Touch_MainActivity activity;

    @Override
    public final void onClick(View view) {
        Touch_MainActivity home = this.activity;
        InterstitialAd interstitialAd = home.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(home);
            // The callback is attached after show is called, on the same ad object still held in
            // the field.
            this.activity.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this.activity));
            return;
        }
        home.startActivity(new Intent(home, Touch_MyCreationActivity.class));
    }

    public InterstitialClickListener(Touch_MainActivity activity) {
        this.activity = activity;
    }
}
