package app.retouch;

import android.content.Intent;
import android.view.View;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;

public final class InterstitialClickListener implements View.OnClickListener {
    public final Touch_MainActivity activity;

    @Override
    public final void onClick(View view) {
        Touch_MainActivity touch_MainActivity = this.activity;
        g3.a_2 interstitialAd = touch_MainActivity.interstitialAd;
        // With an ad present, opening Touch_MyCreationActivity is left to AdDismissCallback. The
        // return keeps the screen from opening twice.
        if (interstitialAd != null) {
            interstitialAd.d(touch_MainActivity);
            this.activity.interstitialAd.b(new AdDismissCallback(this.activity));
            return;
        }
        Touch_MainActivity touch_MainActivity2 = this.activity;
        // Without an ad, the creations screen opens at once.
        touch_MainActivity2.startActivity(new Intent(touch_MainActivity2, Touch_MyCreationActivity.class));
    }

    public InterstitialClickListener(Touch_MainActivity touch_MainActivity) {
        this.activity = touch_MainActivity;
    }
}
