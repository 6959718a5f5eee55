package y2;

import android.content.Context;

import ads.AdSize;

/** Stand-in for the ad SDK's banner size (obfuscated name y2.e_2; readable twin ads.AdSize). */
public class e_2 {
    // In dp.
    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Made under the readable name, so callers of either name get their type.
    public static e_2 a(Context context, int width) {
        return AdSize.a(context, width);
    }
}
