/*
 * Logs each video lifecycle event of the home screen's native ad under the Touch_MainActivity tag
 * and changes no state; MultiTaskCallback attaches it.
 */
package app.retouch;

import android.util.Log;

import com.google.android.gms.ads.VideoController;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

public class VideoLogCallback extends VideoController.VideoLifecycleCallbacks {
    public VideoLogCallback(Touch_MainActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        Log.e("Touch_MainActivity", "onVideoEnd: ");
    }

    @Override
    public void onVideoMute(boolean muted) {
        // The muted flag is left out of the log line, so mute and unmute events read the same.
        Log.e("Touch_MainActivity", "onVideoMute: ");
    }

    @Override
    public void onVideoPause() {
        Log.e("Touch_MainActivity", "onVideoPause: ");
    }

    @Override
    public void onVideoPlay() {
        Log.e("Touch_MainActivity", "onVideoPlay: ");
    }

    @Override
    public void onVideoStart() {
        Log.e("Touch_MainActivity", "onVideoStart: ");
    }
}
