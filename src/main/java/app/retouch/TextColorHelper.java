/*
 * Looks up a color resource through the adjust screen's resources and applies it as the text color
 * of the given view.
 */
package app.retouch;

import android.widget.TextView;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_AdjustActivity;

public final class TextColorHelper {

    public static void tintText(Touch_AdjustActivity activity, int resColor, TextView view) {
        view.setTextColor(activity.getResources().getColor(resColor));
    }

}
