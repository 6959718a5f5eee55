// Stand-in for AppCompat's AlertController: only the AlertParams that AlertDialog.Builder fills.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /**
     * What the caller sets before AlertDialog.Builder.create() makes the dialog.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }
}
