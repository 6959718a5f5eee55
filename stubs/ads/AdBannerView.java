package ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner view under a second readable name; it is ads.AdView. */
public class AdBannerView extends AdView {
    public AdBannerView(Context context) {
        super(context);
    }
}
