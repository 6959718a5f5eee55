package ads;

import android.content.Context;

/** Stand-in for the ad SDK's banner size under its readable name; it is y2.e_2. */
public class AdSize extends y2.e_2 {
    public AdSize(int width, int height) {
        super(width, height);
    }

    // A banner across the given width (dp) at the usual 50 dp banner height.
    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }

    public static AdSize anchoredAdaptive(Context context, int width) {
        return a(context, width);
    }
}
