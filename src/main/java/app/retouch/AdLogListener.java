/*
 * Logs each AdListener lifecycle event (load, load failure, impression, open, click and close)
 * under the Touch_MainActivity tag and changes no state.
 */
package app.retouch;

import android.util.Log;

import app.text.LogMessageBuilder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

public class AdLogListener extends AdListener {

    /**
     * The activity argument is not stored.
     */
    public AdLogListener(Touch_MainActivity activity) {
    }

    @Override
    public void onAdClosed() {
        // Every event here is logged at error level, so these lines still show when lower levels
        // are filtered out.
        Log.e("Touch_MainActivity", "onAdClosed: ");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Load failures add the error's message to the log line.
        Log.e("Touch_MainActivity", LogMessageBuilder.startWith("onAdFailedToLoad: ").append(error.getMessage()).toString());
    }

    @Override
    public void onAdImpression() {
        Log.e("Touch_MainActivity", "onAdImpression: ");
    }

    @Override
    public void onAdLoaded() {
        Log.e("Touch_MainActivity", "onAdLoaded: ");
    }

    @Override
    public void onAdOpened() {
        Log.e("Touch_MainActivity", "onAdOpened: ");
    }

    @Override
    public void onAdClicked() {
        Log.e("Touch_MainActivity", "onAdClicked: ");
    }
}
