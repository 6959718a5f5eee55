package ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner view under its readable name; it is y2.g_2 and loads nothing. */
public class AdView extends y2.g_2 {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
