/*
 * Looks up a color resource through the adjust screen's resources and sets it as the image view's
 * color filter.
 */
package app.retouch;

import android.widget.ImageView;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_AdjustActivity;

public final class ImageTintHelper {

    public static void tintImage(Touch_AdjustActivity activity, int resColor, ImageView view) {
        view.setColorFilter(activity.getResources().getColor(resColor));
    }

}
