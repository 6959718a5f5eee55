package app.retouch;

import android.util.Log;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_MainActivity;

/**
 * Logs each video event and does nothing else. The activity passed to the constructor is not kept.
 */
public class VideoLogCallback extends com.google.android.gms.ads.d_2.a_2 {
    public VideoLogCallback(Touch_MainActivity touch_MainActivity) {
    }

    @Override
    public void a() {
        Log.e("Touch_MainActivity", "onVideoEnd: ");
    }

    @Override
    public void b(boolean z) {
        Log.e("Touch_MainActivity", "onVideoMute: ");
    }

    @Override
    public void c() {
        Log.e("Touch_MainActivity", "onVideoPause: ");
    }

    @Override
    public void d() {
        Log.e("Touch_MainActivity", "onVideoPlay: ");
    }

    @Override
    public void e() {
        Log.e("Touch_MainActivity", "onVideoStart: ");
    }
}
