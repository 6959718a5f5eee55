// Stand-in for AppCompat's AlertController: only the AlertParams that AlertDialog.Builder fills.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /**
     * What the caller sets before AlertDialog.Builder.a() makes the dialog.
     */
    public static class AlertParams {
        // Title.
        public CharSequence d;
        // Message.
        public CharSequence f;
        // Negative button text and its listener.
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        // Positive button text and its listener.
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
