package y2;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner view (obfuscated name y2.g_2; readable twin ads.AdView); shows and loads nothing. */
public class g_2 extends View {
    public String adUnitId;
    public e_2 adSize;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    // Nothing is loaded, so the banner takes no room in its container.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    // Banners are not served by the stand-in, so a load request does nothing.
    public void a(d_2 request) {
    }
}
