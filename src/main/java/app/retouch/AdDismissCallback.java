package app.retouch;

import android.content.Intent;
import android.util.Log;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;
import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MyCreationActivity;

public class AdDismissCallback extends y2.i_2 {
    public final Touch_MainActivity activity;

    @Override
    public void a() {
        Touch_MainActivity touch_MainActivity = this.activity;
        // The reference is cleared before reloading, so this ad is not shown again through the
        // field.
        touch_MainActivity.interstitialAd = null;
        touch_MainActivity.startActivity(new Intent(this.activity, Touch_MyCreationActivity.class));
        Touch_MainActivity.loadAdIfMissing(this.activity);
        Log.e("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(y2.a_2 adError) {
        // A failed show opens Touch_MyCreationActivity as a dismissal does, so the tap is not lost.
        a();
        Log.e("TAG", "The ad failed to show.");
    }

    public AdDismissCallback(Touch_MainActivity touch_MainActivity) {
        this.activity = touch_MainActivity;
    }

    @Override
    public void c() {
        Log.e("TAG", "The ad was shown.");
    }
}
