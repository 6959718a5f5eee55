/*
 * Sets a text view's color from a color resource, then returns the retouch screen's view with the
 * given id, or null when the screen has no such view.
 */
package app.retouch;

import android.view.View;
import android.widget.TextView;

import com.pelredex.touchretouch.objectremover.All_Activity.Touch_TouchRetouchActivity;

public final class TextViewHelper {

    public static View tintAndFind(Touch_TouchRetouchActivity activity, int resColor, TextView view, int id) {
        view.setTextColor(activity.getResources().getColor(resColor));
        return activity.findViewById(id);
    }

}
