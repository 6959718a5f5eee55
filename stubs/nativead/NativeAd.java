package nativead;

import com.google.android.gms.ads.d_2;

/** Stand-in for the ad SDK's native ad: holds its video controller until released; shows nothing. */
public class NativeAd {
    public final d_2 videoController = new d_2();
    public boolean released;

    // Releases the ad: its video callbacks are dropped.
    public void a() {
        released = true;
        videoController.a(null);
    }

    public d_2 b() {
        return videoController;
    }
}
