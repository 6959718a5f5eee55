package app.retouch;

import android.util.Log;

import app.text.LogMessageBuilder;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

/**
 * Logs only; no event changes state, and the constructor argument is not stored.
 */
public class AdLogListener extends y2.b_2 {

    public AdLogListener(Touch_MainActivity touch_MainActivity) {
    }

    @Override
    public void b() {
        Log.e("Touch_MainActivity", "onAdClosed: ");
    }

    @Override
    public void c(y2.j_2 error) {
        // Load failures add error.b to the message.
        Log.e("Touch_MainActivity", LogMessageBuilder.startWith("onAdFailedToLoad: ").append(error.b).toString());
    }

    @Override
    public void d() {
        Log.e("Touch_MainActivity", "onAdImpression: ");
    }

    @Override
    public void e() {
        Log.e("Touch_MainActivity", "onAdLoaded: ");
    }

    @Override
    public void g() {
        Log.e("Touch_MainActivity", "onAdOpened: ");
    }

    @Override
    public void s() {
        Log.e("Touch_MainActivity", "onAdClicked: ");
    }
}
